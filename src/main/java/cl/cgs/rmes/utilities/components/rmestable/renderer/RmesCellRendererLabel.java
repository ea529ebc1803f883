/*
 * Renders table cells through one reused JLabel: the caller configures it with set, then for each
 * cell calls render and paints the component that getComponent returns. Colours, font style and
 * converter are kept in fields that render reads on every call. Render rewrites the text, font,
 * background and foreground each time, so one cell's look does not carry into the next. Tooltip
 * and alignment go straight onto the label and stay until they are set again.
 */
package cl.cgs.rmes.utilities.components.rmestable.renderer;

import cl.cgs.rmes.utilities.converter.IConverter;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;

import javax.swing.JLabel;
import javax.swing.SwingConstants;

/**
 * Shows a cell value as text in a label; the converter formats the value (toString when none is
 * given). Options: "align" (SwingConstants value or "left", "center", "right"), "bgColor",
 * "bgSelectColor", "bgFocusColor", "fgColor", "fontStyle" (Font.BOLD, ...) and "tooltip".
 */
public class RmesCellRendererLabel implements RmesCellRenderer {

    private final JLabel label = new JLabel();
    private IConverter converter;
    private Color bgColor;
    private Color bgSelectColor;
    private Color bgFocusColor;
    private Color fgColor;
    /**
     * -1 keeps the table's font unchanged; a value of 0 or above is passed to Font.deriveFont as a
     * style, so Font.BOLD gives a bold copy of the table font.
     */
    private int fontStyle = -1;

    public RmesCellRendererLabel() {
        this(null);
    }

    public RmesCellRendererLabel(IConverter converter) {
        this.converter = converter;
        // A JLabel is not opaque by default, and without this the backgrounds chosen in render
        // would not be painted.
        label.setOpaque(true);
        label.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 2, 0, 2));
    }

    public RmesCellRendererLabel converter(IConverter converter) {
        this.converter = converter;
        return this;
    }

    @Override
    public RmesCellRenderer set(String property, Object value) {
        if ("align".equals(property)) {
            label.setHorizontalAlignment(toAlignment(value));
        } else if ("bgColor".equals(property)) {
            bgColor = (Color) value;
        } else if ("bgSelectColor".equals(property)) {
            bgSelectColor = (Color) value;
        } else if ("bgFocusColor".equals(property)) {
            bgFocusColor = (Color) value;
        } else if ("fgColor".equals(property)) {
            fgColor = (Color) value;
        } else if ("fontStyle".equals(property)) {
            fontStyle = ((Number) value).intValue();
        } else if ("tooltip".equals(property)) {
            label.setToolTipText(value == null ? null : value.toString());
        }
        return this;
    }

    /**
     * A Number is used as given, without checks. Any other value is matched by its trimmed
     * lower-case text: " Left " gives LEFT, "right" gives RIGHT, and null, "center" or any unknown
     * word gives CENTER.
     */
    private static int toAlignment(Object value) {
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        String str = String.valueOf(value).trim().toLowerCase();
        if ("left".equals(str)) {
            return SwingConstants.LEFT;
        } else if ("right".equals(str)) {
            return SwingConstants.RIGHT;
        }
        return SwingConstants.CENTER;
    }

    @SuppressWarnings("unchecked")
    @Override
    public RmesCellRenderer render(javax.swing.JTable table, Object value, boolean isSelected, boolean hasFocus) {
        String text;
        // Null cells become an empty string here and never reach the converter, so a converter's
        // own null text is not used.
        if (value == null) {
            text = "";
        } else if (converter != null) {
            text = converter.format(value);
        } else {
            text = value.toString();
        }
        label.setText(text);

        Font font = table.getFont();
        label.setFont(fontStyle >= 0 ? font.deriveFont(fontStyle) : font);

        // A selected cell always takes its foreground from the table and ignores fgColor. Focus
        // overrides only the background, and it is applied after the selection colour so that it
        // wins.
        if (isSelected) {
            label.setBackground(bgSelectColor != null ? bgSelectColor : table.getSelectionBackground());
            label.setForeground(table.getSelectionForeground());
            if (hasFocus) {
                label.setBackground(bgFocusColor != null ? bgFocusColor : FOCUS_COLOR);
            }
        } else {
            label.setBackground(bgColor != null ? bgColor : table.getBackground());
            label.setForeground(fgColor != null ? fgColor : table.getForeground());
        }
        return this;
    }

    @Override
    public Component getComponent() {
        return label;
    }
}
