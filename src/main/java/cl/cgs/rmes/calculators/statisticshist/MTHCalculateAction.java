/*
 * Runs the trend calculation from a user action. A modal dialog asks for a period and how to cut
 * it into intervals, and a SwingWorker then propagates the chain over the whole period. It
 * evaluates every report KPI per subsystem, for each interval and for the whole period. Only after
 * a successful run are the intervals and results stored in the shared MTHContext and the report
 * views refreshed. Any earlier exit or failure leaves the context as it was.
 */
package cl.cgs.rmes.calculators.statisticshist;

import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.ex.PropagationException;
import cl.cgs.rmes.historicCoreImpl.metric.ISsMetric;
import cl.cgs.rmes.historicCoreImpl.metric.MetricFactory;
import cl.cgs.rmes.historicCoreImpl.propagation.ISsPropagator;
import cl.cgs.rmes.historicCoreImpl.propagation.ISubsystemVisitor;
import cl.cgs.rmes.historicCoreImpl.propagation.PropagatorFactory;
import cl.cgs.rmes.plugins.calculator.PluginIndicator;
import cl.cgs.rmes.plugins.calculator.PluginPeriodValue;
import cl.cgs.rmes.historicCoreImpl.metric.intervalcut.IIntervalCutter;
import cl.cgs.rmes.ide.common.calendar.HistoricCalendarPanel;
import cl.cgs.rmes.ide.common.calendar.exception.CalendarException;
import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;
import cl.cgs.rmes.plugins.calculator.PluginCalculatorPeriodData;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;

import java.awt.Window;
import java.awt.event.ActionEvent;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.JOptionPane;
import javax.swing.SwingWorker;

/**
 * Calculate button of the trend view. It asks for the period and how it is cut into intervals,
 * then, off the event thread, propagates the chain over them and calculates every report KPI per
 * subsystem and interval. When done it stores the data in the context, rebuilds the report tables
 * and makes the report fire FIRE_CALCULATE_DONE. Cancelling changes nothing.
 */
public class MTHCalculateAction extends AbstractAction {

    private static final PluginLogger LOG = PluginServices.getLogger(MTHCalculateAction.class);

    private final Window window;
    private final MTHContext context;
    private final MTHPanelReport panelReport;
    private final MTHPanelPlot panelPlot;

    public MTHCalculateAction(Window window, MTHContext context, MTHPanelReport panelReport, MTHPanelPlot panelPlot) {
        super(Keys.get("Calcular"));
        this.window = window;
        this.context = context;
        this.panelReport = panelReport;
        this.panelPlot = panelPlot;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        HistoricCalendarPanel calendarPanel = new HistoricCalendarPanel(context.getChain());
        int option = JOptionPane.showConfirmDialog(window, calendarPanel, Keys.get("Calcular"),
                JOptionPane.OK_CANCEL_OPTION, JOptionPane.PLAIN_MESSAGE);
        // Cancel or closing the dialog returns here, before any state is touched.
        if (option != JOptionPane.OK_OPTION) {
            return;
        }
        final IIntervalCutter cutter;
        try {
            cutter = calendarPanel.getIntervalCutter();
        } catch (CalendarException ex) {
            Utilities.showWarn(window, Keys.get("Intervalo_incorrecto"));
            return;
        }
        // Captured as finals so the background task and done() share the same period and interval
        // list.
        final IInterval fullInterval = cutter.getFullInterval();
        final List<IInterval> intervals = cutter.getIntervalList();

        Utilities.runIndeterminateTask(window, new SwingWorker<PluginCalculatorPeriodData, Object>() {
            @Override
            protected PluginCalculatorPeriodData doInBackground() throws Exception {
                // createAllReportKpis returns a new list ordered as all mtb, all mtt, then all
                // counts, and the KPI index k stored in the data follows that order.
                return calculate(context.getChain().getRootSubsystem(), fullInterval, intervals,
                        context.getKpiManager().createAllReportKpis());
            }

            @Override
            protected void done() {
                PluginCalculatorPeriodData data;
                try {
                    // get() rethrows any failure from doInBackground, wrapped by SwingWorker, so
                    // errors end up here on the event thread.
                    data = get();
                } catch (Exception ex) {
                    LOG.error("Error en el calculo de tendencias", ex);
                    Utilities.showException(window, ex);
                    return;
                }
                // The context is updated first, and the tables and plot are refreshed after it, so
                // the refresh works on the new intervals and data.
                context.setFullInterval(fullInterval);
                context.setIntervals(intervals);
                context.setPluginCalculatorPeriodData(data);
                context.updateAverage();
                panelReport.updateTableStructure();
                panelPlot.getButtonUpdate().setEnabled(false);
                panelReport.fireCalculateDone();
            }
        });
    }

    /**
     * Propagates from root over the full interval, then gives each KPI per subsystem and interval,
     * with the full-interval value as the accumulated one (metrics of the factories, as the
     * maintenance mix uses).
     */
    public static PluginCalculatorPeriodData calculate(Subsystem root, final IInterval fullInterval,
            final List<IInterval> intervals, final List<PluginIndicator> kpis) throws PropagationException {
        // The chain is propagated once over the full period, and every per-interval metric below
        // reads from this same propagator.
        final ISsPropagator propagator = PropagatorFactory.createPropagator();
        propagator.propagate(root, fullInterval);
        final PluginCalculatorPeriodData data = new PluginCalculatorPeriodData(kpis, intervals);
        // Visits root and every subsystem below it, each once.
        root.preOrden(new ISubsystemVisitor() {
            @Override
            public void visit(Subsystem ss) {
                // Entry i of metrics matches intervals.get(i), which is the column i filled into
                // each PluginPeriodValue.
                int n = intervals.size();
                ISsMetric[] metrics = new ISsMetric[n];
                for (int i = 0; i < n; i++) {
                    metrics[i] = MetricFactory.getMetric();
                    metrics[i].calculate(propagator, ss, intervals.get(i));
                }
                // The whole-period metric supplies the accumulated value, computed directly rather
                // than combined from the interval values.
                ISsMetric full = MetricFactory.getMetric();
                full.calculate(propagator, ss, fullInterval);
                // For example, with 3 intervals and 2 KPIs a subsystem gets 4 metric calculations
                // and 2 PluginPeriodValue objects, each holding 3 interval values plus the
                // accumulated value.
                for (int k = 0; k < kpis.size(); k++) {
                    PluginPeriodValue ppv = new PluginPeriodValue(n);
                    for (int i = 0; i < n; i++) {
                        ppv.put(i, metrics[i].get(kpis.get(k).getIndicator()));
                    }
                    ppv.setAcumValue(full.get(kpis.get(k).getIndicator()));
                    data.put(ss, k, ppv);
                }
            }
        });
        return data;
    }
}
