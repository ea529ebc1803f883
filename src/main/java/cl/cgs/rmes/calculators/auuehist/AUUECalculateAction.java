/*
 * Calculated data reaches the shared context only after a run succeeds. A failed, invalid or
 * cancelled run therefore leaves the previous results, intervals and report as they were. When an
 * earlier calculation exists, the period dialog opens pre-filled with its full interval. The work
 * runs in a SwingWorker handed to Utilities.runIndeterminateTask. Its done() runs on the event
 * thread, and that is where the context and the report panel are updated.
 */
package cl.cgs.rmes.calculators.auuehist;

import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCoreImpl.metric.intervalcut.IIntervalCutter;
import cl.cgs.rmes.historicCoreImpl.propagation.ISsPropagator;
import cl.cgs.rmes.historicCoreImpl.propagation.PropagatorFactory;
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
 * Calculate button of the AUUE view. It asks for the period and how it is cut into intervals,
 * then, off the event thread, propagates the chain over the period and calculates the AUUE
 * indicators of every subsystem per interval. When done it stores the data in the context,
 * rebuilds the report tables and makes the report fire FIRE_CALCULATE_DONE. Cancelling changes
 * nothing.
 */
public class AUUECalculateAction extends AbstractAction {

    /**
     * Records failures of the background calculation.
     */
    private static final PluginLogger LOG = PluginServices.getLogger(AUUECalculateAction.class);

    private final Window window;
    private final AUUEContext context;
    private final AUUEPanelReport panelReport;

    public AUUECalculateAction(Window window, AUUEContext context, AUUEPanelReport panelReport) {
        super(Keys.get("Calcular"));
        this.window = window;
        this.context = context;
        this.panelReport = panelReport;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        HistoricCalendarPanel calendarPanel = new HistoricCalendarPanel(context.getChain());
        // On the first run there is no interval yet, so the calendar keeps its own defaults.
        if (context.getFullInterval() != null) {
            calendarPanel.setFromDate(context.getFullInterval().getFromAsDate());
            calendarPanel.setToDate(context.getFullInterval().getToAsDate());
        }
        int option = JOptionPane.showConfirmDialog(window, calendarPanel, Keys.get("Calcular"),
                JOptionPane.OK_CANCEL_OPTION, JOptionPane.PLAIN_MESSAGE);
        // Any result other than OK, including closing the dialog, cancels without changes.
        if (option != JOptionPane.OK_OPTION) {
            return;
        }
        final IIntervalCutter cutter;
        try {
            // An invalid period or cut choice throws CalendarException. Only a warning is shown
            // and nothing is calculated.
            cutter = calendarPanel.getIntervalCutter();
        } catch (CalendarException ex) {
            Utilities.showWarn(window, Keys.get("Intervalo_incorrecto"));
            return;
        }
        // Both are read on the event thread and kept as finals, so done() stores exactly the
        // interval and cuts the data was computed for.
        final IInterval fullInterval = cutter.getFullInterval();
        final List<IInterval> intervals = cutter.getIntervalList();

        Utilities.runIndeterminateTask(window, new SwingWorker<PluginCalculatorPeriodData, Object>() {
            @Override
            protected PluginCalculatorPeriodData doInBackground() throws Exception {
                Chain chain = context.getChain();
                ISsPropagator propagator = PropagatorFactory.createPropagator();
                // the calculator reads the events this propagation leaves in the propagator
                propagator.propagate(chain.getRootSubsystem(), fullInterval);
                // The same cutter that defined fullInterval drives the per-interval calculation.
                return new AUUEHistCalculator().calculate(propagator, chain, cutter, context.getContainer());
            }

            @Override
            protected void done() {
                PluginCalculatorPeriodData data;
                try {
                    // get() rethrows a failure from doInBackground wrapped in an
                    // ExecutionException. It is logged and shown, and the context keeps its
                    // earlier data.
                    data = get();
                } catch (Exception ex) {
                    LOG.error("Error en el calculo AUUE", ex);
                    Utilities.showException(window, ex);
                    return;
                }
                // The context is filled completely before the report panel rebuilds its tables and
                // fires the done event.
                context.setFullInterval(fullInterval);
                context.setIntervals(intervals);
                context.setPluginCalculatorPeriodData(data);
                context.updateAverage();
                panelReport.updateTableStructure();
                panelReport.fireCalculateDone();
            }
        });
    }
}
