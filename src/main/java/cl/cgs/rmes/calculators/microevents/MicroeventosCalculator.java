/*
 * Propagates microevent data over the context's chain for the context's selected interval. Each
 * calculate call builds a new RmesPropagator from the context configuration and propagates from
 * the root subsystem; getPropagator returns null until then.
 */
package cl.cgs.rmes.calculators.microevents;

import cl.cgs.rmes.historicCore.ex.PropagationException;
import cl.cgs.rmes.historicCore.interfacesRf.IPropagator;
import cl.cgs.rmes.historicCore.propagation.RmesPropagator;

public class MicroeventosCalculator {

	private MicroeventosContext context;
	private IPropagator propagator;

	public MicroeventosCalculator(MicroeventosContext context) {
		this.context = context;
	}

	public IPropagator getPropagator() {
		return propagator;
	}

	public void calculate() throws PropagationException {
		propagator = new RmesPropagator(context.getConfiguration());
		propagator.propagate(context.getChain().getRootSubsystem(), context.getSelectedInterval());
	}

}
