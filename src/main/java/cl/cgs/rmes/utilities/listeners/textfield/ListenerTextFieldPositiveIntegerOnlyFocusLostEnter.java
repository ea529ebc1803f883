package cl.cgs.rmes.utilities.listeners.textfield;

import java.awt.Component;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JTextField;
import javax.swing.text.JTextComponent;

/**
 * Key filter that accepts only digits and moves focus on Enter. In a JTextField it also rejects a
 * leading 0 when minValue is above 0, and Enter keeps the focus while the number is below minValue.
 */
public class ListenerTextFieldPositiveIntegerOnlyFocusLostEnter extends KeyAdapter {

    private int minValue = 0;

    public ListenerTextFieldPositiveIntegerOnlyFocusLostEnter() {
        this(0);
    }

    /**
     * minValue is compared against the whole number when Enter is pressed, so with minValue 5 the
     * "1" of "12" can be typed, and Enter on "1" alone keeps the focus in the field.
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
            if (!isBelowMinValue(e.getSource())) {
                ((Component) e.getSource()).transferFocus();
            }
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
            // Only a zero start is refused here; any other start may still reach minValue with the
            // digits that follow, and Enter checks the whole number.
            if (intValue < minValue && intValue == 0) {
                e.consume();
            }
        } else if (!Character.isDigit(c)) {
            e.consume();
        }
    }

    /**
     * True when the source is a JTextField holding a number below minValue; an empty or unreadable
     * text is not checked.
     */
    private boolean isBelowMinValue(Object source) {
        if (!(source instanceof JTextField)) {
            return false;
        }
        try {
            return Integer.parseInt(((JTextComponent) source).getText()) < minValue;
        } catch (NumberFormatException ex) {
            return false;
        }
    }
    
}
