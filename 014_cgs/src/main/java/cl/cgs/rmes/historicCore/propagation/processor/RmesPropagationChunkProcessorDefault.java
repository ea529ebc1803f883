/*
 * Collects propagated failures per node across chunks. Each processChunk call finds or creates
 * that node's accumulated RmesPropagationData in the map and appends the chunk's failures to it,
 * so several chunks for one node merge into the single entry exposed by getMap.
 */
package cl.cgs.rmes.historicCore.propagation.processor;

import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCore.interfacesRf.IMesNode;
import cl.cgs.rmes.historicCore.propagation.RmesPropagationData;

import java.util.HashMap;
import java.util.Map;

public class RmesPropagationChunkProcessorDefault implements RmesPropagationChunkProcessor {

	private Map<IMesNode, RmesPropagationData> map = new HashMap<IMesNode, RmesPropagationData>();

	@Override
	public void processChunk(IMesNode chunkNode, RmesPropagationData chunkData, IInterval chunkIntv) {
		RmesPropagationData data = map.get(chunkNode);

		if (null == data) {
			data = new RmesPropagationData(chunkNode);
			map.put(chunkNode, data);
		}
		data.addAll(chunkData.getFailures());
	}

	public Map<IMesNode, RmesPropagationData> getMap() {
		return map;
	}

}
