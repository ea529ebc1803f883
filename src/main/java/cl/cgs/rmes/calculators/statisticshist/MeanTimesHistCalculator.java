/*
 * Computes per-interval indicator values over a chain's subsystem tree and returns the data
 * collected by a DefaultCalculatorPeriodVisitor. The configuration comes from the constructor or
 * setConfiguration and is handed to each new visitor. The shorter calculate overload fills in the
 * MeanTimesHistIndicators singleton as the indicator container.
 */
package cl.cgs.rmes.calculators.statisticshist;

import cl.cgs.rmes.calculators.DefaultCalculatorPeriodVisitor;
import cl.cgs.rmes.calculators.interfaces.ICalculatorInterface;
import cl.cgs.rmes.calculators.interfaces.IContainerIndicators;
import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.historicCore.ex.VisitException;
import cl.cgs.rmes.historicCoreImpl.metric.intervalcut.IIntervalCutter;
import cl.cgs.rmes.historicCoreImpl.propagation.ISsPropagator;
import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;
import cl.cgs.rmes.plugins.calculator.PluginCalculatorPeriodData;
import cl.cgs.rmes.properties.Configuration;

/**
 * Historic mean times (MTBF, MTBS, MTTR, MTTI by default) per subsystem and interval. The
 * propagator must already have been propagated over the cutter's full interval; every subsystem of
 * the chain is visited in post-order.
 */
public class MeanTimesHistCalculator implements ICalculatorInterface {

    private static final PluginLogger LOG = PluginServices.getLogger(MeanTimesHistCalculator.class);
    /**
     * This field is not final because setConfiguration can replace it. The new value only affects
     * calculations started afterwards.
     */
    private Configuration configuration;

    public MeanTimesHistCalculator() {
        // The no-argument constructor uses the global Configuration instance.
        this(Configuration.getInstance());
    }

    public MeanTimesHistCalculator(Configuration configuration) {
        this.configuration = configuration;
    }

    @Override
    public void setConfiguration(Configuration configuration) {
        this.configuration = configuration;
    }

    /**
     * Uses the default indicators of {@link MeanTimesHistIndicators}.
     */
    @Override
    public PluginCalculatorPeriodData calculate(ISsPropagator propagator, Chain chain,
            IIntervalCutter intervalCutter) throws VisitException {
        return calculate(propagator, chain, intervalCutter, MeanTimesHistIndicators.getInstance());
    }

    @Override
    public PluginCalculatorPeriodData calculate(ISsPropagator propagator, Chain chain,
            IIntervalCutter intervalCutter, IContainerIndicators containerIndicators) throws VisitException {
        LOG.debug("MeanTimesHistCalculator calculando");
        // A fresh visitor is created on each call, so no results carry over between calculations.
        DefaultCalculatorPeriodVisitor visitor = new DefaultCalculatorPeriodVisitor(
                propagator, intervalCutter, containerIndicators, configuration);
        // Post-order visits each subsystem's children before the subsystem itself. A
        // VisitException from the traversal propagates to the caller.
        chain.getRootSubsystem().postOrdenSafe(visitor);
        // The data is read only after the whole tree has been visited.
        return visitor.getData();
    }
}
