package cl.cgs.rmes.utilities.listeners.dialog;

import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;

/**
 * Cierra la ventana como si se pulsara su boton de cerrar, de modo que corra su propio manejo de
 * cierre (se usa con la tecla de cierre de los dialogos).
 */
public class ListenerDialogCloseActionListener implements ActionListener {

	private final Window window;

	public ListenerDialogCloseActionListener(Window window) {
		this.window = window;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		// Sends WINDOW_CLOSING instead of disposing, so the window's default close operation and
		// its closing listeners decide what happens.
		window.dispatchEvent(new WindowEvent(window, WindowEvent.WINDOW_CLOSING));
	}
}
