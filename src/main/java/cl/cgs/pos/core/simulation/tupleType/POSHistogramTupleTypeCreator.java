/*
 * Picks tuple types from per-node duration histograms, so each simulated time draws a type with
 * the mix seen at similar historic durations.
 */
package cl.cgs.pos.core.simulation.tupleType;

import cl.cgs.pos.core.main.IPOSSimulable;
import cl.cgs.pos.core.main.POSTreeNode;
import cl.cgs.pos.ide.model.simulation.IPOSSimulationInput;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class POSHistogramTupleTypeCreator extends APOSTupleTypeCreator {
	
	private Map<IPOSSimulable, POSHistogramData> ssToRangeTime;
	
	public POSHistogramTupleTypeCreator(IPOSSimulationInput input) {
		super(input);
		ssToRangeTime = new HashMap<>();

		List<POSTreeNode> smList = input.getLeafNodeList();
		for (POSTreeNode sm : smList) {
			// Histograms are built once per leaf node; a node absent from this map makes
			// createTupleTypeList throw a NullPointerException.
			ssToRangeTime.put(sm, new POSHistogramData(sm.getOrTuples()));
		}
	}
	
	@Override
	public void createTupleTypeList(IPOSSimulable node, List<Double> ttrList) {
		ttList.clear();
		int n = ttrList.size();
		
		POSHistogramData timeData = ssToRangeTime.get(node);
		for (int i = 0; i < n; i++) {
			double time = ttrList.get(i);
			ttList.add(timeData.getTupleType(time, input.getRandom()));
		}
	}

}
