/*
 * JTable for the preventive activity models that picks a cell editor for each column and sets a
 * fixed column layout. The column switch in getCellEditor and the widths in setColumnsSize both
 * follow the ten-column layout of PreventiveTableModel and PreventiveManualTableModel.
 * getCellEditor asks the model for the row's system through getSelectedSystem to fill the
 * failure-mode list.
 */
package cl.cgs.opm.ide.tables.rules;

import cl.cgs.opm.core.elements.data.OpmDataController;
import cl.cgs.opm.core.elements.systems.data.resource.OPMResourceActivity;
import cl.cgs.opm.core.elements.systems.nodes.OPMSystem;
import cl.cgs.opm.ide.models.celleditor.OPMFrecuencyCellEditor;
import cl.cgs.opm.ide.tables.editor.DoubleSpinnerCellEditor;
import cl.cgs.opm.ide.tables.editor.HolguraSpinnerCellEditor;
import cl.cgs.opm.ide.tables.editor.ResourcesEditor;
import cl.cgs.rmes.common.simocarf.manager.simocaobjects.FailureModeRf;

import java.util.List;

import javax.swing.DefaultCellEditor;
import javax.swing.JComboBox;
import javax.swing.JTable;
import javax.swing.table.TableCellEditor;

/**
 * The Class PreventiveTable.
 */
public class PreventiveTable extends JTable {

	/** The preventive table model. */
	protected final PreventiveTableModelAbstract preventiveTableModel;

	/**
	 * Instantiates a new preventive table.
	 *
	 * @param dm the dm
	 */
	public PreventiveTable(final PreventiveTableModelAbstract dm) {
		
		super(dm);
		preventiveTableModel = dm;
		// With auto-resize off, columns keep their own widths instead of being fitted to the
		// table's width.
		final int autoCreateColumnsFromModel = AUTO_RESIZE_OFF;
		setAutoResizeMode(autoCreateColumnsFromModel);
		// Reordering is disabled so view column indices stay equal to model indices, which
		// getCellEditor and setColumnsSize depend on.
		tableHeader.setReorderingAllowed(false);
		setColumnsSize();
	}

	@Override
	public TableCellEditor getCellEditor(final int row, final int column) {

		switch (column) {
		case 1:
			List<FailureModeRf> failuresModes;
			{
				final OPMSystem sys = getPreventiveTableModel()
						.getSelectedSystem(row);
				final JComboBox combo;
				// The combo lists the failure modes of the row's system, and the current cell
				// value is preselected.
				failuresModes = OpmDataController.getFailureModes(sys);
				combo = new JComboBox();
				combo.removeAllItems();

				for (final FailureModeRf failureMode : failuresModes) {
					combo.addItem(failureMode);
				}
				combo.setSelectedItem(getValueAt(row, column));
				return new DefaultCellEditor(combo);
			}

		case 4:
			return new OPMFrecuencyCellEditor();

		case 5:
			// Parses the displayed text by dropping dots and turning the comma into a decimal
			// point, so "1.234,5" becomes 1234.5; the cell value must be a String.
			return new DoubleSpinnerCellEditor(new Double(
					((String) getValueAt(row, column)).replace(".", "").replace(",", ".")),
					0.0, 1000000, 1.0);

		case 6:
			// Same parsing as above; the duration spinner runs from 0.1 to 8760 in steps of 1.
			return new DoubleSpinnerCellEditor(new Double(
					((String) getValueAt(row, column)).replace(".", "").replace(",", ".")),
					0.1, 8760, 1.0);

		case 7:
			return new HolguraSpinnerCellEditor();

		case 8:
			// The resources editor starts from the row's current OPMResourceActivity.
			return new ResourcesEditor((OPMResourceActivity) getValueAt(row,
					column));

		case 9:
			return new DoubleSpinnerCellEditor(new Double(
					((String) getValueAt(row, column)).replace(".", "").replace(",", ".")),
					0.0, 1000000, 1.0);

		default:
			return super.getCellEditor(row, column);
		}

	}

	/**
	 * Sets the columns size.
	 */
	public void setColumnsSize() {

		// The model needs at least ten columns, or getColumn(9) fails.
		columnModel = this.getColumnModel();

		columnModel.getColumn(2).setMinWidth(150);
		columnModel.getColumn(6).setMinWidth(150);
		columnModel.getColumn(1).setMinWidth(200);
		columnModel.getColumn(4).setMinWidth(200);
		columnModel.getColumn(3).setMinWidth(150);
		columnModel.getColumn(0).setMinWidth(200);
		columnModel.getColumn(8).setMinWidth(150);
		columnModel.getColumn(7).setMinWidth(150);
		columnModel.getColumn(5).setMinWidth(200);
		columnModel.getColumn(9).setMinWidth(150);
	}

	/**
	 * Gets the preventive table model.
	 *
	 * @return the preventive table model
	 */
	public PreventiveTableModelAbstract getPreventiveTableModel() {
		return preventiveTableModel;
	}
}
