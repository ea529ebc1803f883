/*
 * Supplies legacy failure objects. Every method builds a FailureUnit or CompositeFailure from the
 * node alone.
 */
package cl.cgs.rmes.historicCore.propagationRf;

import cl.cgs.rmes.historicCore.interfacesRf.ICompositeFailure;
import cl.cgs.rmes.historicCore.interfacesRf.IFailureUnit;
import cl.cgs.rmes.historicCore.interfacesRf.IMesData;
import cl.cgs.rmes.historicCore.interfacesRf.IMesNode;
import cl.cgs.rmes.historicCore.util.RmesFailureCreator;

public class RmesFailureCreatorLegacy implements RmesFailureCreator {

	@Override
	public IFailureUnit createUnit(IMesNode node, IMesData tuple) {
		return new FailureUnit(node);
	}
	
	@Override
	public IFailureUnit createUnitLegacy(IMesNode node) {
		return new FailureUnit(node);
	}

	/**
	 * from and to are not used, so this behaves like createCompositeLegacy.
	 */
	@Override
	public ICompositeFailure createComposite(IMesNode node, int from, int to) {
		return new CompositeFailure(node);
	}

	@Override
	public ICompositeFailure createCompositeLegacy(IMesNode node) {
		return new CompositeFailure(node);
	}

}
