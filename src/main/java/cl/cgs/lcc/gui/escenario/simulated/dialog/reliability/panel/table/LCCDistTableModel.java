/*
 * Table model listing a continuous distribution's properties as two text columns, property name
 * and value. setData rebuilds the row list from the distribution's name, its ordered parameters,
 * its lower and upper bounds and its lower and upper limits, formatting each number with
 * RmesNumberFormat. Until setData or setNullData is called the list is null, and both states
 * report zero rows to the table.
 */
package cl.cgs.lcc.gui.escenario.simulated.dialog.reliability.panel.table;

import cl.cgs.math.distributions.continuous.IContinuousDistribution;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.RmesNumberFormat;

import java.util.ArrayList;
import java.util.List;

import javax.swing.table.DefaultTableModel;

public class LCCDistTableModel extends DefaultTableModel {

    /**
     * Fixed headers; getColumnCount derives from this array's length, so the model always has two
     * columns.
     */
    private String[] columnNames = {"Propiedad", "Valor"};

    /**
     * Null before the first setData or setNullData; getRowCount treats null as zero rows.
     */
    private List<OPMResumeRow> rowList;

    @Override
    public int getRowCount() {
        return (rowList == null) ? 0 : rowList.size();
    }

    @Override
    public int getColumnCount() {
        return columnNames.length;
    }

    @Override
    public Object getValueAt(int rowIndex, int columnIndex) {
        // Guards direct calls made while there are no rows: column 0 yields an empty string and
        // column 1 yields NaN, without indexing the list.
        if (rowList == null || rowList.isEmpty()) {
            switch (columnIndex) {
                case 0:
                    return "";
                case 1:
                    return Double.NaN;
                default:
                    throw new RuntimeException("Columna desconocida: " + columnIndex);
            }
        }

        // A rowIndex outside the list makes List.get throw IndexOutOfBoundsException.
        OPMResumeRow row = rowList.get(rowIndex);

        switch (columnIndex) {
            case 0:
                return row.poskey;
            case 1:
                return row.value;
            default:
                throw new RuntimeException("Columna desconocida: " + columnIndex);
        }
    }

    @Override
    public String getColumnName(int columnIndex) {
        return columnNames[columnIndex];
    }

    @Override
    public Class<?> getColumnClass(int columnIndex) {
        switch (columnIndex) {
            case 0:
                return String.class;
            case 1:
                return String.class;
            default:
                throw new RuntimeException("Columna desconocida: " + columnIndex);
        }
    }

    /**
     * Leaves an empty list, so getRowCount returns 0. Neither this method nor setData fires a
     * model event, so the caller must notify the table.
     */
    public void setNullData() {
        this.rowList = new ArrayList<>(10);
    }

    /**
     * Rows come in a fixed order: name, then n parameters, then two bounds, then two limits,
     * giving n + 5 rows; a two-parameter distribution yields 7. The initial capacity of 10 does
     * not cap the size.
     */
    public void setData(IContinuousDistribution dist) {
        this.rowList = new ArrayList<>(10);

        this.rowList.add(new OPMResumeRow(Keys.Distribucion, dist.getName()));

        int n = dist.getParametersCount();
        String[] parNames = dist.getOrdererParameterNames();
        double[] pars = dist.getParameters();

        // Relies on parNames and pars holding at least n entries; a shorter array throws
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < n; i++) {
            double value = pars[i];
            String valueStr = RmesNumberFormat.format(4, value);

            this.rowList.add(new OPMResumeRow(parNames[i], valueStr));
        }

        double lb = dist.getLowerBound();
        double ub = dist.getUpperBound();

        this.rowList.add(new OPMResumeRow(Keys.get("Limite_Inferior"), RmesNumberFormat.format(4, lb)));
        this.rowList.add(new OPMResumeRow(Keys.get("Limite_Superior"), RmesNumberFormat.format(4, ub)));

        double ll = dist.getLowerLimit();
        double ul = dist.getUpperLimit();

        this.rowList.add(new OPMResumeRow(Keys.get("Borde_Inferior"), RmesNumberFormat.format(4, ll)));
        this.rowList.add(new OPMResumeRow(Keys.get("Borde_Superior"), RmesNumberFormat.format(4, ul)));
    }

    /**
     * Holds one row's label and its already formatted text, which is why getColumnClass reports
     * String for both columns.
     */
    private class OPMResumeRow {

        /**
         * Nombre de la propiedad
         */
        private String poskey;

        /**
         * Valor de la propiedad
         */
        private String value;

        private OPMResumeRow(String poskey, String value) {
            this.poskey = poskey;
            this.value = value;
        }
    }
}
