/*
 * Picks one failure out of several: a single failure is unwrapped, and several are sorted with a
 * comparator set up with the ODC flag and the node. The first one after sorting is returned.
 */
package cl.cgs.rmes.historicCore.util;

import cl.cgs.rmes.historicCore.interfacesRf.IFailure;
import cl.cgs.rmes.historicCore.interfacesRf.IMesNode;

import java.util.Collections;
import java.util.List;

public class RmesPropagationHelperLinearLegacyV1 implements RmesPropagationHelperLinearLegacy {

	private final FailureComparatorLinear comparatorLinear = new FailureComparatorLinear();
	
	private boolean odcActive = false;
	private IMesNode node = null;
	
	@Override
	public void setOdcActive(boolean odcActive) {
		this.odcActive = odcActive;
	}

	@Override
	public void setNode(IMesNode node) {
		this.node = node;
	}

	@Override
	public IFailure process(List<IFailure> fails) {
		if (fails == null || fails.isEmpty())
			return null;
		
		if (fails.size() == 1) {
			return PropagationUtils.returnFailLegacy(fails.get(0));
		}
		
		// The comparator is shared across calls, so it is set up again from the current fields
		// before each sort.
		comparatorLinear.setOdcActive(odcActive);
		comparatorLinear.setNode(node);
		
		// Sorts the caller's list in place, so the caller sees the new order.
		Collections.sort(fails, comparatorLinear);
		// FIRST!
		return fails.get(0);
	}

	@Override
	public void setFrom(int from) {}
	@Override
	public void setTo(int to) {}
	@Override
	public void setCreator(RmesFailureCreator creator) {}

}
