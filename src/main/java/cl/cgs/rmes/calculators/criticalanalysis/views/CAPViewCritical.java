/*
 * Assembles the criticality view and runs its calculation in an inner SwingWorker. The worker
 * propagates the chain from its root over the context interval and derives each subsystem's
 * operativity from that propagation. It then computes impacts relative to the selected subsystem
 * and stores one CAPCriticalData per subsystem in the context. When the worker succeeds, done
 * refreshes the panel's formulas from the context and marks the view as calculated; a failure is
 * only logged.
 */
package cl.cgs.rmes.calculators.criticalanalysis.views;

import cl.cgs.rmes.calculators.criticalanalysis.CAPSubsystemTablePanel;
import cl.cgs.rmes.calculators.criticalanalysis.CAPSwingWorkerCreator;
import cl.cgs.rmes.calculators.criticalanalysis.calculator.ACAPCalculatorImpact;
import cl.cgs.rmes.calculators.criticalanalysis.calculator.CAPCalculatorImpactData;
import cl.cgs.rmes.calculators.criticalanalysis.calculator.CAPCalculatorImpactStatistic;
import cl.cgs.rmes.calculators.criticalanalysis.calculator.CAPCalculatorImpactTopologic;
import cl.cgs.rmes.calculators.criticalanalysis.context.CAPContextCritical;
import cl.cgs.rmes.calculators.criticalanalysis.context.CAPCriticalData;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCoreImpl.fc.OperativityCalculator;
import cl.cgs.rmes.historicCoreImpl.propagation.ISsPropagator;
import cl.cgs.rmes.historicCoreImpl.propagation.PropagatorFactory;

import java.awt.Window;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutionException;

import javax.swing.SwingWorker;

import org.apache.log4j.Logger;

/**
 * Criticality view: inoperativity against impact of the checked subsystems; the criticality is
 * the distance of the point to the origin.
 */
public class CAPViewCritical extends ACAPView {

    private static final long serialVersionUID = 1L;
    private static final Logger LOG = Logger.getLogger(CAPViewCritical.class);

    private final CAPContextCritical context;
    private final CAPViewCriticalPanel panelCritical;

    public CAPViewCritical(Window window, final CAPContextCritical context) {
        super(window, context);
        this.context = context;
        panelCritical = new CAPViewCriticalPanel(context);
        CAPViewUtils.connectPlotAndTable(context, panelCritical.getPanelTable(), panelCritical.getPanelPlot());
        init(panelCritical, new CAPViewCriticalCalculateAction(window, this, context, new CAPSwingWorkerCreator() {
            @Override
            public SwingWorker<?, ?> createTask() {
                // Returns a new worker on each call because a SwingWorker runs only once; as an
                // inner class, the worker reads this view's context and panel.
                return new CriticalTask();
            }
        }));
    }

    public CAPViewCriticalPanel getPanelCritical() {
        return panelCritical;
    }

    @Override
    protected CAPSubsystemTablePanel getTablePanel() {
        return panelCritical.getPanelTable();
    }

    /**
     * Inoperativity of every subsystem over the context interval (operative types of the options
     * against the possible time) and its impact, topological or statistical as the context says.
     */
    private class CriticalTask extends SwingWorker<Object, Object> {

        @Override
        protected Object doInBackground() throws Exception {
            Subsystem root = context.getChain().getRootSubsystem();
            ISsPropagator propagator = PropagatorFactory.createPropagator();
            // Propagation runs first because the operativity calculator is given this propagator
            // for the same root and interval.
            propagator.propagate(root, context.getInterval());
            // Yields one operativity fraction per subsystem, based on the possible-time and
            // operative types chosen in the options.
            Map<Subsystem, Double> operMap = new OperativityCalculator().calculateAll(propagator, root,
                    context.getInterval(), context.getOptions().getPossibleTimeTypes(),
                    context.getOptions().getOperativeTypes());

            ACAPCalculatorImpact calculator;
            if (context.getImpactOption() == CAPContextCritical.TOPOLOGIC) {
                calculator = new CAPCalculatorImpactTopologic();
            } else {
                // Only the statistical calculator receives the operativity map; the topological
                // one is given just the chain and the selected subsystem.
                CAPCalculatorImpactStatistic statistic = new CAPCalculatorImpactStatistic();
                statistic.setOperMap(operMap);
                calculator = statistic;
            }
            calculator.setChain(context.getChain());
            // Impacts are taken relative to the subsystem last selected in the tree.
            calculator.setSelectedSubsystem(context.getSelectedSubsystem());
            CAPCalculatorImpactData idata = calculator.calculate();

            Map<Subsystem, CAPCriticalData> data = new HashMap<>();
            // Entries follow the operativity map, so a subsystem without operativity gets no data
            // even if it has an impact.
            for (Map.Entry<Subsystem, Double> e : operMap.entrySet()) {
                Subsystem ss = e.getKey();
                // Inoperativity is the complement of operativity: an operativity of 0.92 gives an
                // inoperativity of 0.08.
                data.put(ss, new CAPCriticalData(1d - e.getValue(), idata.getImpactDirect(ss), idata.getImpact(ss)));
            }
            context.setData(data);
            return null;
        }

        @Override
        protected void done() {
            // get rethrows a failure of doInBackground as an ExecutionException, so the panel
            // update and calculated run only after a successful calculation; done itself runs on
            // the event dispatch thread.
            try {
                get();
                panelCritical.updateForm(context.getCriticalfunction(), context.getImpactfunction());
                calculated();
            } catch (InterruptedException ex) {
                LOG.error("Calculo interrumpido", ex);
            } catch (ExecutionException ex) {
                // On failure the view is left as it was, and the log records the underlying cause
                // rather than the wrapper exception.
                LOG.error("Error en el calculo", ex.getCause());
            }
        }
    }
}
