/*
 * Drops every typed character that is not a digit, so no sign, decimal separator or letter reaches
 * the field.
 */
package cl.cgs.rmes.utilities.listeners.textfield;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Solo deja escribir digitos (enteros positivos) en el campo.
 */
public class ListenerTextFieldPositiveIntegerOnly extends KeyAdapter {

    @Override
    public void keyTyped(KeyEvent e) {
        char c = e.getKeyChar();
        // Editing keys pass untouched, so deleting, confirming and moving focus keep working.
        if (c == (char) KeyEvent.VK_BACK_SPACE || c == (char) KeyEvent.VK_DELETE
                || c == (char) KeyEvent.VK_ENTER || c == (char) KeyEvent.VK_TAB) {
            return;
        }
        if (!Character.isDigit(c)) {
            e.consume();
        }
    }
}
