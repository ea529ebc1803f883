/*
 * Builds failure units and composites for a node. The legacy methods take only the node, so
 * callers such as PropagationUtils.createCompositeLegacy set the range, type and impact
 * afterwards.
 */
package cl.cgs.rmes.historicCore.util;

import cl.cgs.rmes.historicCore.interfacesRf.ICompositeFailure;
import cl.cgs.rmes.historicCore.interfacesRf.IFailureUnit;
import cl.cgs.rmes.historicCore.interfacesRf.IMesData;
import cl.cgs.rmes.historicCore.interfacesRf.IMesNode;

public interface RmesFailureCreator {
		
	IFailureUnit createUnit(IMesNode node, IMesData data);

	// Usado internamente en las fracciones.
	IFailureUnit createUnitLegacy(IMesNode node);
	
	ICompositeFailure createComposite(IMesNode node, int from, int to);
	
	ICompositeFailure createCompositeLegacy(IMesNode node);
	
}
