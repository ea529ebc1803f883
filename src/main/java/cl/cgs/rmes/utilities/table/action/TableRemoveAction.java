/*
 * Bound to the Delete key, collects the subsystems behind the selected rows through the listener
 * and hands them over in one removeObjects call. Selected view rows are converted to model rows
 * first, so sorting or filtering the table does not change which objects are chosen.
 */
package cl.cgs.rmes.utilities.table.action;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.resources.Utilities;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JTable;
import javax.swing.KeyStroke;

/**
 * Removes the subsystems of the selected rows: the listener maps each selected model row to its
 * subsystem and then removes them all at once.
 */
public class TableRemoveAction extends AbstractAction {

	/**
	 * Maps model rows to subsystems and removes them.
	 */
	public interface ListenerSubystem {

		/**
		 * Receives a model row index; returning null means the row is skipped.
		 */
		Subsystem getObjectToRemove(int mrow);

		void removeObjects(List<Subsystem> list);
	}

	private final JTable table;
	private final ListenerSubystem listener;

	public TableRemoveAction(final JTable table, final ListenerSubystem listener) {
		this.table = table;
		this.listener = listener;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		int[] rows = table.getSelectedRows();
		if (rows.length == 0) {
			return;
		}
		List<Subsystem> list = new ArrayList<Subsystem>();
		for (int row : rows) {
			Subsystem ss = listener.getObjectToRemove(table.convertRowIndexToModel(row));
			// Several rows can map to one subsystem; the contains check keeps each once, in order
			// of first selection.
			if (ss != null && !list.contains(ss)) {
				list.add(ss);
			}
		}
		// removeObjects is not called when no row yielded a subsystem.
		if (!list.isEmpty()) {
			listener.removeObjects(list);
		}
	}

	@Override
	public Object getValue(String key) {
		if (Action.NAME.equals(key) || Action.SHORT_DESCRIPTION.equals(key)
				|| Action.LONG_DESCRIPTION.equals(key)) {
			return Utilities.getString("Eliminar");
		}
		if (Action.ACTION_COMMAND_KEY.equals(key)) {
			return "table_remove";
		}
		if (Action.ACCELERATOR_KEY.equals(key)) {
			return KeyStroke.getKeyStroke(KeyEvent.VK_DELETE, 0);
		}
		return super.getValue(key);
	}
}
