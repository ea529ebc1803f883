package cl.cgs.criticalanalysis.ide.ide;

import cl.cgs.rmes.calculators.criticalanalysis.CriticalAnalysisCalculator;
import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCoreImpl.propagation.ISsPropagator;
import cl.cgs.rmes.historicCoreImpl.propagation.PropagatorFactory;
import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;
import cl.cgs.rmes.plugins.calculator.PluginCalculatorSimpleData;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.components.task.IndeterminateMesTask;

import java.awt.Window;

/**
 * Background task of the critical analysis: propagates the failures of the chain over the
 * interval and calculates the criticality indicators of every subsystem. getData is null when the
 * calculation failed; the error is shown to the user.
 */
public class CriticalAnalysisTask extends IndeterminateMesTask {

    private static final PluginLogger LOG = PluginServices.getLogger(CriticalAnalysisTask.class);

    private final Window parent;
    private final Chain chain;
    private final IInterval interval;
    private final boolean useAvailMc;
    private PluginCalculatorSimpleData data;

    public CriticalAnalysisTask(Window parent, Chain chain, IInterval interval, boolean useAvailMc) {
        this.parent = parent;
        this.chain = chain;
        this.interval = interval;
        this.useAvailMc = useAvailMc;
    }

    @Override
    public void run() {
        // Clearing the result first means a failed run never hands back data from an earlier run.
        data = null;
        try {
            ISsPropagator propagator = PropagatorFactory.createPropagator();
            // Propagation must finish before calculate, which reads the propagated state through
            // the same propagator.
            propagator.propagate(chain.getRootSubsystem(), interval);
            data = CriticalAnalysisCalculator.calculate(propagator, chain, interval, useAvailMc);
        } catch (Exception ex) {
            LOG.error("Error en el calculo del analisis de criticidad", ex);
            // The user sees only the exception message. The full stack trace goes to the log.
            Utilities.showError(parent, ex.getMessage());
        }
    }

    /**
     * This is null if run() has not been called yet or if the calculation threw.
     */
    public PluginCalculatorSimpleData getData() {
        return data;
    }
}
