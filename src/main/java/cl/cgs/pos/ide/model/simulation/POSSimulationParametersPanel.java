/*
 * Panel that wraps the simulation parameter table. It builds the table model over the input, puts
 * a POSTable on it, attaches the click and cursor listener, and places the table in a
 * POSTablePanel. updateTable lets owners refresh the view after changing the input elsewhere, and
 * stopCellEditing lets them commit an edit in progress.
 */
package cl.cgs.pos.ide.model.simulation;

import cl.cgs.pos.ide.model.table.POSDefaultTableCellEditor;
import cl.cgs.pos.ide.model.table.POSTable;
import cl.cgs.pos.ide.model.table.POSTablePanel;

import java.awt.Window;

import javax.swing.BoxLayout;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.table.TableCellEditor;

public class POSSimulationParametersPanel extends JPanel {

	private Window							parent;
	private IPOSSimulationInput				input;
	private POSTable						table;
	private POSSimulationInputTableModel	model;

	// filas que se omiten al final de la tabla
	private int								shift;

	public POSSimulationParametersPanel(Window parent, IPOSSimulationInput input, int shift) {
		super();

		this.parent = parent;
		this.input = input;
		this.shift = shift;

		initComponents();
		initValues();
	}

	private void initValues() {
		model = new POSSimulationInputTableModel(input, shift);
		table = new POSTable(model);
		table.setEditorClickCount(1);
		table.setRowHeight(25);

		POSSimulationInputMouseListener listener = new POSSimulationInputMouseListener(parent, table, input);
		table.addMouseListener(listener);
		// The same listener is also registered for motion events, because its mouseMoved handler
		// runs only through a motion listener.
		table.addMouseMotionListener(listener);

		add(new POSTablePanel(table));
	}

	public void setComponentsEnabled(boolean status) {
		table.setEnabled(status);
	}

	public JTable getTable() {
		return table;
	}

	public void updateTable() {
		model.fireTableDataChanged();
	}

	public void stopCellEditing() {
		TableCellEditor defaultEditor = table.getDefaultEditor(Object.class);
		// Assumes the table's default Object editor is a POSDefaultTableCellEditor; any other
		// editor makes this cast throw ClassCastException.
		POSDefaultTableCellEditor editor = (POSDefaultTableCellEditor) defaultEditor;
		editor.stopCellEditing();
	}

	private void initComponents() {

		setLayout(new BoxLayout(this, BoxLayout.LINE_AXIS));

	}

}
