/*
 * Serves a table from a list of row objects and a list of column objects. Every cell call goes to
 * the column at that index together with the row object, so values, writes, editability, renderers
 * and editors all come from the columns. setRows replaces the rows as a whole, while the column
 * list stays the one given at construction.
 */
package cl.cgs.rmes.utilities.components.rmestable.column;

import cl.cgs.rmes.utilities.components.rmestable.RmesTableModelEditable;
import cl.cgs.rmes.utilities.components.rmestable.editor.RmesCellEditor;
import cl.cgs.rmes.utilities.components.rmestable.renderer.RmesCellRenderer;

import java.util.ArrayList;
import java.util.EventObject;
import java.util.List;

import javax.swing.JTable;

/**
 * Table model of one row object per row, where each column object reads, writes, shows and
 * edits its own cells of those rows.
 */
public class RmesTableModelColumn<T> extends RmesTableModelEditable {

    private static final long serialVersionUID = 1L;

    private final List<RmesTableColumn<T>> columns;
    private List<T> rows;

    public RmesTableModelColumn(List<RmesTableColumn<T>> columns, List<T> rows) {
        this.columns = columns;
        // A null row list becomes an empty one, so getRowCount returns 0 instead of failing. The
        // column list is not checked, and getColumnCount needs it to be non-null.
        this.rows = rows == null ? new ArrayList<T>() : rows;
    }

    public List<T> getRows() {
        return rows;
    }

    public void setRows(List<T> rows) {
        this.rows = rows == null ? new ArrayList<T>() : rows;
        // Tells the table to read every cell again for the new rows.
        fireTableDataChanged();
    }

    @Override
    public int getRowCount() {
        return rows.size();
    }

    @Override
    public int getColumnCount() {
        return columns.size();
    }

    @Override
    public String getColumnName(int column) {
        return columns.get(column).getName();
    }

    @Override
    public Object getValueAt(int rowIndex, int columnIndex) {
        return columns.get(columnIndex).getValue(rows.get(rowIndex), rowIndex, columnIndex);
    }

    @Override
    public void setValueAt(Object value, int rowIndex, int columnIndex) {
        columns.get(columnIndex).setValue(this, rows.get(rowIndex), value, rowIndex, columnIndex);
        // Repaints the edited row after the column has written the value.
        fireTableRowsUpdated(rowIndex, rowIndex);
    }

    @Override
    public boolean isCellEditable(int rowIndex, int columnIndex) {
        return columns.get(columnIndex).isEditable();
    }

    @Override
    public boolean isCellEditable(EventObject e) {
        int[] cell = getCellSelected(e);
        // getCellSelected gives {-1, -1} when no cell is under the event or the event does not
        // come from a table, and then no edit starts.
        if (cell[0] < 0) {
            return false;
        }
        return columns.get(cell[1]).isEditableOnEvent(e, this, cell[0], cell[1]);
    }

    @Override
    public RmesCellRenderer loadRenderer(JTable table, Object value, boolean isSelected,
            boolean hasFocus, int row, int column) {
        int rowModel = table.convertRowIndexToModel(row);
        int colModel = table.convertColumnIndexToModel(column);
        // The column chooses the renderer for this row object.
        return columns.get(colModel).loadRenderer(rows.get(rowModel), table, value, isSelected, hasFocus, row, column);
    }

    @Override
    public RmesCellEditor loadEditor(JTable table, Object value, boolean isSelected, int row, int column) {
        int rowModel = table.convertRowIndexToModel(row);
        int colModel = table.convertColumnIndexToModel(column);
        // The column chooses the editor, or gives null when it cannot be edited.
        return columns.get(colModel).loadEditor(rows.get(rowModel), table, value, isSelected, rowModel, colModel);
    }
}
