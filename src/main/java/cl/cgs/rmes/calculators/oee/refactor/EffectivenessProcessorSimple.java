/*
 * A propagation chunk processor that sums impact-weighted failure hours per subsystem, keyed by
 * failure-type name, with all MC types folded into a single "MC" key. The totals are read through
 * getMap once the propagation has finished.
 */
package cl.cgs.rmes.calculators.oee.refactor;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.interfacesRf.FailureType;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCore.interfacesRf.IMesNode;
import cl.cgs.rmes.historicCore.propagation.RmesFailureComposite;
import cl.cgs.rmes.historicCore.propagation.RmesFailureUnit;
import cl.cgs.rmes.historicCore.propagation.RmesPropagationData;
import cl.cgs.rmes.historicCore.propagation.processor.RmesPropagationChunkProcessor;
import cl.cgs.rmes.utilities.DurationUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EffectivenessProcessorSimple implements RmesPropagationChunkProcessor {

    // subsystem -> (failure type name -> accumulated hours)
    private final Map<Subsystem, Map<String, Double>> ssToData = new HashMap<>();

    @Override
    public void processChunk(IMesNode chunkNode, RmesPropagationData chunkData, IInterval chunkIntv) {
        // The map is created only for chunk nodes; accumulate relies on it already existing.
        Map<String, Double> typeToValue = ssToData.get((Subsystem)chunkNode); // metrics for the node subsystem
        if (typeToValue == null) {
            typeToValue = new HashMap<String, Double>();
            ssToData.put((Subsystem)chunkNode, typeToValue);
        }

        final List<RmesFailureComposite> failures = chunkData.getFailures(); // all failures for processing.
        for (RmesFailureComposite fail : failures) {
            int from = fail.getFrom();
            int to = fail.getTo();

            // only the time is accumulated, weighted by the impact of each unit
            double durInHours = DurationUtil.getSecsToHours(to-from);
            List<RmesFailureUnit> units = fail.getUnits();
            for(RmesFailureUnit unit: units){
                // The hours are filed under the unit's own subsystem, not necessarily the chunk
                // node.
                accumulate(unit.getType(), durInHours * unit.getImpact(), (Subsystem)unit.getNode(), unit.getFailureMode());
            }
        }
    }

    /**
     * Requires that ss already has a map in ssToData. strFailureMode is accepted but does not
     * affect the stored totals.
     */
    public void accumulate(FailureType type, double hours, Subsystem ss, String strFailureMode) {
        Map<String, Double> typeToValue = ssToData.get(ss); // metrics by ft for given subsystem(node)
        String ftname = type.isMc() ? "MC" : type.name();
        Double typeVal = typeToValue.get(ftname);
        // A type seen for the first time starts from 0, so repeated calls add up, e.g. 1.5 then
        // 0.5 gives 2.0.
        typeVal = typeVal == null ? 0 : typeVal; // default value
        typeToValue.put(ftname, typeVal + hours);
    }

    public Map<Subsystem, Map<String, Double>> getMap() {
        return ssToData;
    }
}
