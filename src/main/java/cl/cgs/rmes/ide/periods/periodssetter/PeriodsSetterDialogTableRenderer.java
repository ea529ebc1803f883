/*
 * Formats each cell by the runtime type of its value before handing it to the default renderer.
 * Dates become centred text in the program's date format, and doubles get two decimals and align
 * right. Other numbers keep their value but also align right, and everything else aligns left.
 * Because one component is reused for every cell, alignment and background are set again on each
 * call.
 */
package cl.cgs.rmes.ide.periods.periodssetter;

import cl.cgs.rmes.utilities.RmesNumberFormat;
import cl.cgs.rmes.utilities.date.DateFormatRmes;

import java.awt.Color;
import java.awt.Component;
import java.util.Date;

import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Dates in the program's date format, numbers right-aligned, and every other row shaded.
 */
public class PeriodsSetterDialogTableRenderer extends DefaultTableCellRenderer {

    private static final Color STRIPE = new Color(240, 244, 250);

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        Object shown = value;
        int align = SwingConstants.LEFT;
        if (value instanceof Date) {
            shown = DateFormatRmes.getInstance().format((Date) value);
            align = SwingConstants.CENTER;
        } else if (value instanceof Double) {
            shown = RmesNumberFormat.format(2, (Double) value);
            align = SwingConstants.RIGHT;
        } else if (value instanceof Number) {
            align = SwingConstants.RIGHT;
        }
        super.getTableCellRendererComponent(table, shown, isSelected, hasFocus, row, column);
        setHorizontalAlignment(align);
        // Selected rows keep the selection colour set by the superclass. Other rows alternate,
        // with even rows white and odd rows taking the stripe colour.
        if (!isSelected) {
            setBackground(row % 2 == 0 ? Color.WHITE : STRIPE);
        }
        return this;
    }
}
