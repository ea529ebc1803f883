/*
 * Bound to Ctrl+F, opens a TableSearchDialog owned by the given parent window or, when none is
 * given, the table's window, and on OK selects the returned row and scrolls to it. The column list
 * and exclude flag pass to the dialog unchanged; the single-column constructor sends a one-item
 * list with exclude false.
 */
package cl.cgs.rmes.utilities.table.action;

import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.UtilitiesGUI;
import cl.cgs.rmes.utilities.table.search.TableSearchDialog;

import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JTable;
import javax.swing.KeyStroke;

/**
 * Opens a TableSearchDialog over the table and selects and shows the row picked there. Without
 * a column list every column is shown in the search.
 */
public class TableSearchAction extends AbstractAction {

	private final Window parent;
	private final JTable table;
	private final int[] cols;
	private final boolean exclude;

	public TableSearchAction(final JTable table) {
		this(null, table);
	}

	public TableSearchAction(final Window parent, final JTable table) {
		this(parent, table, new int[] {}, true);
	}

	public TableSearchAction(final Window parent, final JTable table, final int colToInclude) {
		this(parent, table, new int[] { colToInclude }, false);
	}

	/**
	 * When exclude is true, cols lists the columns to hide; otherwise the columns to show.
	 */
	public TableSearchAction(final Window parent, final JTable table, final int[] cols, final boolean exclude) {
		this.parent = parent;
		this.table = table;
		this.cols = cols;
		this.exclude = exclude;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		Window owner = parent != null ? parent : UtilitiesGUI.findWindow(table);
		TableSearchDialog dialog = new TableSearchDialog(owner, table, cols, exclude);
		dialog.showMe();
		if (dialog.isOk()) {
			// Treated as a view row of this table and checked against its row count, so a result
			// outside the current rows selects nothing.
			int row = dialog.getOriginalViewRow();
			if (row >= 0 && row < table.getRowCount()) {
				table.setRowSelectionInterval(row, row);
				// Every column is selected as well, but only when the table allows column
				// selection and has columns.
				if (table.getColumnCount() > 0 && table.getColumnSelectionAllowed()) {
					table.setColumnSelectionInterval(0, table.getColumnCount() - 1);
				}
				// Scrolls to the row's first cell; includeSpacing true takes in the gap around the
				// cell.
				Rectangle rect = table.getCellRect(row, 0, true);
				table.scrollRectToVisible(rect);
			}
		}
	}

	@Override
	public Object getValue(String key) {
		if (Action.NAME.equals(key) || Action.SHORT_DESCRIPTION.equals(key)
				|| Action.LONG_DESCRIPTION.equals(key)) {
			return Utilities.getString("Buscar");
		}
		if (Action.ACTION_COMMAND_KEY.equals(key)) {
			return "table_search";
		}
		if (Action.ACCELERATOR_KEY.equals(key)) {
			return KeyStroke.getKeyStroke(KeyEvent.VK_F, InputEvent.CTRL_MASK);
		}
		return super.getValue(key);
	}
}
