package cl.cgs.rmes.calculators.maintenance.ui;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.ex.PropagationException;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCore.metricRf.IMetric;
import cl.cgs.rmes.historicCoreImpl.metric.ISsMetric;
import cl.cgs.rmes.historicCoreImpl.metric.MetricFactory;
import cl.cgs.rmes.historicCoreImpl.propagation.ISsPropagator;
import cl.cgs.rmes.historicCoreImpl.propagation.PropagatorFactory;
import cl.cgs.rmes.historicCoreImpl.propagation.ISubsystemVisitor;
import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.components.SimpleIntervalDialog;

import java.awt.Window;
import java.awt.event.ActionEvent;
import java.util.HashMap;
import java.util.Map;

import javax.swing.AbstractAction;
import javax.swing.SwingWorker;

/**
 * Calculate button of the maintenance panel. It asks for the interval, propagates the whole chain
 * over it off the event thread, stores one metric per subsystem in the context and then refreshes
 * the report for the selected subsystem. Cancelling the dialog changes nothing.
 */
public class MaintenancePanelCalculateAction extends AbstractAction {

    private static final PluginLogger LOG = PluginServices.getLogger(MaintenancePanelCalculateAction.class);

    private final Window window;
    private final MantContext context;
    private final MaintenancePanel panel;

    public MaintenancePanelCalculateAction(Window window, MantContext context, MaintenancePanel panel) {
        this.window = window;
        this.context = context;
        this.panel = panel;
        putValue(NAME, Keys.Calcular);
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        SimpleIntervalDialog dialog = new SimpleIntervalDialog(window, context.getChain());
        // The last calculated interval preloads the dialog; before the first calculation the
        // dialog keeps its own default.
        if (context.getInterval() != null) {
            dialog.setInterval(context.getInterval());
        }
        // showMe blocks until the dialog is closed.
        dialog.showMe();
        if (!dialog.isOk()) {
            return;
        }
        final IInterval interval = dialog.getInterval();
        // Stored before the calculation runs, so the context keeps this interval even when the
        // calculation then fails.
        context.setInterval(interval);

        // doInBackground runs off the event thread and done runs on it, so every panel and context
        // update happens on the event thread.
        Utilities.runIndeterminateTask(window, new SwingWorker<Map<Subsystem, IMetric>, Object>() {
            // Kept instead of thrown so that done() can show it on the event thread.
            private PropagationException exception;

            @Override
            protected Map<Subsystem, IMetric> doInBackground() {
                try {
                    return calculate(context.getChain().getRootSubsystem(), interval);
                } catch (PropagationException ex) {
                    exception = ex;
                    return null;
                }
            }

            @Override
            protected void done() {
                Map<Subsystem, IMetric> result;
                try {
                    // get wraps anything unchecked thrown by calculate in an ExecutionException; a
                    // PropagationException never arrives here because doInBackground keeps it.
                    result = get();
                } catch (Exception ex) {
                    LOG.error(ex);
                    Utilities.showException(window, ex);
                    return;
                }
                // calculate never returns null, so a null result means a PropagationException was
                // kept; the generic message is only a fallback.
                if (exception != null || result == null) {
                    LOG.error(exception);
                    Utilities.showError(window, exception != null ? exception.getMessage() : Keys.get("Error"));
                    return;
                }
                // Stored first so that updateForSelected runs with the new metrics already in the
                // context.
                context.setSsToMetric(result);
                panel.getLabelNotCalculatedYet().setVisible(false);
                panel.getButtonExport().setEnabled(true);
                panel.updateForSelected();
            }
        });
    }

    /**
     * Propagates the chain from root over the interval and gives the metric of each subsystem
     * (as the maintenance mix does, with the propagator and metric of the factories).
     */
    public static Map<Subsystem, IMetric> calculate(Subsystem root, final IInterval interval) throws PropagationException {
        final ISsPropagator propagator = PropagatorFactory.createPropagator();
        // Propagation over the whole chain comes first, since each metric below is calculated from
        // this propagator.
        propagator.propagate(root, interval);
        final Map<Subsystem, IMetric> ssToMetric = new HashMap<Subsystem, IMetric>();
        // Visits root and its descendants, giving one map entry per subsystem, all calculated over
        // the same interval.
        root.preOrden(new ISubsystemVisitor() {
            @Override
            public void visit(Subsystem ss) {
                ISsMetric metric = MetricFactory.getMetric();
                metric.calculate(propagator, ss, interval);
                ssToMetric.put(ss, metric);
            }
        });
        return ssToMetric;
    }
}
