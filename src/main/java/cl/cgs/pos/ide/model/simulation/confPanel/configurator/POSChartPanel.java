/*
 * Draws the density chart of the distribution being edited, with two markers at its lower and
 * upper limits. On an INIT, TYPE or PARAMETERS notification the whole chart is rebuilt from the
 * monitor's selected distribution. On LOWER or UPPER only the matching marker moves, so dragging a
 * limit does not recreate the plot.
 */
package cl.cgs.pos.ide.model.simulation.confPanel.configurator;

import cl.cgs.math.distributions.continuous.ContinuousDensityFunctionPlotter;
import cl.cgs.math.distributions.continuous.IContinuousDistribution;

import java.awt.Dimension;

import javax.swing.BoxLayout;
import javax.swing.JPanel;

import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.plot.ValueMarker;

public class POSChartPanel extends JPanel implements IPOSConfiguratorObserver {

    // Monitor.
    private POSConfiguratorMonitor monitor;
    /**
     * Kept so that limit changes can move the markers in place; null until the first rebuild.
     */
    private ValueMarker lowerMarker;
    private ValueMarker upperMarker;

    public POSChartPanel(POSConfiguratorMonitor monitor) {
        this.monitor = monitor;
        initComponents();
    }

    @Override
    public void update() {
        POSConfiguratorTrigger trigger = monitor.getTrigger();
        if (trigger == POSConfiguratorTrigger.INIT
                || trigger == POSConfiguratorTrigger.TYPE
                || trigger == POSConfiguratorTrigger.PARAMETERS) {
            removeAll();
            IContinuousDistribution dist = monitor.getSelectedDistribution();
            String title = monitor.getTitle();
            lowerMarker = new ValueMarker(dist.getLowerLimit());
            upperMarker = new ValueMarker(dist.getUpperLimit());
            ChartPanel chartPanel = ContinuousDensityFunctionPlotter.getChartPanel(dist, title, title, lowerMarker, upperMarker);
            chartPanel.setPreferredSize(new Dimension(400, 300));
            JFreeChart chart = chartPanel.getChart();
            // Gives the chart the same background as this panel so it blends into the dialog.
            chart.setBackgroundPaint(this.getBackground());
            this.add(chartPanel);
            updateUI();
        } else if (trigger == POSConfiguratorTrigger.LOWER) {
            // Guards against a limit notification that arrives before any chart has been built.
            if (lowerMarker != null) {
                lowerMarker.setValue(monitor.getLowerLimit());
            }
        } else if (trigger == POSConfiguratorTrigger.UPPER) {
            if (upperMarker != null) {
                monitor.getSelectedDistribution();
                upperMarker.setValue(monitor.getUpperLimit());
            }
        }
    }

    private void initComponents() {
        setLayout(new BoxLayout(this, BoxLayout.LINE_AXIS));
    }
}
