package cl.cgs.production.ui.model;

import cl.cgs.rmes.historicCoreImpl.metric.ISsMetric;

/**
 * One row of values of a production table, one column per period. A row can be filled from
 * metrics (the row decides which indicator of the metric it keeps) or from plain values.
 */
public interface IRowData {

    Object getValueAt(int columnIndex);

    Class getColumnClassAt(int columnIndex);

    /**
     * The value as a double; NaN when the column does not hold a Double.
     */
    double getDoubleValueAt(int columnIndex);

    /**
     * The value as an int; 0 when the column does not hold an Integer.
     */
    int getIntegerValueAt(int columnIndex);

    String getStringValueAt(int columnIndex);

    /**
     * Stores in the column the value the row's indicator takes from the metric.
     */
    void setValueAt(int columnIndex, ISsMetric metric);

    /**
     * The object is stored as given, so the typed getters return NaN or 0 unless it is a Double or
     * an Integer.
     */
    void setValueAt(int columnIndex, Object value);

    /**
     * Fills the row from one metric.
     */
    void setValue(ISsMetric metric);
}
