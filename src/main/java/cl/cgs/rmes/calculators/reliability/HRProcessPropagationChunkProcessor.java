/*
 * Collects, for each listed subsystem, the failures of every propagation chunk that pass a
 * threshold filter. processChunk is called once per chunk; nodes not in ssList are ignored. Other
 * nodes get a list created the first time they are seen, and each HRTuple accepted by
 * HRPropagationTupleFilter is appended to it. getMap returns the map that these calls have filled.
 */
package cl.cgs.rmes.calculators.reliability;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCore.interfacesRf.IMesNode;
import cl.cgs.rmes.historicCore.propagation.RmesFailureComposite;
import cl.cgs.rmes.historicCore.propagation.RmesPropagationData;
import cl.cgs.rmes.historicCore.propagation.processor.RmesPropagationChunkProcessor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HRProcessPropagationChunkProcessor implements RmesPropagationChunkProcessor{

	private List<Subsystem> ssList;
	private double threshold;

	private Map<IMesNode, List<HRTuple>> map;

	public HRProcessPropagationChunkProcessor(List<Subsystem> ssList, double threshold) {
		this.ssList = ssList;
		this.threshold = threshold;
		this.map = new HashMap<>();
	}

	@Override
	public void processChunk(IMesNode chunkNode, RmesPropagationData chunkData, IInterval chunkIntv) {
	
		// Membership uses equals against the subsystem list.
		if (!ssList.contains(chunkNode)) {
			return;
		}

		// A list is created on first sight, so a listed node appears even if none of its failures
		// passes.
		List<HRTuple> list = this.map.get(chunkNode);
		if (list == null) {
			list = new ArrayList<HRTuple>();
			this.map.put(chunkNode, list);
		}
	
		// ----------------------------------------------------------------------------------------
		// 1. procesar fallas
		// ----------------------------------------------------------------------------------------
	
		List<RmesFailureComposite> failures = chunkData.getFailures();
	
		for (RmesFailureComposite composite : failures) {
	
			// A null result means the failure did not pass the threshold and is dropped.
			HRTuple data = HRPropagationTupleFilter.accept(composite, threshold);
	
			if (data != null) {
				list.add(data);
			}
	
		}

	
	}
	
	public Map<IMesNode, List<HRTuple>> getMap() {
		return this.map;
	}
	

}
