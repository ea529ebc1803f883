/*
 * Combines a list of failures into one failure or null, using a node, a creator and a threshold
 * fbc.
 */
package cl.cgs.rmes.historicCore.util;

import cl.cgs.rmes.historicCore.interfacesRf.IFailure;
import cl.cgs.rmes.historicCore.interfacesRf.IMesNode;

import java.util.List;

public interface RmesPropagationHelperRedundantLegacy
{
	void setNode(IMesNode node);

	void setCreator(RmesFailureCreator creator);

	IFailure process(List<IFailure> fails, int fbc);
}
