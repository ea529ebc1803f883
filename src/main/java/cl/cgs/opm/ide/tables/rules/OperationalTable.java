/*
 * Table for operational criteria that picks a cell editor by column and fixes the column layout.
 * Header reordering and auto-resize are turned off, so view column indexes stay equal to the model
 * constants that getCellEditor switches on and to the eight widths set in setColumnsSize. Editors
 * are built anew for every edit from the row's current value, and the failure-mode list is fetched
 * from the controller for the row's system.
 */
package cl.cgs.opm.ide.tables.rules;

import cl.cgs.opm.core.elements.data.OpmDataController;
import cl.cgs.opm.core.elements.systems.nodes.OPMSystem;
import cl.cgs.opm.ide.models.celleditor.OPMDateCellEditor;
import cl.cgs.opm.ide.models.celleditor.OPMFrecuencyCellEditor;
import cl.cgs.opm.ide.tables.editor.DoubleSpinnerCellEditor;
import cl.cgs.rmes.common.simocarf.manager.simocaobjects.FailureModeRf;

import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.DefaultCellEditor;
import javax.swing.JComboBox;
import javax.swing.JTable;
import javax.swing.table.TableCellEditor;

public class OperationalTable extends JTable {

    /**
     * Kept with its abstract type so that getCellEditor can ask for the system of a row.
     */
    protected final OperationalTableModelAbstract operationalTableModel;

    public OperationalTable(OperationalTableModelAbstract dm) {
        super(dm);
        operationalTableModel = dm;
        setAutoResizeMode(AUTO_RESIZE_OFF);
        tableHeader.setReorderingAllowed(false);
        // Runs after super(dm) has created the columns from the model, which must have at least
        // eight columns or getColumn fails.
        setColumnsSize();
    }

    @Override
    public TableCellEditor getCellEditor(int row, int column) {
        switch (column) {
            case OperationalManualTableModel.DESCRIPCION: {
                // The combo is filled with the detention modes of the row's system and preselects
                // the cell's current failure mode.
                OPMSystem sys = getOperationalTableModel().getSelectedSystem(row);
                List<FailureModeRf> failuresModes = OpmDataController.getDetentionModes(sys);
                JComboBox combo = new JComboBox();
                combo.removeAllItems();
                for (FailureModeRf failureMode : failuresModes) {
                    combo.addItem(failureMode);
                }
                combo.setSelectedItem(getValueAt(row, column));
                return new DefaultCellEditor(combo);
            }
            case OperationalManualTableModel.FRECUENCIA:
                return new OPMFrecuencyCellEditor();
            case OperationalManualTableModel.DURACION:
                // Duration and cost use the same spinner editor with different numeric arguments,
                // seeded with the cell's current value, which must be a Double.
                return new DoubleSpinnerCellEditor((Double) getValueAt(row, column), 0.1, 8760.0, 1);
            case OperationalManualTableModel.COSTO:
                return new DoubleSpinnerCellEditor((Double) getValueAt(row, column), 0, 1000000.0, 1);
            case OperationalManualTableModel.FECHA_INICIO:
                try {
                    // The displayed string is parsed with OperationalTableModel's formatter; if
                    // that fails, the error is logged and the switch falls through to JTable's
                    // default editor.
                    return new OPMDateCellEditor(OperationalTableModel.df.parse((String) getValueAt(row, column)));
                } catch (Exception ex) {
                    Logger.getLogger(OperationalTable.class.getName()).log(Level.SEVERE, null, ex);
                }
        }
        return super.getCellEditor(row, column);
    }

    /**
     * Sets minimum widths for view columns 0 to 7, widest for the start-date column, and also
     * stores the column model in JTable's columnModel field.
     */
    public void setColumnsSize() {
        columnModel = getColumnModel();
        columnModel.getColumn(0).setMinWidth(200);
        columnModel.getColumn(1).setMinWidth(200);
        columnModel.getColumn(2).setMinWidth(150);
        columnModel.getColumn(3).setMinWidth(150);
        columnModel.getColumn(4).setMinWidth(200);
        columnModel.getColumn(5).setMinWidth(150);
        columnModel.getColumn(6).setMinWidth(150);
        columnModel.getColumn(7).setMinWidth(300);
    }

    public OperationalTableModelAbstract getOperationalTableModel() {
        return operationalTableModel;
    }
}
