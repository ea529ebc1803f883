/*
 * Gathers failures per node across chunks. Each processed chunk's failures are appended to one
 * RmesPropagationData per chunkNode, which is created the first time that node appears. The merged
 * result is read through getMap.
 */
package cl.cgs.rmes.historicCore.propagation.processor;

import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCore.interfacesRf.IMesNode;
import cl.cgs.rmes.historicCore.propagation.RmesPropagationData;

import java.util.HashMap;
import java.util.Map;

public class RmesPropagationChunkProcessorDefault implements RmesPropagationChunkProcessor {

    private final Map<IMesNode, RmesPropagationData> map = new HashMap<>();

    @Override
    public void processChunk(IMesNode chunkNode, RmesPropagationData chunkData, IInterval chunkIntv) {
        // The lookup depends on IMesNode equals and hashCode, so a node that appears again merges
        // into its existing entry. getMap returns this same live map.
        RmesPropagationData data = map.get(chunkNode);
        if (data == null) {
            data = new RmesPropagationData(chunkNode);
            map.put(chunkNode, data);
        }
        data.addAll(chunkData.getFailures());
    }

    public Map<IMesNode, RmesPropagationData> getMap() {
        return map;
    }

}
