/*
 * Each call reads manager.getGoals() afresh, so the table shows the manager's current list. Column
 * 0 gives the goal name, and any other index gives the localized name of the goal type, which is
 * why both columns report String.
 */
package cl.cgs.rmes.ide.goals;

import cl.cgs.rmes.utilities.Keys;

import javax.swing.table.AbstractTableModel;

/**table model listing the manager's goals by name and type*/
public class RmesGoalManagerPanelGoalsTableModel extends AbstractTableModel {

    private RmesGoalManager manager;

    public RmesGoalManagerPanelGoalsTableModel(RmesGoalManager manager) {
        this.manager = manager;
    }

    @Override
    public int getRowCount() {
        return manager.getGoals().size();
    }

    @Override
    public int getColumnCount() {
        return 2;
    }

    @Override
    public Class<?> getColumnClass(int column) {
        return String.class;
    }

    @Override
    public String getColumnName(int column) {
        return column == 0 ? Keys.Nombre : Keys.Tipo;
    }

    @Override
    public Object getValueAt(int rowIndex, int columnIndex) {
        Goal goal = manager.getGoals().get(rowIndex);
        if (columnIndex == 0) {
            return goal.getName();
        }
        return goal.getGoalType().getI18NName();
    }
}
