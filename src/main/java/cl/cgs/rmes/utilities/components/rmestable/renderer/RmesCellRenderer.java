package cl.cgs.rmes.utilities.components.rmestable.renderer;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JTable;

/**
 * Renderer of one cell of an RmesTable: render prepares the component for a value, getComponent
 * gives it to the table.
 */
public interface RmesCellRenderer {

    /** Background of the cell that has the focus. */
    Color FOCUS_COLOR = new Color(184, 207, 229);

    /**
     * Sets an option of the renderer by key ("align", "bgColor", "bgSelectColor", "fontStyle",
     * "tooltip", ...); returns the renderer itself.
     */
    RmesCellRenderer set(String property, Object value);

    /**
     * Prepares the component for one cell's value, selection and focus, and returns this renderer
     * so getComponent can follow in the same call chain.
     */
    RmesCellRenderer render(JTable table, Object value, boolean isSelected, boolean hasFocus);

    Component getComponent();
}
