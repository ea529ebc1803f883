/*
 * Supplies the scope failure classes to the propagation helpers and the imported data processor.
 * Each factory method ignores its node, tuple and bounds arguments and returns a new, unfilled
 * FailureUnitScope or CompositeFailureScope.
 */
package cl.cgs.rmes.historicCore.propagationScope;

import cl.cgs.rmes.historicCore.interfacesRf.ICompositeFailure;
import cl.cgs.rmes.historicCore.interfacesRf.IFailureUnit;
import cl.cgs.rmes.historicCore.interfacesRf.IMesData;
import cl.cgs.rmes.historicCore.interfacesRf.IMesNode;
import cl.cgs.rmes.historicCore.util.RmesFailureCreator;

public class RmesFailureCreatorScope implements RmesFailureCreator {

	@Override
	public IFailureUnit createUnit(IMesNode node, IMesData tuple) {
		return new FailureUnitScope();
	}

	@Override
	public IFailureUnit createUnitLegacy(IMesNode node) {
		return new FailureUnitScope();
	}

	@Override
	public ICompositeFailure createComposite(IMesNode node, int from, int to) {
		// The from and to bounds are not passed on, so the caller must set up the composite
		// itself.
		return new CompositeFailureScope();
	}

	@Override
	public ICompositeFailure createCompositeLegacy(IMesNode node) {
		return new CompositeFailureScope();
	}

}
