package cl.cgs.rmes.utilities.components.rmestable.column;

import cl.cgs.rmes.utilities.components.rmestable.RmesTableRegister;
import cl.cgs.rmes.utilities.components.rmestable.renderer.RmesCellRenderer;

import javax.swing.JTable;

/**
 * Columna de solo lectura cuyo renderer esta en un registro bajo una clave; without a register or
 * a renderer under the key it shows the value as text.
 *
 * @param <T> tipo de fila
 */
public abstract class RmesTableColumnSimple<T> extends RmesTableColumnBasic<T> {

    /**
     * May be null; only the column's own renderer is used then.
     */
    private final RmesTableRegister register;
    private final String regKey;

    public RmesTableColumnSimple(String name, RmesTableRegister register, String regKey) {
        super(name);
        this.register = register;
        this.regKey = regKey;
    }

    protected RmesTableRegister getRegister() {
        return register;
    }

    protected String getRegKey() {
        return regKey;
    }

    @Override
    public RmesCellRenderer loadRenderer(T row, JTable table, Object value, boolean isSelected, boolean hasFocus,
            int rowIndex, int columnIndex) {
        // Looked up on every paint, so a renderer registered later shows at the next repaint. The
        // register wins, then setRenderer, then the default label.
        RmesCellRenderer renderer = register != null ? register.getRegRender().get(regKey) : null;
        return renderer != null ? renderer
                : super.loadRenderer(row, table, value, isSelected, hasFocus, rowIndex, columnIndex);
    }
}
