/*
 * Holds the results of a run: the workspace list and a map from each workspace to its list of
 * points, which is empty when the object is created.
 */
package cl.cgs.pos.ide.model.lccMultiple;

import cl.cgs.math.distributions.tools.SimplePoint;
import cl.cgs.pos.ide.main.POSWorkspace;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class POSLCCMultipleSimulationOutput {
	
	private List<POSWorkspace> wsList;
	private Map<POSWorkspace, List<SimplePoint>> wsToVanList;
	
	
	public POSLCCMultipleSimulationOutput(List<POSWorkspace> wsList) {
		
		this.wsList = wsList;
		
		wsToVanList = new HashMap<POSWorkspace, List<SimplePoint>>();
		
	}
	
	
	/**
	 * Returns the live map, so callers fill it directly; keys match by POSWorkspace's equals and
	 * hashCode.
	 */
	public Map<POSWorkspace, List<SimplePoint>> getWsToVanList() {
		return wsToVanList;
	}
	
	
	public List<POSWorkspace> getWsList() {
		return wsList;
	}

}
