/*
 * Swing action bound to Ctrl+A that selects every cell of the table; name and descriptions come
 * from the Seleccionar_todo resource, and other Action keys fall back to AbstractAction.
 */
package cl.cgs.rmes.utilities.table.action;

import cl.cgs.rmes.resources.Utilities;

import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JTable;
import javax.swing.KeyStroke;

/**
 * Selects every cell of the table.
 */
public class TableSelectAllAction extends AbstractAction {

	private final JTable table;

	public TableSelectAllAction(final JTable table) {
		this.table = table;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		table.selectAll();
	}

	/**
	 * Answers these keys on every call instead of storing them with putValue.
	 */
	@Override
	public Object getValue(String key) {
		if (Action.NAME.equals(key) || Action.SHORT_DESCRIPTION.equals(key)
				|| Action.LONG_DESCRIPTION.equals(key)) {
			return Utilities.getString("Seleccionar_todo");
		}
		if (Action.ACTION_COMMAND_KEY.equals(key)) {
			return "table_select_all";
		}
		if (Action.ACCELERATOR_KEY.equals(key)) {
			return KeyStroke.getKeyStroke(KeyEvent.VK_A, InputEvent.CTRL_MASK);
		}
		return super.getValue(key);
	}
}
