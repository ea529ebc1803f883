package cl.cgs.rmes.calculators.auuehist;

import cl.cgs.rmes.ide.cell.manager.TendencyCellManager;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

/**
 * Muestra el factor de tendencia (entero) de un subsistema con la imagen de tendencia, igual que
 * la columna de tendencia de las exportaciones.
 */
public class AUUETendencyTableCellRenderer implements TableCellRenderer {

    /**
     * One delegate renderer is created per instance. Every call goes to it with the arguments
     * unchanged.
     */
    private final TableCellRenderer renderer = new TendencyCellManager().getTableCellRenderer();

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
            boolean hasFocus, int row, int column) {
        return renderer.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
    }
}
