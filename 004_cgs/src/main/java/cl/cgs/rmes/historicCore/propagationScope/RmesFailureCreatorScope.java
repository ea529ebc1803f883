/*
 * Supplies the failure objects for the scoped propagation: every method ignores its node, tuple
 * and interval arguments and returns a new FailureUnitScope or CompositeFailureScope.
 */
package cl.cgs.rmes.historicCore.propagationScope;

import cl.cgs.rmes.historicCore.interfacesRf.ICompositeFailure;
import cl.cgs.rmes.historicCore.interfacesRf.IFailureUnit;
import cl.cgs.rmes.historicCore.interfacesRf.IMesNode;
import cl.cgs.rmes.historicCore.util.RmesFailureCreator;
import cl.cgs.rmes.imported.Tuple;

public class RmesFailureCreatorScope implements RmesFailureCreator {

	@Override
	public IFailureUnit createUnit(IMesNode node, Tuple tuple) {
		return new FailureUnitScope();
	}

	@Override
	public IFailureUnit createUnitLegacy(IMesNode node) {
		return new FailureUnitScope();
	}

	/**
	 * The from and to bounds are not passed on to the new composite.
	 */
	@Override
	public ICompositeFailure createComposite(IMesNode node, int from, int to) {
		return new CompositeFailureScope();
	}

	@Override
	public ICompositeFailure createCompositeLegacy(IMesNode node) {
		return new CompositeFailureScope();
	}

}
