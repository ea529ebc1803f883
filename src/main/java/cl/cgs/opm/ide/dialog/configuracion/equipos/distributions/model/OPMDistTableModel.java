/*
 * Holds the read-only two-column Property/Value table that summarizes one continuous distribution.
 * setData rebuilds the whole row list from the distribution: name, its parameters, then lower and
 * upper bound and lower and upper limit, all stored as display strings. The JTable reads rows
 * through getRowCount and getValueAt. setData and setNullData raise no table event, so the caller
 * must call fireTableDataChanged afterwards.
 */
package cl.cgs.opm.ide.dialog.configuracion.equipos.distributions.model;

import cl.cgs.math.distributions.continuous.IContinuousDistribution;
import cl.cgs.opm.plugin.OPMKeys;
import cl.cgs.rmes.utilities.RmesNumberFormat;

import java.util.ArrayList;
import java.util.List;

import javax.swing.table.DefaultTableModel;

public class OPMDistTableModel extends DefaultTableModel {

    private String[] columnNames = new String[]{"Propiedad", "Valor"};
    private List<OPMResumeRow> rowList;

    @Override
    public int getRowCount() {
        // rowList stays null until setData or setNullData runs, so the null check keeps the count
        // at 0 before any data arrives.
        return rowList == null ? 0 : rowList.size();
    }

    @Override
    public int getColumnCount() {
        return columnNames.length;
    }

    @Override
    public boolean isCellEditable(int rowIndex, int columnIndex) {
        return false;
    }

    @Override
    public Object getValueAt(int rowIndex, int columnIndex) {
        // Reached only when a cell is requested while no rows exist, since getRowCount then
        // reports 0; it returns placeholders instead of indexing the empty list.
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
     * Leaves an empty list rather than null, so getRowCount gives 0; the view updates only after
     * the caller fires a change event.
     */
    public void setNullData() {
        rowList = new ArrayList<OPMResumeRow>(10);
    }

    public void setData(IContinuousDistribution dist) {
        // Replaces, not appends, so each call shows only the given distribution. Row count is 1 +
        // parameter count + 4; a distribution with 2 parameters yields 7 rows.
        rowList = new ArrayList<OPMResumeRow>(10);
        rowList.add(new OPMResumeRow(OPMKeys.Distribucion, dist.getName()));
        int n = dist.getParametersCount();
        String[] parNames = dist.getOrdererParameterNames();
        double[] pars = dist.getParameters();
        // Walks the first n entries of the ordered names and values together, so both arrays must
        // hold at least getParametersCount entries.
        for (int i = 0; i < n; i++) {
            double value = pars[i];
            String valueStr = RmesNumberFormat.format(4, value);
            rowList.add(new OPMResumeRow(parNames[i], valueStr));
        }
        double lb = dist.getLowerBound();
        double ub = dist.getUpperBound();
        rowList.add(new OPMResumeRow(OPMKeys.Limite_Inferior, RmesNumberFormat.format(4, lb)));
        rowList.add(new OPMResumeRow(OPMKeys.Limite_Superior, RmesNumberFormat.format(4, ub)));
        double ll = dist.getLowerLimit();
        double ul = dist.getUpperLimit();
        rowList.add(new OPMResumeRow(OPMKeys.Borde_Inferior, RmesNumberFormat.format(4, ll)));
        rowList.add(new OPMResumeRow(OPMKeys.Borde_Superior, RmesNumberFormat.format(4, ul)));
    }

    /**
     * A non-static inner class whose fields the outer model reads directly; one instance per table
     * row.
     */
    private class OPMResumeRow {

        private String poskey;
        private String value;

        private OPMResumeRow(String poskey, String value) {
            this.poskey = poskey;
            this.value = value;
        }
    }


}
