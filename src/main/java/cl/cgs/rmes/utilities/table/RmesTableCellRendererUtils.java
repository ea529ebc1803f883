package cl.cgs.rmes.utilities.table;

import cl.cgs.rmes.utilities.converter.StringConverter;

import javax.swing.SwingConstants;
import javax.swing.table.TableCellRenderer;

/**
 * Renderers comunes de las tablas.
 */
public class RmesTableCellRendererUtils {

    private RmesTableCellRendererUtils() {
    }

    /**
     * Texto alineado a la izquierda.
     */
    public static TableCellRenderer createDefaultRenderer() {
        // Each call returns a new renderer, so tables do not share label state.
        return new LabelCellRenderer(new StringConverter(), SwingConstants.LEFT);
    }
}
