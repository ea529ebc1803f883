/*
 * Exposes a list of UISimpleRow objects to a JTable as two columns, key then value, headed by the
 * names given to the constructor; cells cannot be edited because isCellEditable keeps
 * AbstractTableModel's default of false.
 */
package cl.cgs.rmes.utilities.chart.ui;

import cl.cgs.rmes.utilities.RmesColumnNotSupportedRuntimeException;

import java.util.List;

import javax.swing.table.AbstractTableModel;

/**
 * Tabla de solo lectura de filas clave / valor.
 */
public class UISimpleTableModel extends AbstractTableModel {

    private static final long serialVersionUID = 1L;

    /**
     * Stored as passed, not copied; getRowList returns this same list, and getRowCount reads its
     * size on each call.
     */
    private final List<UISimpleRow> rows;
    private final String keyName;
    private final String valueName;

    public UISimpleTableModel(List<UISimpleRow> rows, String keyName, String valueName) {
        this.rows = rows;
        this.keyName = keyName;
        this.valueName = valueName;
    }

    public List<UISimpleRow> getRowList() {
        return rows;
    }

    @Override
    public int getRowCount() {
        return rows.size();
    }

    @Override
    public int getColumnCount() {
        return 2;
    }

    @Override
    public String getColumnName(int column) {
        switch (column) {
        case 0:
            return keyName;
        case 1:
            return valueName;
        default:
            // Any column other than 0 or 1 throws, here and in getValueAt, to match the fixed
            // count of two.
            throw new RmesColumnNotSupportedRuntimeException(column);
        }
    }

    @Override
    public Object getValueAt(int rowIndex, int columnIndex) {
        UISimpleRow row = rows.get(rowIndex);
        switch (columnIndex) {
        case 0:
            return row.getKey();
        case 1:
            return row.getValue();
        default:
            throw new RmesColumnNotSupportedRuntimeException(columnIndex);
        }
    }
}
