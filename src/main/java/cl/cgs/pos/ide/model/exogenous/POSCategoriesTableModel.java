/*
 * Serves a list of categories to a JTable as three columns: name, probability and impact count,
 * each read straight from the category object. Edits write back into the same list objects.
 * configure has to be called on the table so that the Probability column class gets its renderer
 * and editor. The impact count is read-only here.
 */
package cl.cgs.pos.ide.model.exogenous;

import cl.cgs.math.distributions.tools.Probability;
import cl.cgs.pos.ide.model.table.POSProbabilityTableCellEditor;
import cl.cgs.pos.ide.model.table.POSProbabilityTableCellRenderer;
import cl.cgs.pos.ide.model.table.POSStringTableCellRenderer;
import cl.cgs.pos.utilities.POSKey;

import java.util.List;

import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;

/**
 * Categories of an exogenous process, one per row: name and probability (edited in the table) and
 * the number of impacts, edited in their own dialog (double click on column 2).
 */
@SuppressWarnings("serial")
public class POSCategoriesTableModel extends AbstractTableModel {

    private final List<POSCategory> categoryList;

    public POSCategoriesTableModel(List<POSCategory> categoryList) {
        this.categoryList = categoryList;
    }

    /**
     * Renderers and editors of the table for the column classes of this model.
     */
    public void configure(JTable table) {
        // JTable picks these defaults by the class returned from getColumnClass, so the String and
        // Probability columns are matched to them. The Integer column keeps the table's own
        // renderer.
        table.setDefaultRenderer(String.class, new POSStringTableCellRenderer());
        table.setDefaultRenderer(Probability.class, new POSProbabilityTableCellRenderer());
        table.setDefaultEditor(Probability.class, new POSProbabilityTableCellEditor());
    }

    @Override
    public int getRowCount() {
        return categoryList.size();
    }

    @Override
    public int getColumnCount() {
        return 3;
    }

    @Override
    public String getColumnName(int column) {
        switch (column) {
            case 0:
                return POSKey.Nombre;
            case 1:
                return POSKey.Probabilidad;
            default:
                return POSKey.Impactos;
        }
    }

    @Override
    public Class<?> getColumnClass(int column) {
        switch (column) {
            case 0:
                return String.class;
            case 1:
                return Probability.class;
            default:
                return Integer.class;
        }
    }

    @Override
    public Object getValueAt(int row, int column) {
        POSCategory c = categoryList.get(row);
        switch (column) {
            case 0:
                return c.getName();
            case 1:
                return c.getProbability();
            default:
                return c.getImpactCount();
        }
    }

    @Override
    public boolean isCellEditable(int row, int column) {
        // Only name and probability are edited in place; column 2 is left out.
        return column < 2;
    }

    @Override
    public void setValueAt(Object value, int row, int column) {
        POSCategory c = categoryList.get(row);
        // A blank or whitespace-only name is ignored and any other name is stored trimmed, so "  A
        // " becomes "A".
        if (column == 0 && value != null && !value.toString().trim().isEmpty()) {
            c.setName(value.toString().trim());
        } else if (column == 1 && value instanceof Probability) {
            c.setProbability((Probability) value);
        }
        // The row is refreshed even when the value was rejected, so the view shows the stored
        // value again.
        fireTableRowsUpdated(row, row);
    }
}
