/*
 * Stacks one RmesChartPanelAxisView for each numeric axis of the chart's plot, one below the
 * other. For an XYPlot, domain axes come first and then range axes. For a CategoryPlot only range
 * axes are used, because its domain axes are category axes. Any other plot type gives an empty
 * panel.
 */
package cl.cgs.rmes.utilities.components.jfree;

import javax.swing.BoxLayout;
import javax.swing.JPanel;

import org.jfree.chart.JFreeChart;
import org.jfree.chart.axis.Axis;
import org.jfree.chart.axis.ValueAxis;
import org.jfree.chart.plot.CategoryPlot;
import org.jfree.chart.plot.Plot;
import org.jfree.chart.plot.XYPlot;

/**
 * Un editor de rango (RmesChartPanelAxisView) por cada eje numerico del grafico, uno bajo otro.
 */
public class RmesChartPanelAxisContainer extends JPanel {

    private static final long serialVersionUID = 1L;

    public RmesChartPanelAxisContainer(JFreeChart chart) {
        setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
        Plot plot = chart.getPlot();
        if (plot instanceof XYPlot) {
            XYPlot xy = (XYPlot) plot;
            // Each index goes through addAxis, which ignores null slots and axes that are not
            // ValueAxis, since instanceof is false for both.
            for (int i = 0; i < xy.getDomainAxisCount(); i++) {
                addAxis(xy.getDomainAxis(i));
            }
            for (int i = 0; i < xy.getRangeAxisCount(); i++) {
                addAxis(xy.getRangeAxis(i));
            }
        } else if (plot instanceof CategoryPlot) {
            CategoryPlot cat = (CategoryPlot) plot;
            for (int i = 0; i < cat.getRangeAxisCount(); i++) {
                addAxis(cat.getRangeAxis(i));
            }
        }
    }

    private void addAxis(Axis axis) {
        if (axis instanceof ValueAxis) {
            add(new RmesChartPanelAxisView((ValueAxis) axis));
        }
    }
}
