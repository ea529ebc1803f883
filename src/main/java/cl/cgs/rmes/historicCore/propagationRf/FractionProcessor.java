/*
 * Reduces each failure group on a fraction node to a single failure or to nothing. If a group
 * holds a plant failure unit of the node, that unit is kept as is. Otherwise the fraction helper
 * combines the group using the node's overcapacity. setHelper must be called first.
 */
package cl.cgs.rmes.historicCore.propagationRf;

import cl.cgs.rmes.historicCore.PropagationConstants;
import cl.cgs.rmes.historicCore.interfacesRf.IFailure;
import cl.cgs.rmes.historicCore.interfacesRf.IFailureUnit;
import cl.cgs.rmes.historicCore.interfacesRf.IMesNode;
import cl.cgs.rmes.historicCore.util.HistoricUtilitiesRf;
import cl.cgs.rmes.historicCore.util.PropagationUtils;
import cl.cgs.rmes.historicCore.util.RmesFailureCreator;
import cl.cgs.rmes.historicCore.util.RmesPropagationHelperFractionLegacy;

import java.util.List;

public class FractionProcessor implements PropagationConstants {

	private RmesPropagationHelperFractionLegacy helper;
	private final RmesFailureCreator creator = new RmesFailureCreatorLegacy();

	public void setHelper(RmesPropagationHelperFractionLegacy helper) {
		this.helper = helper;
	}

	public void process(IMesNode node, List<List<IFailure>> failsInReldate){

		// Read once per call and shared by every group.
		double over = PropagationUtils.getFractionOvercapacity(node);

		for( List<IFailure> failList : failsInReldate ){
			IFailure result = processList(node, failList, over);
			// The group list is reused as the output; a null result leaves it empty.
			failList.clear();
			if( result != null )
				failList.add(result);
		}

	}

	public IFailure processList(IMesNode node, List<IFailure> fails, double over){
		for( IFailure fail : fails ){
			if( fail instanceof IFailureUnit && HistoricUtilitiesRf.isPlantFail(node, fail) ){
				return fail;
			}
		}

		// The helper is reconfigured for each list because one helper instance is shared across
		// nodes.
		helper.setCreator(creator);
		helper.setNode(node);
		helper.setOvercapacity(over);
		return helper.process(fails);
	}

}
