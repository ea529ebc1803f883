/*
 * A JTable cell renderer that formats Number values with RmesNumberFormat, to the number of
 * decimals given at construction. Any other non-null value shows its toString.
 */
package cl.cgs.criticalanalysis.ide.model;

import cl.cgs.rmes.utilities.RmesNumberFormat;

import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Shows numbers right aligned with a fixed number of decimals; empty cells stay blank.
 */
public class DoubleTableRenderer extends DefaultTableCellRenderer {

    private static final long serialVersionUID = 1L;

    private final int decimals;

    public DoubleTableRenderer(int decimals) {
        this.decimals = decimals;
        setHorizontalAlignment(SwingConstants.RIGHT);
    }

    @Override
    protected void setValue(Object value) {
        // Every Number subtype, Integer included, is widened to double before formatting.
        if (value instanceof Number) {
            setText(RmesNumberFormat.format(decimals, ((Number) value).doubleValue()));
        } else {
            setText(value != null ? value.toString() : "");
        }
    }
}
