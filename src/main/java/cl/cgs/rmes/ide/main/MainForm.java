package cl.cgs.rmes.ide.main;

import cl.cgs.rmes.context.ModuleContext;
import cl.cgs.rmes.plugins.PluginContextFactory;

import javax.swing.JDesktopPane;
import javax.swing.JFrame;
import javax.swing.JPanel;

/**
 * Ventana principal de un modulo: su contexto, el escritorio donde se abren los espacios de
 * trabajo, el contexto de cada plugin y la vuelta a la pagina de inicio de la suite.
 */
public abstract class MainForm extends JFrame implements PluginContextFactory {

	private static final long serialVersionUID = 1L;

	public abstract ModuleContext getContext();

	public abstract JDesktopPane getDesktopPane();

	/**
	 * Vuelve de la ventana del modulo a la pagina de inicio de la suite.
	 */
	public abstract void triggerSuite();

	/**
	 * Muestra la ventana; cada modulo fija antes su tamano y posicion.
	 */
	public void showMe() {
		// MainFrame overrides this to size and center the window first. This default only makes it
		// visible.
		setVisible(true);
	}

	/**
	 * Panel del contenido principal del modulo; null si no tiene uno.
	 */
	public JPanel getMainPanel() {
		// Default for modules without a main panel, so callers have to handle null.
		return null;
	}
}
