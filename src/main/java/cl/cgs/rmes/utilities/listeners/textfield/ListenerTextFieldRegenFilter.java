/*
 * Filters typed characters in a text field: each key press builds the text that would result and
 * consumes the event, so the character is dropped, when that text does not fully match the
 * pattern.
 */
package cl.cgs.rmes.utilities.listeners.textfield;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.regex.Pattern;

import javax.swing.JTextField;

public class ListenerTextFieldRegenFilter extends KeyAdapter {

	private int maxValue = -1;
	private String regen;

	public ListenerTextFieldRegenFilter(String regen) {
		this.regen = regen;
	}

	public ListenerTextFieldRegenFilter(int maxLength) {
		this.maxValue = maxLength;
	}

	@Override
	public void keyTyped(KeyEvent e) {

		char c = e.getKeyChar();
		JTextField textField = (JTextField) e.getSource();
		// Editing and focus keys pass through without any check.
		if (c == KeyEvent.VK_BACK_SPACE) {
			return;
		}
		if (c == KeyEvent.VK_DELETE) {
			return;
		}
		if (c == KeyEvent.VK_ENTER) {
			return;
		}
		if (c == KeyEvent.VK_TAB) {
			return;
		}
		String line = textField.getText() + c;
		if (!checkLine(line)) {
			e.consume();
		}
	}

	/**
	 * Verifica si la línea es válida de acuerdo al regular expression definido.
	 */
	public boolean checkLine(String line) {
		// matches() needs the whole line to match; e.g. with \d{0,3}, "123" passes and "1234" is
		// rejected.
		Pattern p = Pattern.compile(regen);
		return p.matcher(line).matches();
	}
}
