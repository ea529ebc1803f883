package cl.cgs.rmes.utilities.listeners.textfield;

import cl.cgs.rmes.properties.Configuration;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Cambia el punto o la coma escritos por el separador decimal de la configuracion.
 */
public class ListenerTextFieldDecimalSeparator extends KeyAdapter {

    @Override
    public void keyTyped(KeyEvent e) {
        char c = e.getKeyChar();
        if (c == '.' || c == ',') {
            // Only the separator is rewritten; every other key passes, so this listener does not
            // restrict input.
            e.setKeyChar(Configuration.getInstance().getDecimalSeparator());
        }
    }
}
