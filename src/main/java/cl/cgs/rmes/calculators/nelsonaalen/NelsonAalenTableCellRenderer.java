/*
 * Renders the table's Double columns by column index. Distance and duration share one
 * DataCellRenderer with DoubleCellFormatter(false), and impact uses one with
 * DoubleCellFormatter(true, true). Any other column throws a RuntimeException. Installed as the
 * table's default renderer for Double, it receives only columns 0, 3 and 6 while columns stay in
 * model order.
 */
package cl.cgs.rmes.calculators.nelsonaalen;

import cl.cgs.rmes.ide.cell.formatter.DoubleCellFormatter;
import cl.cgs.rmes.ide.cell.renderer.DataCellRenderer;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

public class NelsonAalenTableCellRenderer implements TableCellRenderer {

    private static final int COL_DISTANCE = 0;
    private static final int COL_DURATION = 3;
    private static final int COL_IMPACT = 6;
    /**
     * Each renderer is created once and reused for every matching cell.
     */
    private final DataCellRenderer cellRendererDuration = new DataCellRenderer(new DoubleCellFormatter(false));
    private final DataCellRenderer cellRendererImpact = new DataCellRenderer(new DoubleCellFormatter(true, true));

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        switch (column) {
            case COL_DISTANCE:
                return cellRendererDuration.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
            case COL_DURATION:
                return cellRendererDuration.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
            case COL_IMPACT:
                return cellRendererImpact.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
            default:
                throw new RuntimeException("Solo se reciben las columnas 1 y 4, cualquier otra corresponde a un error");
        }
    } 
}
