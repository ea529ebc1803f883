/*
 * Keeps the numbers typed into a group of text fields from adding up to more than 100. One
 * listener instance is registered on every field through addJtextField. keyTyped filters each key
 * as a decimal-only field would. For digits and separators it asks allowDigit whether the field's
 * text plus the new character still fits within what the other fields leave.
 */
package cl.cgs.rmes.utilities.listeners.textfield;

import cl.cgs.rmes.properties.Configuration;
import cl.cgs.rmes.utilities.RmesNumberFormat;

import java.awt.Component;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.text.ParseException;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JTextField;

public class ListenerTextFieldMultiplePercentageSum100 extends KeyAdapter {

    private boolean useDots = '.' == Configuration.getInstance().getDecimalSeparator();
    /**
     * Registered fields. Only the keys are read, and each one is a share counted against the total
     * of 100.
     */
    private Map<JTextField, String> textFields = new HashMap<JTextField, String>();

    public void addJtextField(JTextField tfName) {
        // The same listener instance goes on each field, so the event's source tells which field
        // is being typed into.
        tfName.addKeyListener(this);
        textFields.put(tfName, "");
    }

    @Override
    public void keyTyped(KeyEvent e) {
        char c = e.getKeyChar();
        JTextField textField = (JTextField) e.getSource();
        
        String selectedText = textField.getSelectedText();        
        // When all the text is selected, it is cleared before the key is classified, so the typed
        // character replaces it and allowDigit sees only that character. This clearing also
        // happens for Enter, Tab or Backspace.
        if(textField.getText().equals(selectedText)){
            textField.setText("");
        }        
                                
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
            if (allowDigit(c, textField)) {
                return;
            } else {
                e.consume();
            }
        } else if (useDots == false && (Character.toString(c).equals(".") || Character.toString(c).equals(","))) {
            e.setKeyChar(",".charAt(0));
            if (allowDigit(c, textField)) {
                return;
            } else {
                e.consume();
            }
        } else if (useDots == true && (Character.toString(c).equals(".") || Character.toString(c).equals(","))) {
            e.setKeyChar(".".charAt(0));
            if (allowDigit(c, textField)) {
                return;
            } else {
                e.consume();
            }
        } else {
            e.consume();
        }
    }

    /**
     * Simulates appending c to this field and rejects it if the value no longer fits in what the
     * other fields leave. Example: others hold 30 and 50, so at most 20 fits; "2"+"5" = 25 is
     * rejected. An empty sibling field counts as 0; any other unparsable text rejects the key.
     */
    private boolean allowDigit(char c, JTextField thisTextField) {
        try {
            String textFieldStr = thisTextField.getText();
            textFieldStr += String.valueOf(c);
            double thisDoubleValue = RmesNumberFormat.parse(2, textFieldStr);
            double accDoubleValue = 0.0;
            for (JTextField tf : textFields.keySet()) {
            	// The field being edited and blank fields are skipped, so an empty sibling adds 0.
            	if (!tf.equals(thisTextField) && !tf.getText().trim().isEmpty()) {
            		accDoubleValue += RmesNumberFormat.parse(2, tf.getText()); 
            		// Si se pasa de 100  o es negativo, fuera!!
            		if (accDoubleValue < 0.0 || accDoubleValue >= 100.0) {
            			return false;
            		}
            	}
            }            
            // Reaching the remainder exactly is allowed: with siblings at 70, "3" plus "0" gives
            // 30, which equals the 30 left. Siblings already at 100 are rejected above, so then
            // even "0" cannot be typed.
            if (thisDoubleValue > (100.0 - accDoubleValue)) {
                return false;
            }
        } catch (ParseException pe) {
            return false;
        }
        return true;
    }
}
