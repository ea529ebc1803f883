/*
 * Renders list entries, showing a Goal by its name with its localized type as the tooltip, and any
 * other value as the default renderer would.
 */
package cl.cgs.rmes.ide.goals;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;

/**
 * Shows goals in a list by name, with their type as tooltip.
 */
public class GoalListRenderer extends DefaultListCellRenderer {

    @Override
    public Component getListCellRendererComponent(JList<?> list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
        Object shown = value instanceof Goal ? ((Goal) value).getName() : value;
        super.getListCellRendererComponent(list, shown, index, isSelected, cellHasFocus);
        // The tooltip is reset to null for non-goal values because the same renderer component is
        // reused for every cell.
        setToolTipText(value instanceof Goal ? ((Goal) value).getGoalType().getI18NName() : null);
        return this;
    }
}
