/*
 * Serves a list of exogenous processes to a table, one row each, with column indexes, names and
 * widths taken from POSExogenousConstants. Reads and writes go straight to the list's objects.
 * getCellManagerAt hands out a text manager for the name, a shared date manager for both dates and
 * a click manager for the remaining columns. isCellEditable is kept in line with that split.
 */
package cl.cgs.pos.ide.model.exogenous;

import cl.cgs.pos.ide.model.cell.POSCellManager;
import cl.cgs.pos.ide.model.cell.POSCellManagerFactory;
import cl.cgs.pos.ide.model.cell.POSCyclicDateCellManager;
import cl.cgs.pos.ide.model.table.APOSTableModel;
import cl.cgs.pos.ide.model.util.POSCyclicDate;
import cl.cgs.rmes.ide.cell.formatter.StringCellFormatter;
import cl.cgs.rmes.ide.cell.manager.ICellManager;

import java.util.List;

import javax.swing.SwingConstants;

/**
 * The exogenous processes of an equipment, one per row: name, start and end of the yearly period,
 * occurrence and duration distributions and number of categories. Name and dates are edited in the
 * table; occurrence, duration and categories in their own dialogs.
 */
@SuppressWarnings("serial")
public class POSExogenousTableModel extends APOSTableModel implements POSExogenousConstants {

    /**
     * The same list is used for reading rows and for addExogenous, so additions appear as new
     * rows.
     */
    private final List<POSExogenous> exogenousList;
    private final POSCellManager nameManager;
    private final POSCyclicDateCellManager dateManager = new POSCyclicDateCellManager();
    private final POSCellManager clickManager;

    public POSExogenousTableModel(List<POSExogenous> exogenousList) {
        this.exogenousList = exogenousList;
        StringCellFormatter formatter = new StringCellFormatter(SwingConstants.LEFT);
        // The name column's title is passed to the factory along with the formatter.
        nameManager = POSCellManagerFactory.editByText(formatter, COL_NAMES[NAME_COL], false);
        clickManager = POSCellManagerFactory.editByClick(new StringCellFormatter(SwingConstants.LEFT));
    }

    public void addExogenous(POSExogenous e) {
        // No table event is fired here, so callers need to fire a change for a view to show the
        // new row.
        exogenousList.add(e);
    }

    public int getColumnWidth(int column) {
        return COL_WIDTHS[column];
    }

    @Override
    public int getRowCount() {
        return exogenousList.size();
    }

    @Override
    public int getColumnCount() {
        return COL_NAMES.length;
    }

    @Override
    public String getColumnName(int column) {
        return COL_NAMES[column];
    }

    @Override
    public Object getValueAt(int row, int column) {
        POSExogenous e = exogenousList.get(row);
        switch (column) {
            case NAME_COL:
                return e.getName();
            case FROM_COL:
                return e.getFrom();
            case TO_COL:
                return e.getTo();
            case OCURRENCE_COL:
                // Shows the key of the option currently selected in the group, looked up by its
                // index in the key array.
                return e.getOcurrenceGroup().getKeyArray()[e.getOcurrenceGroup().getSelectedIndex()];
            case DURATION_COL:
                return e.getDurationGroup().getKeyArray()[e.getDurationGroup().getSelectedIndex()];
            default:
                // The categories column shows the count as text, for example "3" for three
                // categories.
                return Integer.toString(e.getCategories().size());
        }
    }

    @Override
    public boolean isCellEditable(int row, int column) {
        // Only name and dates are edited in the cell; the other columns use clickManager instead.
        return column == NAME_COL || column == FROM_COL || column == TO_COL;
    }

    @Override
    public void setValueAt(Object value, int row, int column) {
        POSExogenous e = exogenousList.get(row);
        // A blank name is ignored and any other name is trimmed; dates are accepted only as
        // POSCyclicDate objects.
        if (column == NAME_COL && value != null && !value.toString().trim().isEmpty()) {
            e.setName(value.toString().trim());
        } else if (column == FROM_COL && value instanceof POSCyclicDate) {
            e.setFrom((POSCyclicDate) value);
        } else if (column == TO_COL && value instanceof POSCyclicDate) {
            e.setTo((POSCyclicDate) value);
        }
        // Fired even when the value was rejected, so the row redraws with what is stored.
        fireTableRowsUpdated(row, row);
    }

    @Override
    public ICellManager getCellManagerAt(int row, int column) {
        switch (column) {
            case NAME_COL:
                return nameManager;
            case FROM_COL:
            case TO_COL:
                return dateManager;
            default:
                // The default branch covers occurrence, duration and categories.
                return clickManager;
        }
    }
}
