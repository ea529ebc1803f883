package cl.cgs.production.ui.model;

import cl.cgs.production.ui.ProductionUtils;
import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.exported.table.ATableLayer;
import cl.cgs.rmes.resources.Utilities;

import javax.swing.table.AbstractTableModel;

/**
 * Real against goal (meta) production: rows 0 meta production, 1 real production and 2 the
 * production rate (real / meta); column 0 holds the row name, column 1 the accumulated value and
 * the periods start at COLUMN_SHIFT.
 */
public class RealProductionVsGoalProductionModel extends AbstractTableModel {

    private static final long serialVersionUID = 1L;

    public static int COLUMN_SHIFT = 2;

    public static final int ROW_META = 0;
    public static final int ROW_REAL = 1;
    public static final int ROW_RATE = 2;

    private final String[] columnNames;
    /** data[row][0] is the accumulated value, data[row][i + 1] the value of period i. */
    private final Double[][] data;
    private String units = "";

    public RealProductionVsGoalProductionModel(int size, String[] columnNames) {
        this.columnNames = columnNames;
        // One extra slot per row holds the accumulated value at index 0. Example: size 12 gives 13
        // slots.
        this.data = new Double[3][size + 1];
    }

    public void initUnitSymbol(Chain chain) {
        units = " [" + ProductionUtils.getUnitSymbol(chain) + "]";
    }

    /** Meta and real production of one period (index from 0); the rate is real / meta. */
    public void setValues(int period, Double meta, Double real) {
        set(period + 1, meta, real);
    }

    public void setAccumulatedValues(Double meta, Double real) {
        set(0, meta, real);
    }

    private void set(int index, Double meta, Double real) {
        data[ROW_META][index] = meta;
        data[ROW_REAL][index] = real;
        // Example: meta 200 and real 150 give 0.75. A zero or missing meta, or a missing real,
        // leaves the rate null.
        data[ROW_RATE][index] = (meta == null || real == null || meta == 0d) ? null : real / meta;
    }

    public int getPeriodCount() {
        return columnNames.length;
    }

    public ATableLayer getLayer() {
        return new RealProductionVsGoalProductionLayer();
    }

    public int getColumnWidth(int columnIndex) {
        return columnIndex == 0 ? 200 : 90;
    }

    @Override
    public int getRowCount() {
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
                case ROW_META:
                    return Utilities.getString("Produccion_Meta") + units;
                case ROW_REAL:
                    return Utilities.getString("Produccion_Real") + units;
                default:
                    return Utilities.getString("Tasa_de_Produccion") + " [%]";
            }
        }
        return data[row][col - 1];
    }

    /** Setting meta or real production (row 0 or 1) updates the rate of that column. */
    @Override
    public void setValueAt(Object value, int row, int col) {
        // The rate row is derived from meta and real, so edits to it are ignored.
        if (col == 0 || row == ROW_RATE) {
            return;
        }
        // Column 1 maps to index 0 (accumulated) and column 2 to period 0.
        int index = col - 1;
        Double d = ProductionTableModel.toDouble(value);
        if (row == ROW_META) {
            set(index, d, data[ROW_REAL][index]);
        } else {
            set(index, data[ROW_META][index], d);
        }
        // All rows are announced, because the rate in the same column changed along with the
        // edited value.
        fireTableRowsUpdated(0, data.length - 1);
    }
}
