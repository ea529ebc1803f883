/*
 * Keeps the selected columns and selects every row, so each of those columns becomes fully
 * selected. Nothing changes when no column is selected or the table has no rows.
 */
package cl.cgs.rmes.utilities.table.action;

import cl.cgs.rmes.resources.Utilities;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JTable;

/**
 * Extends the selection to every row of the selected columns.
 */
public class TableSelectColAction extends AbstractAction {

	private final JTable table;

	public TableSelectColAction(final JTable table) {
		this.table = table;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		// Read before clearSelection, which empties it.
		int[] cols = table.getSelectedColumns();
		if (cols.length == 0 || table.getRowCount() == 0) {
			return;
		}
		table.clearSelection();
		table.setRowSelectionInterval(0, table.getRowCount() - 1);
		// Clears the column selection before the saved columns are added back one by one, so only
		// they end up selected, adjacent or not.
		table.getColumnModel().getSelectionModel().clearSelection();
		for (int col : cols) {
			table.addColumnSelectionInterval(col, col);
		}
	}

	@Override
	public Object getValue(String key) {
		if (Action.NAME.equals(key) || Action.SHORT_DESCRIPTION.equals(key)
				|| Action.LONG_DESCRIPTION.equals(key)) {
			return Utilities.getString("Seleccionar_columna");
		}
		if (Action.ACTION_COMMAND_KEY.equals(key)) {
			return "table_select_col";
		}
		return super.getValue(key);
	}
}
