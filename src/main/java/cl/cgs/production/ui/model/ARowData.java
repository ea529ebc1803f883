/*
 * Gives typed read access over the untyped getValueAt and getColumnClassAt that subclasses supply,
 * turning a type mismatch into a neutral fallback value, and gives the write methods empty bodies
 * so read-only rows need not override them.
 */
package cl.cgs.production.ui.model;

import cl.cgs.rmes.historicCoreImpl.metric.ISsMetric;

public abstract class ARowData implements IRowData {

    public double getDoubleValueAt(int columnIndex) {
        // The thrown exception only routes to the catch: a column whose declared class is not
        // Double, or whose value is not a Number, yields NaN instead.
        try {
            if (!getColumnClassAt(columnIndex).equals(Double.class)) {
                throw new ClassCastException("El objeto de la columna " + columnIndex + " es de tipo " + getColumnClassAt(columnIndex));
            }
            return ((Number) getValueAt(columnIndex)).doubleValue();
        } catch (ClassCastException e) {
            return Double.NaN;
        }
    }
    
    public int getIntegerValueAt(int columnIndex) {
        try {
            if (!getColumnClassAt(columnIndex).equals(Integer.class)) {
                throw new ClassCastException("El objeto de la columna " + columnIndex + " es de tipo "+getColumnClassAt(columnIndex));
            }
            return  ((Number) getValueAt(columnIndex)).intValue();
        } catch (ClassCastException e) {
            return 0;
        }
    }
    
    public String getStringValueAt(int columnIndex) {
        return getValueAt(columnIndex).toString();
    }

    public void setValueAt(int columnIndex, ISsMetric metric) {
    }

    public void setValueAt(int columnIndex, Object value) {
    }

    public void setValue(ISsMetric metric) {
    }

}
