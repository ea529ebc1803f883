/*
 * Holds one double per period for a row, with the indicator turning each incoming metric into the
 * stored number; every column reports Double so typed reads succeed.
 */
package cl.cgs.production.ui.model;

import cl.cgs.rmes.historicCore.indicator.AIndicator;
import cl.cgs.rmes.historicCoreImpl.metric.ISsMetric;

public class PeriodicRow extends ARowData {
    
    private AIndicator type;
    protected double[] data;

    public PeriodicRow(int periods, AIndicator type) {
        this.type = type;
        this.data = new double[periods];
    }

    public Object getValueAt(int columnIndex) {
        // Reads past the last period give 0.0, while writes there throw, because setValueAt
        // indexes the array directly.
        if (columnIndex < data.length) {
            return data[columnIndex];
        } else {
            return 0.0;
        }
    }

    public Class getColumnClassAt(int column) {
        return Double.class;
    }

    @Override
    public void setValueAt(int columnIndex, ISsMetric metric) {
        setValueAt(columnIndex, type.getValue(metric));
    }

    @Override
    public void setValueAt(int columnIndex, Object value) {
        double val = ((Number) value).doubleValue();
        data[columnIndex] = val;
    }

    public int size() {
        return data.length;
    }

}
