/*
 * Presents the periods of one goal as a three-column table of start, end and value that cannot be
 * edited, and supplies cell managers through ITableLayer. The goal is set through setGoal; with no
 * goal or no row list the table is empty. The two date columns share one manager, while the value
 * column gets a percentage or a plain two-decimal manager, chosen by the goal's type on each call.
 */
package cl.cgs.rmes.ide.goals;

import cl.cgs.rmes.exported.table.ITableLayer;
import cl.cgs.rmes.ide.cell.manager.DateCellManager;
import cl.cgs.rmes.ide.cell.manager.DoubleCellManager;
import cl.cgs.rmes.ide.cell.manager.ICellManager;
import cl.cgs.rmes.ide.cell.manager.StringCellManager;
import cl.cgs.rmes.utilities.Keys;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import javax.swing.table.AbstractTableModel;

/**
 * The periods of one goal (from, to, value), not editable; the cell managers format the dates and
 * the value (as a percentage for a percentual goal).
 */
public class GoalTableModelReadOnly extends AbstractTableModel implements ITableLayer {

    private final String[] columns = { Keys.get("Desde"), Keys.get("Hasta"), Keys.get("Meta") };
    /**
     * Day-month-year with 24-hour time and seconds.
     */
    private final ICellManager dateManager = new DateCellManager(new SimpleDateFormat("dd-MM-yyyy HH:mm:ss"));
    /**
     * Two decimals without percentage; the percent manager below differs only in that flag.
     */
    private final ICellManager numberManager = new DoubleCellManager(2, false);
    private final ICellManager percentManager = new DoubleCellManager(2, true);
    private final StringCellManager headerManager = new StringCellManager();
    private Goal goal;

    public GoalTableModelReadOnly() {
        // Marks the shared string manager's formatter for header formatting, and every column
        // header uses it.
        headerManager.getFormatter().setHeader(true);
    }

    public void setGoal(Goal goal) {
        // No change event is fired here, so views are not told about the new goal by this call.
        this.goal = goal;
    }

    private List<GoalRow> rows() {
        // Treats a missing goal or row list as no rows, so getRowCount returns 0 instead of
        // failing.
        return goal != null && goal.getGoalRowList() != null ? goal.getGoalRowList() : Collections.<GoalRow>emptyList();
    }

    @Override
    public int getRowCount() {
        return rows().size();
    }

    @Override
    public int getColumnCount() {
        return columns.length;
    }

    @Override
    public String getColumnName(int column) {
        return columns[column];
    }

    @Override
    public Object getValueAt(int row, int column) {
        GoalRow r = rows().get(row);
        switch (column) {
            case 0:
                // Milliseconds are wrapped in a Date so the date cell manager can format them.
                return new Date(r.getFechaInicio());
            case 1:
                return new Date(r.getFechaTermino());
            default:
                return r.getMeta();
        }
    }

    @Override
    public boolean isCellEditable(int row, int column) {
        return false;
    }

    @Override
    public ICellManager getCellManagerAt(int rowIndex, int columnIndex) {
        // Columns 0 and 1 are the dates; every other column gets the value manager.
        if (columnIndex < 2) {
            return dateManager;
        }
        return goal != null && goal.isPercentual() ? percentManager : numberManager;
    }

    @Override
    public ICellManager getHeaderManagerAt(int columnIndex) {
        return headerManager;
    }
}
