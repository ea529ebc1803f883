/*
 * Linear helper contract: it is configured with a range, a node, the ODC flag and a creator, then
 * reduces a list of failures to one result.
 */
package cl.cgs.rmes.historicCore.util;

import cl.cgs.rmes.historicCore.interfacesRf.IFailure;
import cl.cgs.rmes.historicCore.interfacesRf.IMesNode;

import java.util.List;

public interface RmesPropagationHelperLinearLegacy {

	 void setFrom(int from);
	 void setTo(int to);
	 void setNode(IMesNode node);
	 void setOdcActive(boolean odcActive);
	 void setCreator(RmesFailureCreator creator);
	 
	 IFailure process(List<IFailure> fails);
	
}
