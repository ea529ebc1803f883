/*
 * Swing table renderer that shows a Boolean cell as one of two configured strings. The text is
 * left-aligned, and the background comes from TableUtilities.getColor for the cell's selection and
 * focus state. The two factories supply the string pairs from Keys.
 */
package cl.cgs.rmes.ide.cell.renderer;

import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.table.TableUtilities;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.TableCellRenderer;

public class BooleanCellRenderer implements TableCellRenderer {

    /**
     * One label is shared by every cell this renderer paints, so each call must reset its text,
     * icon and alignment.
     */
    protected JLabel label;

    private String trueVal;
    
    private String falseVal;


    public BooleanCellRenderer(String trueVal, String falseVal) {
        this.trueVal = trueVal;
        this.falseVal = falseVal;
        label = new JLabel();
        // JLabel is transparent by default, and without this the background color would not be
        // painted.
        label.setOpaque(true);
        label.setFont(label.getFont().deriveFont(Font.PLAIN));
    }


    @Override
    public Component getTableCellRendererComponent(JTable table, Object value,
            boolean isSelected, boolean hasFocus,
            int row, int column) {

        label.setText((Boolean) value ? trueVal : falseVal);
        label.setIcon(null);
        label.setHorizontalAlignment(SwingConstants.LEFT);

        Color color = TableUtilities.getColor(table, row, column, isSelected, hasFocus, table.getBackground());
        label.setBackground(color);

        return label;
    }

    public static BooleanCellRenderer buildTrueFalse() {
        return new BooleanCellRenderer(Keys.Verdadero, Keys.Falso);
    }

    public static BooleanCellRenderer buildYesNo() {
        return new BooleanCellRenderer(Keys.Si, Keys.No);
    }
}
