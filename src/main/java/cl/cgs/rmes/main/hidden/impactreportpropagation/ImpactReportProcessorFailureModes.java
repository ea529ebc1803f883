/*
 * Collects, for one selected node, the impact of failures broken down by failure mode, counting
 * only failure units whose tuple type is selected. The propagation calls processChunk for each
 * chunk, and chunks of other nodes are ignored. For the selected node, each unit adds its duration
 * times its impact to the data of the node it hits, and optionally into matching intervals.
 * getData and getFmNames return the live collections filled so far.
 */
package cl.cgs.rmes.main.hidden.impactreportpropagation;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCore.interfacesRf.IMesNode;
import cl.cgs.rmes.historicCore.interfacesRf.MesTupleType;
import cl.cgs.rmes.historicCore.propagation.RmesFailureComposite;
import cl.cgs.rmes.historicCore.propagation.RmesFailureUnit;
import cl.cgs.rmes.historicCore.propagation.RmesPropagationData;
import cl.cgs.rmes.historicCore.propagation.processor.RmesPropagationChunkProcessor;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;

class ImpactReportProcessorFailureModes implements RmesPropagationChunkProcessor {
    private static final Logger LOG = Logger.getLogger(ImpactReportProcessorFailureModes.class);
    private final IMesNode selectedNode;
    /**
     * Every failure-mode name that was accumulated, including the placeholder used for units that
     * have none.
     */
    private final Set<String> names = new HashSet<String>();
    private final Map<IMesNode, ImpactReportData> map = new HashMap<IMesNode,ImpactReportData>();
    /**
     * Maps each tuple type to whether it is included; a unit is counted only when its type maps to
     * true.
     */
    private final Map <MesTupleType, Boolean> mttToSelected;
    List<IInterval> intervalList;
    
    ImpactReportProcessorFailureModes(IMesNode selectedNode, Map <MesTupleType, Boolean> mttToSelected){
        this.selectedNode = selectedNode;
        this.mttToSelected = mttToSelected;
    }
     ImpactReportProcessorFailureModes(IMesNode selectedNode, Map <MesTupleType, Boolean> mttToSelected, List<IInterval> intervalList){
        this.selectedNode = selectedNode;
        this.mttToSelected = mttToSelected;
        this.intervalList = intervalList;
    }
    
    @Override
    public void processChunk(IMesNode node, RmesPropagationData chunkData, IInterval chunkIntv) {
        if(!node.equals(selectedNode)) return;
        List<RmesFailureComposite> failures = chunkData.getFailures();
        for(RmesFailureComposite fail : failures){
            List<RmesFailureUnit> units = fail.getUnits();
            for(RmesFailureUnit unit : units){
                Subsystem impactNode = (Subsystem)unit.getNode();
                MesTupleType mtt = unit.getType().getMesTupleType();
                if(this.mttToSelected.get(mtt)){
                    String fm = unit.getFailureMode();
                    // Null or empty modes are all grouped under the single key [NN].
                    fm = fm == null || fm.isEmpty() ? "[NN]" : fm;
                    ImpactReportData data = map.get(impactNode);
                    if (data==null){
                        data = new ImpactReportDataImpl(impactNode);
                        map.put(impactNode, data);
                    }
                    // Weighted hours: a failure lasting 2.5 hours on a unit with impact 0.4 adds
                    // 1.0.
                    double value = fail.getDurInHours() * unit.getImpact();
                    data.accum(fm, value);
                    
                    names.add(fm);
                    
                    if(intervalList != null){
                    	for(IInterval interval : intervalList){
                    		// The value goes into every listed interval that contains the
                    		// failure's start or its end. A failure that crosses an interval
                    		// boundary is therefore added to both intervals.
                    		if(interval.contains(fail.getFrom()) || interval.contains(fail.getTo())){
                    			data.acumIntervalMonthMap(interval, fm, value);
                    		}
                    	}
                    }
                }
            }
        }
    }
    Map<IMesNode, ImpactReportData> getData(){
        return map;
    }
    Set<String> getFmNames(){
        return names;
    }
}
