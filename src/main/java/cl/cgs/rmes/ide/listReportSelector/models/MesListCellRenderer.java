/*
 * Draws equipment lists and subsystems in Swing lists by swapping each value for display text and
 * a tooltip, then letting the default renderer draw it; other values are drawn as given, with no
 * tooltip.
 */
package cl.cgs.rmes.ide.listReportSelector.models;

import cl.cgs.rmes.common.Subsystem;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;

/**
 * Shows equipment lists by name (with their code as tooltip) and subsystems by name and nickname.
 */
public class MesListCellRenderer extends DefaultListCellRenderer {

    @Override
    public Component getListCellRendererComponent(JList<?> list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
        Object shown = value;
        String tooltip = null;
        if (value instanceof ListOfSubsystems) {
            ListOfSubsystems los = (ListOfSubsystems) value;
            shown = los.getNameOfList();
            tooltip = los.getCodeOfList();
        } else if (value instanceof Subsystem) {
            Subsystem ss = (Subsystem) value;
            shown = ss.getName() + " (" + ss.getNickname() + ")";
            tooltip = ss.getMesNodeType().getI18NName();
        }
        super.getListCellRendererComponent(list, shown, index, isSelected, cellHasFocus);
        // One renderer instance draws every cell, so the tooltip is set on every call, null
        // included, which clears the one left by the previous cell.
        setToolTipText(tooltip);
        return this;
    }
}
