/*
 * A check-box menu item that shows or hides the chart's legend. The enabled state and the check
 * mark are read from the legend only when the item is created; a chart without a legend at that
 * moment gets a disabled item.
 */
package cl.cgs.rmes.utilities.components.jfree;

import cl.cgs.rmes.utilities.Keys;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBoxMenuItem;

import org.jfree.chart.JFreeChart;
import org.jfree.chart.title.LegendTitle;

/**
 * Opcion de menu que muestra u oculta la leyenda del grafico.
 */
public class RmesChartPanelLegend extends JCheckBoxMenuItem {

    private static final long serialVersionUID = 1L;

    public RmesChartPanelLegend(final JFreeChart chart) {
        super(Keys.get("Leyenda"));
        LegendTitle legend = chart.getLegend();
        setEnabled(legend != null);
        setSelected(legend != null && legend.isVisible());
        addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // Looks the legend up again on each click, and does nothing when the chart has no
                // legend at that time.
                LegendTitle legend = chart.getLegend();
                if (legend != null) {
                    legend.setVisible(isSelected());
                }
            }
        });
    }
}
