/*
 * Table model that lists the properties of one continuous distribution as label and value rows:
 * its name, each parameter, then two bounds and two limits, all as text. setData rebuilds the row
 * list from a distribution. It does not notify listeners, so the caller fires the change, as the
 * container panel does. Before the first setData, or after setNullData, the model reports no rows.
 */
package cl.cgs.pos.ide.main;

import cl.cgs.math.distributions.continuous.IContinuousDistribution;
import cl.cgs.pos.utilities.POSKey;
import cl.cgs.rmes.utilities.RmesNumberFormat;

import java.util.ArrayList;
import java.util.List;

import javax.swing.table.AbstractTableModel;

public class POSDistTableModel extends AbstractTableModel {

    /**
     * Fixed column labels, so the table always has exactly two columns.
     */
    private String[] columnNames = { "Propiedad", "Valor" };
    private List<POSResumeRow> rowList;

    @Override
    public int getRowCount() {
        // Reports zero rows while rowList is still null, which is its state before the first
        // setData.
        return rowList == null ? 0 : rowList.size();
    }

    @Override
    public int getColumnCount() {
        return columnNames.length;
    }

    @Override
    public Object getValueAt(int rowIndex, int columnIndex) {
        // The empty and null branches return placeholders instead of indexing the list.
        // getRowCount reports 0 in both cases, so a table reaches them only by asking for rows it
        // was not given.
        if (rowList != null) {
            if (!rowList.isEmpty()) {
                POSResumeRow row = rowList.get(rowIndex);
                switch (columnIndex) {
                    case 0: return row.poskey;
                    case 1: return row.value;
                    default: throw new RuntimeException("Columna desconocida: " + columnIndex);
                }
            } else {
                switch (columnIndex) {
                    case 0: return "";
                    case 1: return Double.NaN;
                    default: throw new RuntimeException("Columna desconocida: " + columnIndex);
                }
            }
        } else {
            switch (columnIndex) {
                case 0: return "";
                case 1: return Double.NaN;
                default: throw new RuntimeException("Columna desconocida: " + columnIndex);
            }
        }
    }

    @Override
    public String getColumnName(int columnIndex) {
        return columnNames[columnIndex];
    }

    @Override
    public Class<?> getColumnClass(int columnIndex) {
        switch (columnIndex) {
            case 0: return String.class;
            // Both columns are text because setData formats every number before storing it.
            case 1: return String.class;
            default: throw new RuntimeException("Columna desconocida: " + columnIndex);
        }
    }

    public void setNullData() {
        // Empties the rows without notifying listeners. The caller must fire a table change for
        // the display to update.
        rowList = new ArrayList<>(10);
    }

    /**
     * Builds the rows in a fixed order: name, parameters, lower and upper bound, lower and upper
     * limit. A distribution with two parameters therefore gives 1 + 2 + 4 = 7 rows. dist must not
     * be null.
     */
    public void setData(IContinuousDistribution dist) {
        rowList = new ArrayList<>(10);
        rowList.add(new POSResumeRow(POSKey.Distribucion, dist.getName()));
        int n = dist.getParametersCount();
        String[] parNames = dist.getOrdererParameterNames();
        double[] pars = dist.getParameters();
        // Parameter names and values are paired by index. The loop runs getParametersCount times,
        // so both arrays must hold at least that many entries.
        for (int i=0; i < n; i++) {
            double value = pars[i];
            String valueStr = RmesNumberFormat.format(4, value);
            rowList.add(new POSResumeRow(parNames[i], valueStr));
        }
        double lb = dist.getLowerBound();
        double ub = dist.getUpperBound();
        rowList.add(new POSResumeRow(POSKey.Limite_Inferior, RmesNumberFormat.format(4, lb)));
        rowList.add(new POSResumeRow(POSKey.Limite_Superior, RmesNumberFormat.format(4, ub)));
        double ll = dist.getLowerLimit();
        double ul = dist.getUpperLimit();
        rowList.add(new POSResumeRow(POSKey.Borde_Inferior, RmesNumberFormat.format(4, ll)));
        rowList.add(new POSResumeRow(POSKey.Borde_Superior, RmesNumberFormat.format(4, ul)));
    }

    /**
     * Holds one table row: the property label in column 0 and its formatted value in column 1.
     */
    private class POSResumeRow {

        private String poskey;
        private String value;

        private POSResumeRow(String poskey, String value) {
            this.poskey = poskey;
            this.value = value;
        }

    }


}
