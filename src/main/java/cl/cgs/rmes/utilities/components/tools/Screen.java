package cl.cgs.rmes.utilities.components.tools;

import java.awt.GraphicsEnvironment;

/**
 * Medidas de la pantalla.
 */
public final class Screen {

	private Screen() {
	}

	/**
	 * Alto util de la pantalla principal en pixeles, sin la barra de tareas.
	 */
	public static int GetScreenWorkingHeight() {
		// Maximum window bounds exclude taskbars and docks on the default screen.
		return GraphicsEnvironment.getLocalGraphicsEnvironment().getMaximumWindowBounds().height;
	}
}
