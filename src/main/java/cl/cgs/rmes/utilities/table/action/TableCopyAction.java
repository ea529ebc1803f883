/*
 * Copies the table's selected cells to the system clipboard as tab-separated text, one line per
 * row. It also answers its own name, descriptions, command key and Ctrl+C accelerator through
 * getValue. actionPerformed works out which rows and columns to copy and asks get for a renderer
 * for each non-null cell. It then copies the rendered label text, so the copied values read as
 * they do on screen.
 */
package cl.cgs.rmes.utilities.table.action;

import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.components.rmestable.column.RmesTableModelColumn;

import java.awt.Component;
import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.StringSelection;
import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.KeyStroke;
import javax.swing.table.TableCellRenderer;

public class TableCopyAction extends AbstractAction {

	/**
	 * The table whose selection, values and renderers are read each time the action runs.
	 */
	private JTable table;
	
	public TableCopyAction(final JTable table) {
		this.table = table;
	}
	
	public void actionPerformed(ActionEvent e) {
		Clipboard cb = Toolkit.getDefaultToolkit().getSystemClipboard();
		String ln = Utilities.getLineSeparator();
		StringBuilder sb = new StringBuilder();
		int[] selectedCols = null;
		// When the table cannot select columns, every column is copied, so a row selection copies
		// whole rows; rows follow the same rule below.
		if (table.getColumnSelectionAllowed()) {
			selectedCols = table.getSelectedColumns();
		}
		else {
			int n = table.getColumnCount();
			selectedCols = new int[n];
			for (int i = 0; i < n; i++) {
				selectedCols[i] = i;
			}
		}
		int[] selectedRows = null;
		if (table.getRowSelectionAllowed()) {
			selectedRows = table.getSelectedRows();
		}
		else {
			int m = table.getRowCount();
			selectedRows = new int[m];
			for (int i = 0; i < m; i++) {
				selectedRows[i] = i;
			}
		}
		// Each cell, including the last in a row, is followed by a tab, and each row ends with the
		// line separator. For a row holding "a" then null, this gives "a\t-\t" and then the
		// separator. An empty selection puts an empty string on the clipboard.
		for (int row : selectedRows) {
			for (int col : selectedCols) {
				Object value = table.getValueAt(row, col);
				if (value != null) {
					TableCellRenderer renderer = get(value, col);
					// The cell is rendered as selected and focused, and the label text is taken;
					// components that are not labels fall back to the value's toString.
					Component comp = renderer.getTableCellRendererComponent(table, value, true, true, row, col);
					if (comp instanceof JLabel) {
						JLabel label = (JLabel) comp;
						sb.append(label.getText());
					}
					else {
						sb.append(value.toString());
					}
				}
				else {
					sb.append("-");
				}
				sb.append("\t");
			}
			sb.append(ln);
		}
		StringSelection ss = new StringSelection(sb.toString());
		// The same StringSelection is passed as the clipboard owner.
		cb.setContents(ss, ss);
	}

	/**
	 * For an RmesTableModelColumn model, the renderer is chosen by the column's declared class;
	 * otherwise it is chosen by the cell value's runtime class, so the value must be non-null.
	 */
	private TableCellRenderer get(final Object value, final int col) {
		if (table.getModel() instanceof RmesTableModelColumn) {
			return table.getDefaultRenderer(table.getColumnClass(col));
		}
		return table.getDefaultRenderer(value.getClass());
	}

	@Override
	public Object getValue(String key) {
		if (key.compareTo(Action.NAME) == 0) {
			return Utilities.getString("Copiar");
		}
		if (key.compareTo(Action.SHORT_DESCRIPTION) == 0) {
			return Utilities.getString("Copiar");
		}
		if (key.compareTo(Action.LONG_DESCRIPTION) == 0) {
			return Utilities.getString("Copiar");
		}
		if (key.compareTo(Action.ACTION_COMMAND_KEY) == 0) {
			return "table_copy";
		}
		if (key.compareTo(Action.ACCELERATOR_KEY) == 0) {
			return KeyStroke.getKeyStroke(KeyEvent.VK_C, InputEvent.CTRL_MASK);
		}
		return super.getValue(key);
	}
	
}
