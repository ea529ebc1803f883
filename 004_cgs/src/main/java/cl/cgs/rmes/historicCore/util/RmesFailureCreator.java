/*
 * Contract for building unit and composite failures for a node, either from a tuple, from an
 * integer from/to range, or in legacy form from the node alone.
 */
package cl.cgs.rmes.historicCore.util;

import cl.cgs.rmes.historicCore.interfacesRf.ICompositeFailure;
import cl.cgs.rmes.historicCore.interfacesRf.IFailureUnit;
import cl.cgs.rmes.historicCore.interfacesRf.IMesNode;
import cl.cgs.rmes.imported.Tuple;

public interface RmesFailureCreator {
	
	IFailureUnit createUnit(IMesNode node,  Tuple iit);
	
	IFailureUnit createUnitLegacy(IMesNode node);
	
	ICompositeFailure createComposite(IMesNode node, int from, int to);
	
	ICompositeFailure createCompositeLegacy(IMesNode node);
}
