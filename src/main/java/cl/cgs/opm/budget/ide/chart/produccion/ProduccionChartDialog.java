/*
 * Builds a line chart in its constructor with up to three series, one for each non-null subsystem
 * tree. The budget period held in BudgetDataController is cut into one-month intervals. For each
 * tree, addSeries propagates the tree once over the full period, then calculates a metric for each
 * month and plots production rate times running time. A series whose calculation throws is logged
 * and stops, keeping the months it already added, and the chart still opens with the other series.
 */
package cl.cgs.opm.budget.ide.chart.produccion;

import cl.cgs.opm.budget.data.BudgetDataController;
import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCore.propagationRf.Interval;
import cl.cgs.rmes.historicCoreImpl.metric.ISsMetric;
import cl.cgs.rmes.historicCoreImpl.metric.MetricFactory;
import cl.cgs.rmes.historicCoreImpl.metric.TimeMetric;
import cl.cgs.rmes.historicCoreImpl.metric.intervalcut.IIntervalCutter;
import cl.cgs.rmes.historicCoreImpl.metric.intervalcut.IntervalCutterDefault;
import cl.cgs.rmes.historicCoreImpl.propagation.DefaultSsPropagator;
import cl.cgs.rmes.historicCoreImpl.propagation.ISsPropagator;
import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.IntervalUtilities;
import cl.cgs.rmes.utilities.Keys;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.util.List;

import javax.swing.JDialog;

import org.jfree.chart.ChartFactory;
import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.plot.PlotOrientation;
import org.jfree.data.category.DefaultCategoryDataset;

/**
 * Monthly production of the budget period for the real chain, the approved budget and the
 * forecast: each month, the root's production rate times its running time in that month, as the
 * metric of each tree's stops gives it.
 */
public class ProduccionChartDialog extends JDialog {

    private static final PluginLogger log = PluginServices.getLogger(ProduccionChartDialog.class);

    public ProduccionChartDialog(Frame parent, boolean modal, Subsystem real, Subsystem budget,
            Subsystem forecast, Chain chain) {
        // The title uses the root name of the chain, so chain and its root subsystem must be
        // non-null here.
        super(parent, Keys.Produccion + ": " + chain.getRootSubsystem().getName(), modal);
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);

        // All three series share one cutter, so every series covers the same months and the lines
        // match on the category axis.
        IIntervalCutter cutter = new IntervalCutterDefault(
                new Interval(BudgetDataController.budgetStart, BudgetDataController.budgetEnd), TimeMetric.MONTH, 1);
        DefaultCategoryDataset dataset = new DefaultCategoryDataset();
        addSeries(dataset, Keys.get("Real"), real, cutter);
        addSeries(dataset, Keys.get("Budget"), budget, cutter);
        addSeries(dataset, Keys.get("Forecast"), forecast, cutter);

        JFreeChart chart = ChartFactory.createLineChart(Keys.Produccion, Keys.get("Mes"), Keys.Produccion,
                dataset, PlotOrientation.VERTICAL, true, true, false);
        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(new ChartPanel(chart), BorderLayout.CENTER);
    }

    private static void addSeries(DefaultCategoryDataset dataset, String name, Subsystem ss, IIntervalCutter cutter) {
        // A null tree adds no series, so a missing budget or forecast simply leaves its line out
        // of the chart.
        if (ss == null) {
            return;
        }
        try {
            ISsPropagator propagator = new DefaultSsPropagator();
            // Propagation runs once over the whole period before the monthly loop, and each
            // monthly metric is then calculated from this propagator.
            propagator.propagate(ss, cutter.getFullInterval());
            List<IInterval> months = cutter.getIntervalList();
            for (IInterval month : months) {
                // A metric is taken from the factory for each month and calculated only over that
                // month.
                ISsMetric metric = MetricFactory.getMetric();
                metric.calculate(propagator, ss, month);
                // Each point is the rate times the running time. For example, a rate of 100 and a
                // running time of 20 in a month plot 2000 under that month's label. Categories are
                // keyed by that label text, so the three series share a column when their labels
                // match.
                dataset.addValue(ss.getProductionRate() * metric.getRunningTime(), name, IntervalUtilities.toString(month));
            }
        } catch (Exception ex) {
            log.error("No se pudo calcular la produccion de " + name, ex);
        }
    }

    /**
     * Sizes and centres the dialog before showing it. When the dialog is modal, setVisible does
     * not return until it is closed.
     */
    public void showMe() {
        setSize(Utilities.getCompatibilitySize());
        setLocationRelativeTo(null);
        setVisible(true);
    }
}
