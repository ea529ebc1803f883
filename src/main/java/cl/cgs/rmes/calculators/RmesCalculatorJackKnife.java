package cl.cgs.rmes.calculators;

import cl.cgs.rmes.calculators.jackknife.DispData;
import cl.cgs.rmes.calculators.jackknife.JackKnifeCalculator;
import cl.cgs.rmes.calculators.jackknife.JackKnifeComparable;
import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.ex.PropagationException;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCoreImpl.propagation.ISsPropagator;
import cl.cgs.rmes.historicCoreImpl.propagation.PropagatorFactory;

import java.util.List;
import java.util.Map;

/**
 * Jack-knife dispersion data (number of failures and mean repair time) of a list of subsystems
 * over an interval, propagating the chain itself.
 */
public class RmesCalculatorJackKnife {

    /**
     * Propagates the whole chain over the interval and gives the dispersion data of each subsystem
     * of the list. A propagation failure is thrown unchecked, with the cause kept.
     */
    public Map<JackKnifeComparable, DispData> disp(Chain chain, IInterval interval, List<Subsystem> ssList) {
        // A new propagator on every call, so no propagation state is shared between calls.
        ISsPropagator propagator = PropagatorFactory.createPropagator();
        try {
            // The whole chain is propagated from its root however few subsystems ssList holds;
            // JackKnifeCalculator then reads from this same propagator.
            propagator.propagate(chain.getRootSubsystem(), interval);
        } catch (PropagationException ex) {
            // Unchecked, keeping both the message and the cause.
            throw new IllegalStateException("Error al propagar la cadena: " + ex.getMessage(), ex);
        }
        return new JackKnifeCalculator().disp(propagator, chain, interval, ssList);
    }
}
