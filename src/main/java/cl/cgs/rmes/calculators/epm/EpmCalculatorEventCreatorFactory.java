/*
 * Picks the event creator from the context's analysis type: 0 gives
 * EpmCalculatorEventCreatorImplV0, and any other value gives EpmCalculatorEventCreatorImplV1. Both
 * get the same chain, propagator, subsystem list and interval from the context, so the propagator
 * must be set there before get is called.
 */
package cl.cgs.rmes.calculators.epm;

import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCoreImpl.propagation.ISsPropagator;

import java.util.List;

public final class EpmCalculatorEventCreatorFactory {

    private EpmCalculatorEventCreatorFactory() {

    }

    public static EpmCalculatorEventCreator get(final EpmContext context) {
        Chain chain = context.getChain();
        ISsPropagator propagator = context.getPropagator();
        List<Subsystem> ssList = context.getSsList();
        IInterval interval = context.getInterval();
        int analysisType = context.getAnalysisType();
        // 0 => MacroEvent analysis
        if (analysisType == 0)
            return new EpmCalculatorEventCreatorImplV0(chain, propagator, ssList, interval);
        else
            return new EpmCalculatorEventCreatorImplV1(chain, propagator, ssList, interval);

    }

}
