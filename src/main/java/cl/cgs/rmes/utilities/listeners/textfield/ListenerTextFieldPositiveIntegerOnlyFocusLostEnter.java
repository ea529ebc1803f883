package cl.cgs.rmes.utilities.listeners.textfield;

import java.awt.Component;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JTextField;
import javax.swing.text.JTextComponent;

/**
 * Key filter that accepts only digits and moves focus on Enter. In a JTextField it also rejects a
 * digit if the text with it appended is below minValue.
 */
public class ListenerTextFieldPositiveIntegerOnlyFocusLostEnter extends KeyAdapter {

    private int minValue = 0;

    public ListenerTextFieldPositiveIntegerOnlyFocusLostEnter() {
        this(0);
    }

    /**
     * minValue is compared against the whole appended text, so with minValue 5 typing "1" as a
     * first digit is refused, and so is the "1" of "12".
     */
    public ListenerTextFieldPositiveIntegerOnlyFocusLostEnter(int minValue) {
        this.minValue = minValue;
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
        } else if (Character.isDigit(c) && (e.getSource() instanceof JTextField)) {
            // Armando el string con el caracter
            String strChar = new String(new char[]{c});
            String textFieldStr = ((JTextComponent) e.getSource()).getText();
            textFieldStr += strChar;
            // Parses the text as it would be after appending, assuming the digit goes at the end.
            // Text longer than an int can hold makes parseInt throw.
            int intValue = Integer.parseInt(textFieldStr);
            if (intValue < minValue) {
                e.consume();
            }
        } else if (!Character.isDigit(c)) {
            e.consume();
        }
    }
    
}
