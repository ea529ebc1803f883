/*
 * Turns a cell value into text and shows it in one shared label. format gives the text (empty for
 * null, else the converter's result or toString), and getComponent styles the label: bold or plain
 * font, the set colors or the look-and-feel selection colors, and the focus border or a plain
 * 2-pixel side padding. Because every cell reuses the same label, each call resets all of that
 * styling.
 */
package cl.cgs.rmes.utilities.table;

import cl.cgs.rmes.utilities.converter.IConverter;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.table.TableCellRenderer;

/**
 * Renderer de celdas como etiqueta: el valor se pasa a texto con el convertidor (o toString) y se
 * alinea segun align (constantes de SwingConstants).
 */
public class LabelCellRenderer implements TableCellRenderer {

    @SuppressWarnings("rawtypes")
    private final IConverter converter;
    private final JLabel label;
    /**
     * Colors and weight for unselected cells; selected cells ignore them in favour of the table
     * selection colors.
     */
    private Color bgColor = Color.WHITE;
    private Color fgColor = Color.BLACK;
    private boolean bold = false;

    public LabelCellRenderer() {
        this(null, SwingConstants.LEFT);
    }

    @SuppressWarnings("rawtypes")
    public LabelCellRenderer(IConverter converter) {
        this(converter, SwingConstants.LEFT);
    }

    @SuppressWarnings("rawtypes")
    public LabelCellRenderer(IConverter converter, int align) {
        this.converter = converter;
        this.label = new JLabel();
        this.label.setOpaque(true);
        // Padding so text does not touch the cell edges; getComponent restores it whenever the
        // cell has no focus.
        this.label.setBorder(BorderFactory.createEmptyBorder(0, 2, 0, 2));
        this.label.setHorizontalAlignment(align);
    }

    public void setAlign(int align) {
        label.setHorizontalAlignment(align);
    }

    public void setBgColor(Color bgColor) {
        this.bgColor = bgColor;
    }

    public void setFgColor(Color fgColor) {
        this.fgColor = fgColor;
    }

    public void activeFontBold(boolean bold) {
        this.bold = bold;
    }

    public Component getComponent(String text, boolean isSelected) {
        return getComponent(text, isSelected, false);
    }

    public Component getComponent(String text, boolean isSelected, boolean hasFocus) {
        label.setText(text);
        Font font = label.getFont();
        // deriveFont keeps family and size and changes only the style, so turning bold off goes
        // back to plain.
        if (font != null) {
            label.setFont(font.deriveFont(bold ? Font.BOLD : Font.PLAIN));
        }
        // Selected cells use the look-and-feel selection colors, overriding the colors set on this
        // renderer.
        if (isSelected) {
            label.setBackground(UIManager.getColor("Table.selectionBackground"));
            label.setForeground(UIManager.getColor("Table.selectionForeground"));
        } else {
            label.setBackground(bgColor);
            label.setForeground(fgColor);
        }
        // The focused cell gets the table's focus border, which replaces the padding until the
        // next unfocused call.
        if (hasFocus) {
            label.setBorder(UIManager.getBorder("Table.focusCellHighlightBorder"));
        } else {
            label.setBorder(BorderFactory.createEmptyBorder(0, 2, 0, 2));
        }
        return label;
    }

    /**
     * Como {@link #getComponent(String, boolean, boolean)}. Los llamadores pasan ademas
     * table.isCellEditable(row, column); una etiqueta se ve igual sea o no editable la celda.
     */
    public Component getComponent(String text, boolean isSelected, boolean hasFocus, boolean editable) {
        return getComponent(text, isSelected, hasFocus);
    }

    @SuppressWarnings("unchecked")
    public String format(Object value) {
        if (value == null) {
            return "";
        }
        // Example: with no converter, an Integer 42 shows as "42"; with one, the converter decides
        // the text.
        if (converter != null) {
            return converter.format(value);
        }
        return value.toString();
    }

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
            boolean hasFocus, int row, int column) {
        // Rendering through the table always goes by format, so null cells show as empty text.
        return getComponent(format(value), isSelected, hasFocus);
    }
}
