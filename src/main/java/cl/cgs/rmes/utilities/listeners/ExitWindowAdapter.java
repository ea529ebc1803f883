package cl.cgs.rmes.utilities.listeners;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Termina la aplicacion al cerrar la ventana (ventanas que se abren solas, desde un main).
 */
public class ExitWindowAdapter extends WindowAdapter {

    @Override
    public void windowClosing(WindowEvent e) {
        // Closing only disposes the window. The process exits in windowClosed, which follows the
        // dispose.
        e.getWindow().dispose();
    }

    @Override
    public void windowClosed(WindowEvent e) {
        System.exit(0);
    }
}
