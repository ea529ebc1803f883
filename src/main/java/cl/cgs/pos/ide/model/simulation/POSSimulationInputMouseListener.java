/*
 * Turns single clicks on the value column of the simulation parameter table into dialogs for the
 * rows that are not edited in place, and shows a hand cursor over some clickable cells. When a
 * dialog reports ok, the whole model is told its data changed so the new node, seed or flow
 * appears. For this to work, the table's model must extend AbstractTableModel.
 */
package cl.cgs.pos.ide.model.simulation;

import java.awt.Cursor;
import java.awt.Point;
import java.awt.Window;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;

public class POSSimulationInputMouseListener extends MouseAdapter implements IPOSSimulationConstants {

	private Window				parent;
	private JTable				table;
	private IPOSSimulationInput	input;

	public POSSimulationInputMouseListener(Window parent, JTable table, IPOSSimulationInput input) {
		super();

		this.parent = parent;
		this.table = table;
		this.input = input;

	}

	@Override
	public void mouseClicked(MouseEvent e) {
		if (e.getClickCount() == 1) {
			// Reads the row and column from the selection the click produced, not from the click
			// point.
			int col = table.getSelectedColumn();
			int row = table.getSelectedRow();

			if (col == 1) {
				boolean ok = false;
				switch (row) {

				case SIMULATION_NODE: { // nodo
					POSSimulationNodeDialog dialog = new POSSimulationNodeDialog(parent, input);
					dialog.showMe();
					ok = dialog.isOk();
					break;
				}

				case SEED: { // semilla
					POSSimulationSeedDialog dialog = new POSSimulationSeedDialog(parent, input);
					dialog.showMe();
					ok = dialog.isOk();
					break;
				}

				case FLOW: { // flujo
					POSSimulationFlowDialog dialog = new POSSimulationFlowDialog(parent, input);
					dialog.showMe();
					ok = dialog.isOk();
					break;
				}

				default: {
					// nothing
					break;
				}

				}
				// A cancelled dialog leaves the table untouched, since nothing in the input
				// changed.
				if (ok) {
					AbstractTableModel model = (AbstractTableModel) table.getModel();
					model.fireTableDataChanged();
				}
			}
		}
	}

	@Override
	public void mouseMoved(MouseEvent e) {
		Point point = e.getPoint();
		int col = table.columnAtPoint(point);
		int row = table.rowAtPoint(point);
		if (col == 1) {
			// Only the node and seed rows in the value column get the hand cursor.
			if ((row == SIMULATION_NODE) || (row == SEED)) {
				table.setCursor(new Cursor(Cursor.HAND_CURSOR));
			} else {
				table.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
			}
		} else {
			table.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
		}
	}

	@Override
	public void mouseExited(MouseEvent e) {
		// Resets the cursor so it does not stay a hand after the pointer leaves the table.
		table.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
	}

}
