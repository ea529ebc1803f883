/*
 * Draws date cells by asking a DateCellFormatter for the text, alignment and default background,
 * and reuses one opaque, plain-font JLabel for each cell.
 */
package cl.cgs.rmes.ide.cell.renderer;

import cl.cgs.rmes.ide.cell.formatter.DateCellFormatter;
import cl.cgs.rmes.utilities.table.TableUtilities;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

public class DateCellRenderer implements TableCellRenderer {

	protected JLabel label;
	protected  DateCellFormatter formatter;
	    
    public DateCellRenderer(DateCellFormatter formatter) {
        this.formatter = formatter;
        label =  new JLabel();
        label.setOpaque(true);
        label.setFont(label.getFont().deriveFont(Font.PLAIN));
    }

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus , int rowIndex, int columnIndex) {
    	// The value is passed straight to the formatter, so handling of null or unexpected types
    	// is left to it.
    	String  strValue = formatter.format(value);
        label.setText(strValue);
        label.setIcon(null);
        label.setHorizontalAlignment(this.formatter.getHorizontalAlignment());

        // Unlike the numeric renderers, the fallback color is the formatter's background rather
        // than the table's.
        Color color = TableUtilities.getColor(table, rowIndex, columnIndex, isSelected, hasFocus, this.formatter.getBackgroundColor());
        label.setBackground(color);
        return label;
    }
}
