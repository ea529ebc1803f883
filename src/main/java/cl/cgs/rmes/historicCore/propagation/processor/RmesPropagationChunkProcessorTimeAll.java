package cl.cgs.rmes.historicCore.propagation.processor;

import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCore.interfacesRf.IMesNode;
import cl.cgs.rmes.historicCore.propagation.RmesFailureComposite;
import cl.cgs.rmes.historicCore.propagation.RmesFailureUnit;
import cl.cgs.rmes.historicCore.propagation.RmesPropagationData;

import java.util.HashMap;
import java.util.Map;

/**
 * Accumulates, for every propagated node, the equivalent hours of each failure type over all the
 * chunks: each failure's duration in the chunk weighted by the impact of each of its units. Every
 * node that receives a chunk gets an entry, even with no failures.
 */
public class RmesPropagationChunkProcessorTimeAll implements RmesPropagationChunkProcessor {

    private final Map<IMesNode, RmesTimeData> map = new HashMap<IMesNode, RmesTimeData>();

    @Override
    public void processChunk(IMesNode chunkNode, RmesPropagationData chunkData, IInterval chunkIntv) {
        RmesTimeData data = map.get(chunkNode);
        if (data == null) {
            data = new RmesTimeData();
            map.put(chunkNode, data);
        }
        for (RmesFailureComposite failure : chunkData.getFailures()) {
            double durInHours = failure.getDurInHours();
            for (RmesFailureUnit unit : failure.getUnits()) {
                // Each unit adds its impact-weighted share of the whole failure's duration to its
                // own type. For example, 3 hours at impact 0.4 adds 1.2.
                data.addTime(unit.getType(), durInHours * unit.getImpact());
            }
        }
    }

    /**
     * Live map. Totals change as more chunks arrive.
     */
    public Map<IMesNode, RmesTimeData> getMap() {
        return map;
    }
}
