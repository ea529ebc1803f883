/*
 * Key listener for a text field that lets through digits, Backspace, Delete, Tab and a decimal
 * separator, and swallows every other typed character. Enter moves focus to the next component
 * instead of reaching the field. A typed '.' or ',' is rewritten to the separator chosen by
 * useDots, so either key gives the same character.
 */
package cl.cgs.rmes.utilities.listeners.textfield;

import cl.cgs.rmes.properties.Configuration;

import java.awt.Component;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

public class ListenerTextFieldDoubleOnlyFocusLostEnter extends KeyAdapter {

    /**
     * Read from Configuration whenever the listener is built. The one-argument constructor then
     * overwrites it, since field initializers run before the constructor body.
     */
    private boolean useDots = '.' == Configuration.getInstance().getDecimalSeparator();

    public ListenerTextFieldDoubleOnlyFocusLostEnter(boolean useDots) {
        this.useDots = useDots;
    }

    public ListenerTextFieldDoubleOnlyFocusLostEnter() {
    }

    @Override
    public void keyTyped(KeyEvent e) {
        char c = e.getKeyChar();
        if (c == (char) KeyEvent.VK_BACK_SPACE) {
            return;
        }
        if (c == (char) KeyEvent.VK_DELETE) {
            return;
        }
        if (c == (char) KeyEvent.VK_ENTER) {
            ((Component) e.getSource()).transferFocus();
            e.consume();
        } else if (c == (char) KeyEvent.VK_TAB) {
            return;
        } else if (Character.isDigit(c)) {
            return;
        } else if (useDots == false && (Character.toString(c).equals(".") || Character.toString(c).equals(","))) {
            e.setKeyChar(",".charAt(0));
            return;
        } else if (useDots == true && (Character.toString(c).equals(".") || Character.toString(c).equals(","))) {
            e.setKeyChar(".".charAt(0));
            return;
        } else {
            e.consume();
        }
    }
}
