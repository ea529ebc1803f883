package cl.cgs.rmes.calculators.statisticshist;

import cl.cgs.rmes.ide.cell.manager.TendencyCellManager;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

/**
 * Renders the tendency column of the trend table (an Integer: rising, steady or falling) with the
 * same arrow images as the tendency cells of the other tables.
 */
public class MTHTendencyTableCellRenderer implements TableCellRenderer {

    /**
     * Created once per renderer and reused for every cell, so all tendency cells share one
     * delegate.
     */
    private final TableCellRenderer delegate = new TendencyCellManager().getTableCellRenderer();

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
            boolean hasFocus, int row, int column) {
        return delegate.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
    }
}
