/*
 * Opens a dialog with one checkbox per remembered column, checked when that column is in the
 * column model, and on OK rebuilds the column model from the checked boxes. Columns are kept as
 * TableColumn objects, so unchecked ones keep their settings and are re-added in the order of the
 * remembered list.
 */
package cl.cgs.rmes.utilities.table.action;

import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.UtilitiesGUI;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.BoxLayout;
import javax.swing.JCheckBox;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

/**
 * Lets the user choose which columns of the table are shown. Hidden columns are kept by the
 * action and put back at their former position when checked again.
 */
public class TableColumnManagerAction extends AbstractAction {

	private final JTable table;
	/** Every column the table had when first managed, in model order. */
	private List<TableColumn> allColumns;

	public TableColumnManagerAction(final JTable table) {
		this.table = table;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		TableColumnModel tcm = table.getColumnModel();
		List<TableColumn> shown = new ArrayList<TableColumn>();
		for (int i = 0; i < tcm.getColumnCount(); i++) {
			shown.add(tcm.getColumn(i));
		}
		// Compares with the table model, not the column model, whose count shrinks while columns
		// are hidden. Example: a model of 5 columns with 2 hidden keeps the list of 5; if the
		// model grows to 6, a new list is taken from the visible columns only.
		if (allColumns == null || table.getModel().getColumnCount() != allColumns.size()) {
			allColumns = new ArrayList<TableColumn>(shown);
		}

		JPanel panel = new JPanel();
		panel.setLayout(new BoxLayout(panel, BoxLayout.Y_AXIS));
		List<JCheckBox> checks = new ArrayList<JCheckBox>();
		for (TableColumn column : allColumns) {
			JCheckBox check = new JCheckBox(String.valueOf(column.getHeaderValue()), shown.contains(column));
			checks.add(check);
			panel.add(check);
		}
		JScrollPane scroll = new JScrollPane(panel);
		// Height is 30 plus 24 per checkbox, capped at 400: 10 columns give 270, 20 give 400.
		scroll.setPreferredSize(new Dimension(300, Math.min(400, 30 + 24 * checks.size())));
		JPanel content = new JPanel(new BorderLayout());
		content.add(scroll, BorderLayout.CENTER);

		int r = JOptionPane.showConfirmDialog(UtilitiesGUI.findWindow(table), content,
				Utilities.getString("Columnas"), JOptionPane.OK_CANCEL_OPTION, JOptionPane.PLAIN_MESSAGE);
		if (r != JOptionPane.OK_OPTION) {
			return;
		}

		// Every shown column is removed first so checked ones can be appended in list order;
		// checks and allColumns share indices because the boxes were built from that list.
		for (TableColumn column : shown) {
			tcm.removeColumn(column);
		}
		for (int i = 0; i < allColumns.size(); i++) {
			if (checks.get(i).isSelected()) {
				tcm.addColumn(allColumns.get(i));
			}
		}
	}

	@Override
	public Object getValue(String key) {
		if (Action.NAME.equals(key) || Action.SHORT_DESCRIPTION.equals(key)
				|| Action.LONG_DESCRIPTION.equals(key)) {
			return Utilities.getString("Columnas");
		}
		if (Action.ACTION_COMMAND_KEY.equals(key)) {
			return "table_column_manager";
		}
		return super.getValue(key);
	}
}
