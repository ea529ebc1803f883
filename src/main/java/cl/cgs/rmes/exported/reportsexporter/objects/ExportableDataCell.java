package cl.cgs.rmes.exported.reportsexporter.objects;

import cl.cgs.rmes.ide.cell.manager.ICellManager;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JTable;

/**
 * A data cell of an exported table, with the width and wrapping the HTML and PDF layouts use.
 */
public class ExportableDataCell implements IExportableCell {

    private Object value;
    private final ICellManager manager;
    private Color cellColor;
    private String cellWidth;
    private boolean noWrap;

    /**
     * The colour and width start null and noWrap false until their setters are called.
     */
    public ExportableDataCell(Object value, ICellManager manager) {
        this.value = value;
        this.manager = manager;
    }

    @Override
    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
    }

    @Override
    public ICellManager getManager() {
        return manager;
    }

    @Override
    public Color getCellColor() {
        return cellColor;
    }

    /**
     * Takes the background the table's renderer gives the cell, so the export shows the same
     * colours as the screen.
     */
    public void setCellColor(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        // The value passed here only goes to the renderer; it does not replace the cell's value.
        Component c = table.getCellRenderer(row, column).getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        // The colour is taken once, at this call; later changes to the renderer do not reach the
        // cell.
        this.cellColor = c.getBackground();
    }

    public String getCellWidth() {
        return cellWidth;
    }

    public void setCellWidth(String cellWidth) {
        this.cellWidth = cellWidth;
    }

    public boolean isNoWrap() {
        return noWrap;
    }

    public void setNoWrap(boolean noWrap) {
        this.noWrap = noWrap;
    }
}
