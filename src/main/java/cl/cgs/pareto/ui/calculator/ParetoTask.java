/*
 * Background task that runs the Pareto calculation from the context. It propagates stops over the
 * chain's root subsystem for the context interval, computes per-subsystem Pareto data for the
 * selected failure types, and stores the result in the context input. Failures are kept rather
 * than thrown, so the caller must check getEx after the task finishes.
 */
package cl.cgs.pareto.ui.calculator;

import cl.cgs.pareto.context.ParetoContext;
import cl.cgs.rmes.calculators.pareto.ParetoData;
import cl.cgs.rmes.calculators.pareto.ParetoDetentionCalculator;
import cl.cgs.rmes.calculators.pareto.ParetoUtils;
import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.interfacesRf.FailureType;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCoreImpl.propagation.ISsPropagator;
import cl.cgs.rmes.historicCoreImpl.propagation.PropagatorFactory;
import cl.cgs.rmes.utilities.chart.ui.pareto.ParetoException;
import cl.cgs.rmes.utilities.components.task.IndeterminateMesTask;

import java.util.Map;
import java.util.Set;

/**
 * Calcula los tiempos pareto.
 *
 */
public class ParetoTask extends IndeterminateMesTask {

    private ParetoContext context;
    private ParetoException ex;

    public ParetoTask(ParetoContext context) {
        this.context = context;
    }

    @Override
    public void run() {
        try {
            Chain chain = context.getChain();
            IInterval interval = context.getInterval();
            Subsystem ssRoot = chain.getRootSubsystem();

            ISsPropagator propagator = PropagatorFactory.createPropagator();

            // Propagation must run before the calculator, which receives this same propagator.
            propagator.propagate(ssRoot, interval);

            Set<FailureType> fts =
                    ParetoUtils.getSelectedFailureTypes(context.getInput().getPftToSelected());

            Map<Subsystem, ParetoData> ssToPareto =
                    ParetoDetentionCalculator.calculate(propagator, chain, interval, fts);

            context.getInput().setSsToPareto(ssToPareto);
            // Clears any error left by an earlier run, so getEx reflects only the latest one.
            this.ex = null;

        } catch (Exception ex) {
            // Any exception is wrapped with the original as its cause instead of being rethrown.
            this.ex = new ParetoException(
                    "Error en la propagacion", ex);
        }
    }

    public ParetoException getEx() {
        return ex;
    }
}
