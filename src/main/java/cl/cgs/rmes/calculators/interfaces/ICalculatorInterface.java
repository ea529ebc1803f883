package cl.cgs.rmes.calculators.interfaces;

import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.historicCore.ex.VisitException;
import cl.cgs.rmes.historicCoreImpl.metric.intervalcut.IIntervalCutter;
import cl.cgs.rmes.historicCoreImpl.propagation.ISsPropagator;
import cl.cgs.rmes.plugins.calculator.PluginCalculatorPeriodData;
import cl.cgs.rmes.properties.Configuration;

/**
 * A historic calculator that reads an already propagated chain and returns, for each subsystem,
 * one value per indicator and interval of the cutter plus the accumulated value.
 */
public interface ICalculatorInterface {

    /**
     * Configuration used by the following calculate calls.
     */
    void setConfiguration(Configuration configuration);

    /**
     * Calculates with the calculator's own set of indicators.
     */
    PluginCalculatorPeriodData calculate(ISsPropagator propagator, Chain chain,
            IIntervalCutter intervalCutter) throws VisitException;

    /**
     * Calculates the indicators of the given container, in its order.
     */
    PluginCalculatorPeriodData calculate(ISsPropagator propagator, Chain chain,
            IIntervalCutter intervalCutter, IContainerIndicators containerIndicators) throws VisitException;
}
