package cl.cgs.rmes.utilities.listeners.textfield;

import cl.cgs.rmes.properties.Configuration;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Solo deja escribir digitos y el separador decimal; un punto o una coma escritos se cambian por
 * el separador en uso (punto si useDots, si no el de la configuracion).
 */
public class ListenerTextFieldDoubleOnly extends KeyAdapter {

    /**
     * Read once when the listener is built, so later changes to the configuration do not reach it.
     */
    private boolean useDots = '.' == Configuration.getInstance().getDecimalSeparator();

    public ListenerTextFieldDoubleOnly() {
    }

    public ListenerTextFieldDoubleOnly(boolean useDots) {
        this.useDots = useDots;
    }

    @Override
    public void keyTyped(KeyEvent e) {
        char c = e.getKeyChar();
        if (c == (char) KeyEvent.VK_BACK_SPACE || c == (char) KeyEvent.VK_DELETE
                || c == (char) KeyEvent.VK_ENTER || c == (char) KeyEvent.VK_TAB) {
            return;
        }
        if (Character.isDigit(c)) {
            return;
        }
        if (c == '.' || c == ',') {
            e.setKeyChar(useDots ? '.' : ',');
            return;
        }
        // Everything else is dropped, including '-' and letters, so negative values cannot be
        // typed.
        e.consume();
    }
}
