/*
 * Makes a list show a continuous distribution by the key it returns instead of by its toString.
 * Any other value, null included, goes to the default renderer as is, which keeps the default
 * selection and focus painting.
 */
package cl.cgs.lcc.gui.escenario.simulated.dialog.reliability.renderer;

import cl.cgs.math.distributions.continuous.IContinuousDistribution;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;

/**
 * Shows each distribution of a list by its type.
 */
@SuppressWarnings("serial")
public class DistributionListCellRenderer extends DefaultListCellRenderer {

    @Override
    public Component getListCellRendererComponent(JList<?> list, Object value, int index,
            boolean isSelected, boolean cellHasFocus) {
        Object text = value instanceof IContinuousDistribution ? ((IContinuousDistribution) value).getKey() : value;
        return super.getListCellRendererComponent(list, text, index, isSelected, cellHasFocus);
    }
}
