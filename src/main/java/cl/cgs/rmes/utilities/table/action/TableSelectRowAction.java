/*
 * Keeps the selected rows and selects every column, so each selected row becomes fully selected.
 * Nothing changes when no row is selected or the table has no columns.
 */
package cl.cgs.rmes.utilities.table.action;

import cl.cgs.rmes.resources.Utilities;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JTable;

/**
 * Extends the selection to every column of the selected rows.
 */
public class TableSelectRowAction extends AbstractAction {

	private final JTable table;

	public TableSelectRowAction(final JTable table) {
		this.table = table;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		// Saved before clearSelection empties the row selection.
		int[] rows = table.getSelectedRows();
		if (rows.length == 0 || table.getColumnCount() == 0) {
			return;
		}
		table.clearSelection();
		table.setColumnSelectionInterval(0, table.getColumnCount() - 1);
		// Rows are added one at a time so a split selection, such as rows 2 and 5, stays without
		// the rows between.
		for (int row : rows) {
			table.addRowSelectionInterval(row, row);
		}
	}

	@Override
	public Object getValue(String key) {
		if (Action.NAME.equals(key) || Action.SHORT_DESCRIPTION.equals(key)
				|| Action.LONG_DESCRIPTION.equals(key)) {
			return Utilities.getString("Seleccionar_fila");
		}
		if (Action.ACTION_COMMAND_KEY.equals(key)) {
			return "table_select_row";
		}
		return super.getValue(key);
	}
}
