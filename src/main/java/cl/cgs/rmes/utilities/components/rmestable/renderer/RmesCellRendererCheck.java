/*
 * A check-box cell renderer. One JCheckBox is reused for every cell: render sets its state and
 * colours for the current cell, and getComponent hands it to the table. Each colour option
 * overrides the table's colour only while it is set, and null gives the table's colour back.
 */
package cl.cgs.rmes.utilities.components.rmestable.renderer;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JCheckBox;
import javax.swing.JTable;
import javax.swing.SwingConstants;

/**
 * Renders a Boolean cell as a check box: checked for Boolean.TRUE, unchecked for anything else.
 * Options as for the label renderer: "align", "bgColor", "bgSelectColor", "bgFocusColor",
 * "tooltip".
 */
public class RmesCellRendererCheck implements RmesCellRenderer {

    private final JCheckBox check = new JCheckBox();
    private Color bgColor;
    private Color bgSelectColor;
    private Color bgFocusColor;

    public RmesCellRendererCheck() {
        // Opaque, so that the background set in render is painted.
        check.setOpaque(true);
        check.setHorizontalAlignment(SwingConstants.CENTER);
        check.setBorderPainted(false);
    }

    @Override
    public RmesCellRenderer set(String property, Object value) {
        if ("align".equals(property)) {
            // The string is built before the Number test but is used only for non-numeric values.
            // Text other than "left" or "right", null included, centers the box.
            String str = String.valueOf(value).trim().toLowerCase();
            if (value instanceof Number) {
                check.setHorizontalAlignment(((Number) value).intValue());
            } else if ("left".equals(str)) {
                check.setHorizontalAlignment(SwingConstants.LEFT);
            } else if ("right".equals(str)) {
                check.setHorizontalAlignment(SwingConstants.RIGHT);
            } else {
                check.setHorizontalAlignment(SwingConstants.CENTER);
            }
        } else if ("bgColor".equals(property)) {
            // The value is cast, so anything that is not a Color throws ClassCastException. Null
            // clears the override.
            bgColor = (Color) value;
        } else if ("bgSelectColor".equals(property)) {
            bgSelectColor = (Color) value;
        } else if ("bgFocusColor".equals(property)) {
            bgFocusColor = (Color) value;
        } else if ("tooltip".equals(property)) {
            // A null value removes the tooltip.
            check.setToolTipText(value == null ? null : value.toString());
        }
        return this;
    }

    @Override
    public RmesCellRenderer render(JTable table, Object value, boolean isSelected, boolean hasFocus) {
        // Only Boolean.TRUE checks the box; the string "true" or null leaves it unchecked.
        check.setSelected(Boolean.TRUE.equals(value));
        if (isSelected) {
            check.setBackground(bgSelectColor != null ? bgSelectColor : table.getSelectionBackground());
            check.setForeground(table.getSelectionForeground());
            // The focus colour applies only to a selected cell. A cell that has the focus but is
            // not selected keeps the plain background.
            if (hasFocus) {
                check.setBackground(bgFocusColor != null ? bgFocusColor : FOCUS_COLOR);
            }
        } else {
            // An unselected cell uses bgColor when it is set, and otherwise the table's own
            // background and foreground.
            check.setBackground(bgColor != null ? bgColor : table.getBackground());
            check.setForeground(table.getForeground());
        }
        return this;
    }

    @Override
    public Component getComponent() {
        return check;
    }
}
