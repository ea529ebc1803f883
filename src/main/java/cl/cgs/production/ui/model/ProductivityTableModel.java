/*
 * Keeps the productivity table in one Double[3][size + 1] array: for each row, slot 0 is the
 * accumulated value and slot i + 1 is the value of period i. Availability and usage are copied in
 * from IRowData rows. ProductivityRowDataCalculator then reads them through getPeriodValue and
 * getAccumulatedValue and writes the productivity row back. Table column 1 maps to slot 0 and
 * column c to slot c - 1, so table columns and data slots stay one apart.
 */
package cl.cgs.production.ui.model;

import cl.cgs.production.ui.ProductionUtils;
import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.exported.table.ATableLayer;
import cl.cgs.rmes.resources.Utilities;

import javax.swing.table.AbstractTableModel;

/**
 * Productivity table: rows 0 availability, 1 usage and 2 productivity; column 0 holds the row
 * name, column 1 the accumulated value and the periods start at COLUMN_SHIFT.
 */
public class ProductivityTableModel extends AbstractTableModel {

    private static final long serialVersionUID = 1L;

    /**
     * getColumnCount adds this to the period count, but getValueAt and setValueAt use col - 1
     * directly, which lines up only while it is 2.
     */
    public static int COLUMN_SHIFT = 2;

    public static final int ROW_AVAIL = 0;
    public static final int ROW_USAGE = 1;
    public static final int ROW_PRODUCTIVITY = 2;

    private final String[] columnNames;
    /** data[row][0] is the accumulated value, data[row][i + 1] the value of period i. */
    private final Double[][] data;
    private String units = "";

    public ProductivityTableModel(int size, String[] columnNames) {
        this.columnNames = columnNames;
        this.data = new Double[3][size + 1];
    }

    public void initUnitSymbol(Chain chain) {
        // Only the productivity row name carries this unit; availability and usage show [%].
        units = " [" + ProductionUtils.getUnitSymbol(chain) + "]";
    }

    public void setAvailData(IRowData row) {
        setPeriodRow(ROW_AVAIL, row);
    }

    public void setUsageData(IRowData row) {
        setPeriodRow(ROW_USAGE, row);
    }

    public void setAccumulatedAvailValue(IRowData row) {
        data[ROW_AVAIL][0] = ProductionTableModel.toDouble(row.getValueAt(0));
    }

    public void setAccumulatedUsageValue(IRowData row) {
        data[ROW_USAGE][0] = ProductionTableModel.toDouble(row.getValueAt(0));
    }

    private void setPeriodRow(int tableRow, IRowData row) {
        // Slot i takes column i - 1 of the row, so row column 0 lands in period 0 and the row
        // needs at least size columns.
        for (int i = 1; i < data[tableRow].length; i++) {
            data[tableRow][i] = ProductionTableModel.toDouble(row.getValueAt(i - 1));
        }
    }

    /** Value of one row (ROW_*) in one period (index from 0). */
    public Double getPeriodValue(int row, int period) {
        // Period 0 reads slot 1, because slot 0 holds the accumulated value.
        return data[row][period + 1];
    }

    public void setProductivityValue(int period, Double value) {
        data[ROW_PRODUCTIVITY][period + 1] = value;
    }

    public Double getAccumulatedValue(int row) {
        return data[row][0];
    }

    public void setAccumulatedProductivityValue(Double value) {
        data[ROW_PRODUCTIVITY][0] = value;
    }

    public int getPeriodCount() {
        return columnNames.length;
    }

    public ATableLayer getProductivityLayer() {
        return new ProductivityLayer();
    }

    public int getColumnWidth(int columnIndex) {
        return columnIndex == 0 ? 200 : 90;
    }

    @Override
    public int getRowCount() {
        // Always 3, the first dimension of data.
        return data.length;
    }

    @Override
    public int getColumnCount() {
        return columnNames.length + COLUMN_SHIFT;
    }

    @Override
    public String getColumnName(int column) {
        switch (column) {
            case 0:
                return Utilities.getString("Indicador");
            case 1:
                return "Acumulado";
            default:
                return columnNames[column - COLUMN_SHIFT];
        }
    }

    @Override
    public Class getColumnClass(int col) {
        return col == 0 ? String.class : Double.class;
    }

    @Override
    public Object getValueAt(int row, int col) {
        if (col == 0) {
            switch (row) {
                case ROW_AVAIL:
                    return Utilities.getString("Disponibilidad") + " [%]";
                case ROW_USAGE:
                    return Utilities.getString("Utilizacion") + " [%]";
                default:
                    // Any row other than availability and usage is named as productivity.
                    return Utilities.getString("Productividad") + units;
            }
        }
        // Column 1 reads slot 0, the accumulated value, and column 2 reads period 0.
        return data[row][col - 1];
    }

    @Override
    public void setValueAt(Object value, int row, int col) {
        if (col == 0) {
            return;
        }
        // Non-numeric values are stored as null; editing availability or usage does not recompute
        // productivity.
        data[row][col - 1] = ProductionTableModel.toDouble(value);
        fireTableCellUpdated(row, col);
    }
}
