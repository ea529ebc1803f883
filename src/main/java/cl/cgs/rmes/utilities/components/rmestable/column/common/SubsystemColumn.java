/*
 * A read-only column that shows the name of each Subsystem row and draws every cell with its own
 * left-aligned label renderer.
 */
package cl.cgs.rmes.utilities.components.rmestable.column.common;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.components.rmestable.column.RmesTableColumnSimple;
import cl.cgs.rmes.utilities.components.rmestable.renderer.RmesCellRenderer;
import cl.cgs.rmes.utilities.components.rmestable.renderer.RmesCellRendererLabel;

import javax.swing.JTable;
import javax.swing.SwingConstants;

/**
 * Columna con el nombre del subsistema de cada fila.
 */
public class SubsystemColumn extends RmesTableColumnSimple<Subsystem> {

    private final RmesCellRendererLabel renderer = new RmesCellRendererLabel();

    public SubsystemColumn() {
        // The column has no register and no key, so the parent's registry lookup is not used.
        super(Keys.Subsistema, null, null);
        renderer.set("align", SwingConstants.LEFT);
    }

    @Override
    public Object getValue(Subsystem row, int rowIndex, int colIndex) {
        // The row must not be null.
        return row.getName();
    }

    @Override
    public RmesCellRenderer loadRenderer(Subsystem row, JTable table, Object value, boolean isSelected,
            boolean hasFocus, int rowIndex, int columnIndex) {
        // The same renderer instance serves every cell, so an option set on it changes all the
        // rows.
        return renderer;
    }
}
