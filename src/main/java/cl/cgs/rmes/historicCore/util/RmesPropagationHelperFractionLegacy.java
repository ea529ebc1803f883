/*
 * Fraction helper contract: setNode, setOvercapacity and setCreator must be called before process,
 * because process reads the stored values.
 */
package cl.cgs.rmes.historicCore.util;

import cl.cgs.rmes.historicCore.interfacesRf.IFailure;
import cl.cgs.rmes.historicCore.interfacesRf.IMesNode;

import java.util.List;

public interface RmesPropagationHelperFractionLegacy {

	 void setNode(IMesNode node);
	 
	 void setOvercapacity(double overcapacity);
	 
	 void setCreator(RmesFailureCreator creator);
	 
	 IFailure process(List<IFailure> fails);
	
}
