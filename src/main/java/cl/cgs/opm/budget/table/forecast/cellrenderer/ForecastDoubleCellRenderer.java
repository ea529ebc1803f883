package cl.cgs.opm.budget.table.forecast.cellrenderer;

import cl.cgs.opm.budget.table.forecast.ForecastTableModel;
import cl.cgs.opm.budget.table.forecast.cell.ForecastDoubleCell;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Renderer of the forecast table: the indicator column shows the Real / Budget / Anterior
 * captions, and each day or month cell its three stacked values; empty day or month cells keep
 * the same three-row shape.
 */
public class ForecastDoubleCellRenderer extends DefaultTableCellRenderer {

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        // A real cell value wins over the column position checks below.
        if (value instanceof ForecastDoubleCell) {
            return new ForecastDoubleCellComponent((ForecastDoubleCell) value);
        }
        // The column before the first day holds the indicator captions; from there on, a value
        // that is not a cell draws an empty three-row cell.
        if (column == ForecastTableModel.FIRSTDAY - 2) {
            return new ForecastDoubleCellComponentHeader();
        }
        if (column >= ForecastTableModel.FIRSTDAY - 1) {
            return new ForecastDoubleCellComponent(new ForecastDoubleCell());
        }
        // Columns left of the captions keep the default rendering.
        return super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
    }
}
