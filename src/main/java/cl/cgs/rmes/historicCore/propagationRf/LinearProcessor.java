/*
 * Replaces each failure group with the single failure that the linear helper builds from it.
 * setLinearHelper must be called first.
 */
package cl.cgs.rmes.historicCore.propagationRf;

import cl.cgs.rmes.historicCore.interfacesRf.IFailure;
import cl.cgs.rmes.historicCore.interfacesRf.IMesNode;
import cl.cgs.rmes.historicCore.util.RmesFailureCreator;
import cl.cgs.rmes.historicCore.util.RmesPropagationHelperLinearLegacy;

import java.util.List;

public class LinearProcessor {

	private RmesPropagationHelperLinearLegacy helper;
	private RmesFailureCreator creator = new RmesFailureCreatorLegacy();

	public void setLinearHelper(RmesPropagationHelperLinearLegacy helper) {
		this.helper = helper;
	}

	public void process(IMesNode node, List<List<IFailure>> failsInReldate){

		for( List<IFailure> failList : failsInReldate ){

			IFailure fSel = processList(node, failList);
			failList.clear();
			if( fSel != null )
				failList.add(fSel);

		}
	}

	public IFailure processList(IMesNode node, List<IFailure> fails){

		// A null or empty group yields null, so that group ends empty.
		if( fails != null && !fails.isEmpty() ){

			// Only the first failure's bounds are passed to the helper as the interval.
			helper.setFrom( fails.get(0).getFrom() );
			helper.setTo( fails.get(0).getTo() );
			helper.setNode( node );
			helper.setCreator(creator);
			return helper.process(fails);
		}

		return null;
	}

}
