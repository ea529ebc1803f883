/*
 * Wraps an existing DefaultDataListTableModel and forwards row count, nick, value and subsystem
 * lookups to it, so this table shows the same data as the wrapped model. setValueAt has an empty
 * body, so edits made through this model are dropped. update refreshes the wrapped model before
 * notifying this model's own listeners.
 */
package cl.cgs.opm.budget.table.listtable.brechas.model;

import cl.cgs.opm.budget.table.listtable.common.cell.BudgetIndicator;
import cl.cgs.opm.budget.table.listtable.common.model.DefaultDataListTableModel;
import cl.cgs.rmes.common.Subsystem;

/**
 * IS THE DATA LIST TABLE MODEL FOR BrechasT TABLE PANEL
 *
 */
public class BudgetBrechasDataListTableModel extends DefaultDataListTableModel {

    private final DefaultDataListTableModel model;

    public BudgetBrechasDataListTableModel(DefaultDataListTableModel model) {
        // The wrapped model must not be null here, because its root is read before the field is
        // assigned.
        super(model.getMainRoot());
        this.model = model;
    }

    @Override
    public void setValueAt(BudgetIndicator value, String subsystemName, int columnIndex) {
    }

    @Override
    public String getNickByRow(int row) {
        return model.getNickByRow(row);
    }

    @Override
    public BudgetIndicator getValueAt(String subsystemName, int columnIndex) {
        return model.getValueAt(subsystemName, columnIndex);
    }

    @Override
    public int getRowCount() {
        // The field stays null until the superclass constructor returns, so any row-count call
        // made in that window yields 0.
        return model == null ? 0 : model.getRowCount();
    }

    @Override
    public Subsystem getSubsystemByRow(int rowIndex) {
        return model.getSubsystemByRow(rowIndex);
    }

    @Override
    public void update(Subsystem newRoot) {
        model.update(newRoot);
        // The wrapped model is refreshed first, so listeners that react to the event read the new
        // data.
        fireTableDataChanged();
    }

    public String getMonthName(int month) {
        // Month numbers start at zero while their columns start one place later: month 0 reads the
        // name of column 1.
        return model.getColumnName(month + 1);
    }

}
