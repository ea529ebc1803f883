/*
 * Makes a list show each Subsystem by its name. Any other value, null included, is passed to the
 * default renderer as is, so selection colours and focus borders stay the default ones.
 */
package cl.cgs.lcc.gui.escenario.simulated.main.renderer;

import cl.cgs.rmes.common.Subsystem;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;

/**
 * Shows each subsystem of a list by its name.
 */
@SuppressWarnings("serial")
public class SubsystemListCellRenderer extends DefaultListCellRenderer {

    @Override
    public Component getListCellRendererComponent(JList<?> list, Object value, int index,
            boolean isSelected, boolean cellHasFocus) {
        Object text = value instanceof Subsystem ? ((Subsystem) value).getName() : value;
        return super.getListCellRendererComponent(list, text, index, isSelected, cellHasFocus);
    }
}
