package cl.cgs.rmes.calculators.criticalanalysis;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.utilities.components.rmestable.renderer.RmesCellRenderer;
import cl.cgs.rmes.utilities.converter.DoubleRmesConverter;

import java.awt.Color;

import javax.swing.JTable;

/**
 * Column of fractions between 0 and 1 shown as percentages. A value outside that range, which a
 * fraction cannot take, is shown in red.
 */
public abstract class CAPColumnPercentual extends CAPColumn {

    private static final Color OUT_OF_RANGE = Color.RED;

    public CAPColumnPercentual(String name, DoubleRmesConverter converter) {
        super(name, converter);
    }

    @Override
    public RmesCellRenderer loadRenderer(Subsystem row, JTable table, Object value, boolean isSelected,
            boolean hasFocus, int rowIndex, int columnIndex) {
        // Exactly 0 and 1 are in range; null and non-numbers never turn red.
        boolean outOfRange = value instanceof Number
                && (((Number) value).doubleValue() < 0 || ((Number) value).doubleValue() > 1);
        // Passing null on every in-range cell clears the red left by an earlier cell on the shared
        // renderer.
        return getRenderer().set("fgColor", outOfRange ? OUT_OF_RANGE : null);
    }
}
