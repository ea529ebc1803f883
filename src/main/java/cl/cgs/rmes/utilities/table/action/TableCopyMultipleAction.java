/*
 * Copies the table's selected cells to the system clipboard as tab-separated text, one line per
 * row. It reports the same name, command key and Ctrl+C accelerator as TableCopyAction. Unlike
 * that action, it always picks each cell's renderer by the column's declared class, whatever the
 * model type.
 */
package cl.cgs.rmes.utilities.table.action;

import cl.cgs.rmes.resources.Utilities;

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

public class TableCopyMultipleAction extends AbstractAction {

	/**
	 * The table read for selection, cell values and renderers whenever the action runs.
	 */
	private JTable table;
	
	public TableCopyMultipleAction(final JTable table) {
		this.table = table;
	}
	
	public void actionPerformed(ActionEvent e) {
		Clipboard cb = Toolkit.getDefaultToolkit().getSystemClipboard();
		String ln = Utilities.getLineSeparator();
		StringBuilder sb = new StringBuilder();
		int[] selectedCols = null;
		// Without column selection, all columns are copied; rows below use the same fallback, so a
		// disabled axis is copied whole.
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
		// Every cell is followed by a tab, and every row ends with the line separator. A 1x2
		// selection of "b", "c" yields "b\tc\t" plus the separator; null cells become "-".
		for (int row : selectedRows) {
			for (int col : selectedCols) {
				Object value = table.getValueAt(row, col);
				if (value != null) {
					// The renderer comes from the column class rather than the value's class, so
					// each cell is rendered the way its column is displayed.
					TableCellRenderer renderer = table.getDefaultRenderer(table.getColumnClass(col));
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
		// The selection doubles as the clipboard owner.
		cb.setContents(ss, ss);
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
