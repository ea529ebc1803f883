/*
 * Backs a two-column Swing table whose rows are a fixed array of estimator keys set at
 * construction. The second column is read from a replaceable map of estimator key to data bean, so
 * callers swap the map with setMap and then fire a table change to make the view re-read it.
 */
package cl.cgs.histreliability.uiv2;

import cl.cgs.rmes.utilities.Keys;

import java.util.HashMap;
import java.util.Map;

import javax.swing.table.AbstractTableModel;

public class HRPanelFitterDistributionTableModel extends AbstractTableModel {

    private String[] colNames;
    private HREstimatorKey[] rows;
    private Map<HREstimatorKey, HRDataBean> map = new HashMap<HREstimatorKey, HRDataBean>();

    public HRPanelFitterDistributionTableModel(String tsvName, HREstimatorKey[] rows) {
        this.rows = rows;
        colNames = new String[]{Keys.Distribucion, tsvName};
    }

    public void setMap(Map<HREstimatorKey, HRDataBean> map) {
        this.map = map;
    }

    public Map<HREstimatorKey, HRDataBean> getMap() {
        return map;
    }

    @Override
    public int getRowCount() {
        return rows.length;
    }

    @Override
    public int getColumnCount() {
        return colNames.length;
    }

    @Override
    public String getColumnName(int column) {
        return colNames[column];
    }

    @Override
    public Class<?> getColumnClass(int columnIndex) {
        return Object.class;
    }

    @Override
    public Object getValueAt(int rowIndex, int columnIndex) {
        HREstimatorKey estimator = rows[rowIndex];
        // Column 0 is the estimator name. Any other column shows the bean's statistic, or the
        // Integer -1 when the estimator has no bean or the bean has no data.
        if (columnIndex == 0) {
            return estimator.getName();
        }
        HRDataBean bean = map.get(estimator);
        if (bean != null && bean.getData() != null) {
            return bean.getData().getEstadistico();
        }

        return -1;
    }

    public HRDataBean getDataBean(int mrow) {
        HREstimatorKey estimator = rows[mrow];

        // mrow is a model index. The result is null when the map is null or has no entry for that
        // estimator.
        return ((map != null) ? (map.get(estimator)) : null);
    }


}
