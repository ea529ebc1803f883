/*
 * Renders an IInterval in a combo list by its name, with its dates as tooltip. Any other value is
 * passed through as given, and its tooltip is cleared.
 */
package cl.cgs.rmes.calculators.histcosts.views.byintervals;

import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.utilities.date.DateFormatRmes;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;

/**
 * Shows an interval of the combo by its name, with its start and end dates as tooltip.
 */
public class IntervalsComboRenderer extends DefaultListCellRenderer {

    @Override
    public Component getListCellRendererComponent(JList<?> list, Object value, int index, boolean isSelected,
            boolean cellHasFocus) {
        Object shown = value;
        // Starts as null, so a value that is not an interval gets no tooltip.
        String tooltip = null;
        if (value instanceof IInterval) {
            IInterval interval = (IInterval) value;
            shown = interval.getName();
            DateFormatRmes dfr = DateFormatRmes.getInstance();
            tooltip = dfr.format(interval.getFromAsDate()) + " - " + dfr.format(interval.getToAsDate());
        }
        Component c = super.getListCellRendererComponent(list, shown, index, isSelected, cellHasFocus);
        // Called on every row, including with null, because the same renderer component draws
        // every cell; otherwise one interval's tooltip would carry over to the next row.
        setToolTipText(tooltip);
        return c;
    }
}
