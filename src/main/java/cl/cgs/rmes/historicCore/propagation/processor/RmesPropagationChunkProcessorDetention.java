/*
 * Adds up, for one chosen node, the equivalent downtime hours of each tuple over every chunk it is
 * handed. Each failure's duration in hours is multiplied by the impact of each of its units and
 * summed per tuple, and the node of the first unit seen for a tuple is kept as its owner. Both
 * maps keep growing across calls and are read through the getters once all chunks are done.
 */
package cl.cgs.rmes.historicCore.propagation.processor;

import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCore.interfacesRf.IMesNode;
import cl.cgs.rmes.historicCore.propagation.RmesFailureComposite;
import cl.cgs.rmes.historicCore.propagation.RmesFailureUnit;
import cl.cgs.rmes.historicCore.propagation.RmesPropagationData;
import cl.cgs.rmes.imported.Tuple;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RmesPropagationChunkProcessorDetention implements RmesPropagationChunkProcessor {
	
	private final IMesNode selectedNode;
	private final Map<Tuple, Double> mapDurEq;
	private final Map<Tuple, IMesNode> mapOwner;
	
	public RmesPropagationChunkProcessorDetention(IMesNode selectedNode) {
		this.selectedNode = selectedNode;
		this.mapDurEq = new HashMap<>();
		this.mapOwner = new HashMap<>();
	}
	
	@Override
	public void processChunk(IMesNode chunkNode, RmesPropagationData chunkData, IInterval chunkIntv) {
		
		// filtro si el chunkNode con el nodo de interes
		if (!selectedNode.equals(chunkNode)) {
			return;
		}
		
		List<RmesFailureComposite> failures = chunkData.getFailures();
		for (RmesFailureComposite failure : failures) {
			double durInHours = failure.getDurInHours();
			List<RmesFailureUnit> units = failure.getUnits();
			
			for (RmesFailureUnit unit : units) {
					Tuple tuple = (Tuple) unit.getTuple();
					Double value = mapDurEq.get(tuple);
					// The owner is stored only when a tuple is first seen; later units with the
					// same tuple keep it.
					if (value == null) {
						value = 0.0d;
						mapDurEq.put(tuple, value);
						mapOwner.put(tuple, unit.getNode());
					}
					// For example, a 2.0 hour failure with unit impact 0.5 adds 1.0 to that
					// tuple's total.
					double durEq = durInHours * unit.getImpact();
					mapDurEq.put(tuple, value+durEq);
			}
		}
	}
	
	public Map<Tuple, Double> getMapDurEq() {
		return mapDurEq;
	}
	
	public Map<Tuple, IMesNode> getMapOwner() {
		return mapOwner;
	}
}
