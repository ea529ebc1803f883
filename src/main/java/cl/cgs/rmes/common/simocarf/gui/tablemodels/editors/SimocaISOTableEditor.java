/*
 * Dispatches cell editing by column: columns 1 and 2 get a new StringTableCellEditor for each
 * edit, column 3 gets a DefaultCellEditor wrapped around one shared combo box listing every
 * TupleType constant, and other columns get no component. Each nested editor is stored in a field
 * for getCellEditorValue and gets the relay listener, so a stop or cancel inside it is fired again
 * by this editor. The combo box and its renderer are built once in the constructor and reused for
 * every column-3 edit.
 */
package cl.cgs.rmes.common.simocarf.gui.tablemodels.editors;

import cl.cgs.rmes.imported.tupleManagment.TupleType;
import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;
import cl.cgs.rmes.utilities.historic.TupleTypeUtilities;
import cl.cgs.rmes.utilities.table.cellEditor.StringTableCellEditor;

import java.awt.Component;
import java.awt.event.MouseEvent;
import java.util.EventObject;

import javax.swing.AbstractCellEditor;
import javax.swing.DefaultCellEditor;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JTable;
import javax.swing.ListCellRenderer;
import javax.swing.event.CellEditorListener;
import javax.swing.event.ChangeEvent;
import javax.swing.table.TableCellEditor;

public class SimocaISOTableEditor extends AbstractCellEditor implements TableCellEditor {
	private static final PluginLogger log = PluginServices.getLogger(SimocaISOTableEditor.class);
	private TableCellEditor cellEditor;
	private final int COL_CODIGO = 1;
	private final int COL_NAME = 2;
	private final int COL_TYPE = 3;
	private final int COL_RISK = 3;
	/**
	 * Created once by initComboTupleType; each column-3 edit wraps this same instance in a new
	 * DefaultCellEditor, so its items and renderer carry over between edits.
	 */
	private JComboBox comboTupleType;
	/**
	 * Passes the stop or cancel of the current cell's editor on to the table, which listens to
	 * this editor only.
	 */
	private final CellEditorListener relay = new CellEditorListener() {
		@Override
		public void editingStopped(ChangeEvent e) {
			fireEditingStopped();
		}

		@Override
		public void editingCanceled(ChangeEvent e) {
			fireEditingCanceled();
		}
	};

	public SimocaISOTableEditor() {
		initComboTupleType();
	}

	private void initComboTupleType() {
		comboTupleType = new JComboBox();
		TupleType[] ftValues = TupleType.values();
		for (TupleType ft : ftValues) {
			comboTupleType.addItem(ft);
		}
		// Shows each item as its display name followed by its name in parentheses; a null item,
		// such as an empty selection, shows " - ". The single label is reused for every row.
		comboTupleType.setRenderer(new ListCellRenderer() {
			private final JLabel label = new JLabel();

			@Override
			public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected,
					boolean cellHasFocus) {
				TupleType tt = (TupleType) value;
				String text = " - ";
				if (tt != null) {
					text = TupleTypeUtilities.getDisplayName(tt,true) + " (" + tt.getName() + ")";
				}
				label.setText(text);
				return label;
			}
		});
	}

	@Override
	public Object getCellEditorValue() {
		return cellEditor.getCellEditorValue();
	}

	@Override
	public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
		// Reset so that a column outside the cases returns null instead of reusing the previous
		// cell's editor.
		cellEditor = null;
		switch (column) {
		case COL_CODIGO:
			cellEditor = new StringTableCellEditor();
			break;
		case COL_NAME:
			cellEditor = new StringTableCellEditor();
			break;
		case COL_TYPE:
			cellEditor = new DefaultCellEditor(comboTupleType);
			break;
		}
		if (cellEditor != null) {
			// Each case creates a fresh editor, so the relay is added once to each instance and
			// never twice to the same one.
			cellEditor.addCellEditorListener(relay);
			return cellEditor.getTableCellEditorComponent(table, value, isSelected, row, column);
		}
		return null;
	}

	@Override
	public boolean isCellEditable(EventObject anEvent) {
		if (anEvent instanceof MouseEvent) {
			// A mouse starts editing only on a double click or more; keyboard and other events
			// start it at once.
			return ((MouseEvent) anEvent).getClickCount() >= 2;
		}
		return true;
	}

}
