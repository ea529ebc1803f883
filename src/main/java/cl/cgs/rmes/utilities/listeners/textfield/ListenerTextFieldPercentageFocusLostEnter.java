/*
 * Key listener for a single percentage field. Digits and a decimal separator pass only while the
 * field's text with the new character appended still parses to a value from 0 to 100; other
 * printable keys are consumed, and Enter moves focus. '.' and ',' are both rewritten to the
 * separator given by Configuration.
 */
package cl.cgs.rmes.utilities.listeners.textfield;

import cl.cgs.rmes.properties.Configuration;
import cl.cgs.rmes.utilities.RmesNumberFormat;

import java.awt.Component;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.text.ParseException;

import javax.swing.JTextField;

public class ListenerTextFieldPercentageFocusLostEnter extends KeyAdapter {

    private boolean useDots = '.' == Configuration.getInstance().getDecimalSeparator();
    /**
     * Set to the event's source on each key, so allowDigit checks whichever field fired the event.
     */
    private JTextField tfMargenMayorista;

    @Override
    public void keyTyped(KeyEvent e) {
        char c = e.getKeyChar();
        tfMargenMayorista = (JTextField) e.getSource();

        // si se da al boton borrar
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
            if (allowDigit(c)) {
                return;
            } else {
                e.consume();
            }
        } else if (useDots == false && (Character.toString(c).equals(".") || Character.toString(c).equals(","))) {
            e.setKeyChar(",".charAt(0));
            if (allowDigit(c)) {
                return;
            } else {
                e.consume();
            }
        } else if (useDots == true && (Character.toString(c).equals(".") || Character.toString(c).equals(","))) {
            e.setKeyChar(".".charAt(0));
            if (allowDigit(c)) {
                return;
            } else {
                e.consume();
            }
        } else {
            e.consume();
        }

    }

    private boolean allowDigit(char c){
        try {
            String textFieldStr = tfMargenMayorista.getText();
            textFieldStr += String.valueOf(c);
            // Example: text "10" plus "0" gives 100 and is accepted, while "10" plus "1" gives 101
            // and is rejected. Text that RmesNumberFormat cannot parse also rejects the key.
            double doubleValue = RmesNumberFormat.parse(2, textFieldStr);
            if (doubleValue < 0.0) {
                return false;
            }
            if (doubleValue > 100.0) {
                return false;
            }
        } catch (ParseException pe) {
            return false;
        }
        return true;
    }
}
