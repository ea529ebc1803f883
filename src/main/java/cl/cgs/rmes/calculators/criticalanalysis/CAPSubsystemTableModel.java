/*
 * Table model for Subsystem rows in which every cell operation is handed to a column object. Each
 * call picks the RmesTableColumn at the column index and gives it that row's Subsystem. The model
 * keeps its own column and row lists in fields. Setting either list fires the matching Swing table
 * event, so the JTable rebuilds its columns or reloads its rows.
 */
package cl.cgs.rmes.calculators.criticalanalysis;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.utilities.components.rmestable.column.RmesTableColumn;
import cl.cgs.rmes.utilities.components.rmestable.column.RmesTableModelColumn;
import cl.cgs.rmes.utilities.components.rmestable.editor.RmesCellEditor;
import cl.cgs.rmes.utilities.components.rmestable.renderer.RmesCellRenderer;

import java.util.ArrayList;
import java.util.EventObject;
import java.util.List;

import javax.swing.JTable;

/**
 * One subsystem per row; each column object reads, shows and edits its own cells. Unlike
 * RmesTableModelColumn the columns can be replaced after the model is made.
 */
public class CAPSubsystemTableModel extends RmesTableModelColumn<Subsystem> {

    private static final long serialVersionUID = 1L;

    /**
     * Never null: the initializer and setColumns both guarantee a list.
     */
    private List<RmesTableColumn<Subsystem>> columns = new ArrayList<>();
    private List<Subsystem> rows = new ArrayList<>();

    public CAPSubsystemTableModel() {
        // The superclass gets an empty column list and null rows; every read in this class goes
        // through the fields below instead.
        super(new ArrayList<RmesTableColumn<Subsystem>>(), null);
    }

    public List<RmesTableColumn<Subsystem>> getColumns() {
        return columns;
    }

    public void setColumns(List<RmesTableColumn<Subsystem>> columns) {
        // Null becomes an empty list. Otherwise the caller's list itself is kept, so changing it
        // later changes the model without any event.
        this.columns = columns == null ? new ArrayList<RmesTableColumn<Subsystem>>() : columns;
        // A structure event makes the JTable rebuild its column model from getColumnCount and
        // getColumnName.
        fireTableStructureChanged();
    }

    @Override
    public List<Subsystem> getRows() {
        return rows;
    }

    @Override
    public void setRows(List<Subsystem> rows) {
        this.rows = rows == null ? new ArrayList<Subsystem>() : rows;
        // A data event makes the table re-read the row count and every cell; with an empty list
        // the table simply shows no rows.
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
        // Swing passes model indexes here, so the lists can be indexed directly.
        return columns.get(columnIndex).getValue(rows.get(rowIndex), rowIndex, columnIndex);
    }

    @Override
    public void setValueAt(Object value, int rowIndex, int columnIndex) {
        columns.get(columnIndex).setValue(this, rows.get(rowIndex), value, rowIndex, columnIndex);
        // The column does the actual write; then only that one row is refreshed.
        fireTableRowsUpdated(rowIndex, rowIndex);
    }

    @Override
    public boolean isCellEditable(int rowIndex, int columnIndex) {
        return columns.get(columnIndex).isEditable();
    }

    @Override
    public boolean isCellEditable(EventObject e) {
        // getCellSelected gives {row, column} for the event. A negative row means it hit no cell,
        // and such events never start editing.
        int[] cell = getCellSelected(e);
        if (cell[0] < 0) {
            return false;
        }
        // The check-box columns treat cell[0] as a view row and convert it to a model row
        // themselves.
        return columns.get(cell[1]).isEditableOnEvent(e, this, cell[0], cell[1]);
    }

    @Override
    public RmesCellRenderer loadRenderer(JTable table, Object value, boolean isSelected,
            boolean hasFocus, int row, int column) {
        int rowModel = table.convertRowIndexToModel(row);
        int colModel = table.convertColumnIndexToModel(column);
        // Rows and columns are looked up by model index, but the column gets the view row and
        // column, as a renderer paints in view coordinates.
        return columns.get(colModel).loadRenderer(rows.get(rowModel), table, value, isSelected, hasFocus, row, column);
    }

    @Override
    public RmesCellEditor loadEditor(JTable table, Object value, boolean isSelected, int row, int column) {
        int rowModel = table.convertRowIndexToModel(row);
        int colModel = table.convertColumnIndexToModel(column);
        // Unlike loadRenderer, the column's editor receives the model row and column.
        return columns.get(colModel).loadEditor(rows.get(rowModel), table, value, isSelected, rowModel, colModel);
    }
}
