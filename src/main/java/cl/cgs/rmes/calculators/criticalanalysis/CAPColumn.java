/*
 * Base for the numeric columns of the critical-analysis tables. Subclasses supply getValue for
 * each subsystem, and the column shows it through one shared renderer set up with the converter
 * and right alignment. Sorting uses a numeric comparator rather than the displayed text.
 */
package cl.cgs.rmes.calculators.criticalanalysis;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.utilities.components.rmestable.column.RmesTableColumnBasic;
import cl.cgs.rmes.utilities.components.rmestable.renderer.RmesCellRenderer;
import cl.cgs.rmes.utilities.converter.IConverter;

import java.util.Comparator;

import javax.swing.JTable;
import javax.swing.SwingConstants;

/**
 * Read-only numeric column of the critical-analysis tables: subclasses give the value of each
 * subsystem, shown right-aligned through the column's converter and sorted by number.
 */
public abstract class CAPColumn extends RmesTableColumnBasic<Subsystem> {

    private final IConverter converter;

    public CAPColumn(String name, IConverter converter) {
        super(name);
        this.converter = converter;
        // The renderer is set up once here, and the base loadRenderer returns this same renderer
        // for every cell.
        getRenderer().converter(converter).set("align", SwingConstants.RIGHT);
    }

    public IConverter getConverter() {
        return converter;
    }

    @Override
    public abstract Object getValue(Subsystem ss, int rowIndex, int colIndex);

    @Override
    public RmesCellRenderer loadRenderer(Subsystem row, JTable table, Object value, boolean isSelected,
            boolean hasFocus, int rowIndex, int columnIndex) {
        return getRenderer();
    }

    /**
     * Numbers in ascending order; empty cells first.
     */
    @Override
    public Comparator getComparator() {
        return new Comparator<Object>() {
            @Override
            public int compare(Object o1, Object o2) {
                // Anything that is not a Number, null included, counts as negative infinity. For
                // example, null against 3.0 sorts null first, and two such cells compare equal.
                double d1 = o1 instanceof Number ? ((Number) o1).doubleValue() : Double.NEGATIVE_INFINITY;
                double d2 = o2 instanceof Number ? ((Number) o2).doubleValue() : Double.NEGATIVE_INFINITY;
                return Double.compare(d1, d2);
            }
        };
    }
}
