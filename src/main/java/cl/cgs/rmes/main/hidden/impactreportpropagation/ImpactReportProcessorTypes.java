/*
 * Collects, for one selected node, the impact of failures broken down by failure-unit type name.
 * It uses the same chunk callback as the failure-mode processor but applies no type filter. Each
 * unit of each failure on the selected node adds its duration in hours times its impact to the
 * data of the node it affects, under the name of its type. It can also add that value into
 * interval buckets.
 */
package cl.cgs.rmes.main.hidden.impactreportpropagation;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCore.interfacesRf.IMesNode;
import cl.cgs.rmes.historicCore.propagation.RmesFailureComposite;
import cl.cgs.rmes.historicCore.propagation.RmesFailureUnit;
import cl.cgs.rmes.historicCore.propagation.RmesPropagationData;
import cl.cgs.rmes.historicCore.propagation.processor.RmesPropagationChunkProcessor;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

class ImpactReportProcessorTypes implements RmesPropagationChunkProcessor {
    private static final Logger LOG = Logger.getLogger(ImpactReportProcessorTypes.class);
    private final IMesNode selectedNode;
    /**
     * Keyed by the affected node; an entry is created the first time a unit hits that node.
     */
    private final Map<IMesNode, ImpactReportData> impactNodeToData = new HashMap<IMesNode, ImpactReportData>();
    List<IInterval> intervalList;

    
    ImpactReportProcessorTypes(IMesNode selectedNode){
        this.selectedNode = selectedNode;
    }
    ImpactReportProcessorTypes(IMesNode selectedNode, List<IInterval> intervalList){
        this.selectedNode = selectedNode;
        this.intervalList = intervalList;
    }
    @Override
    public void processChunk(IMesNode node, RmesPropagationData chunkData, IInterval chunkIntv) {
        // Chunks of any node other than the selected one contribute nothing.
        if(!node.equals(selectedNode)) return;
        List<RmesFailureComposite> failures = chunkData.getFailures();
        for(RmesFailureComposite fail : failures){
            List<RmesFailureUnit> units = fail.getUnits();
            for(RmesFailureUnit unit : units){
                Subsystem impactNode = (Subsystem)unit.getNode();
                if(!impactNodeToData.containsKey(impactNode)){
                    impactNodeToData.put(impactNode,new ImpactReportDataImpl(impactNode));
                }
                ImpactReportData data = impactNodeToData.get(impactNode);
                // The type's name is the accumulation key, so all units of one type on a node sum
                // together; for example, two units of the same type worth 1.0 and 0.5 give 1.5.
                String unitName = unit.getType().name();
                double value = fail.getDurInHours() * unit.getImpact();
                
                data.accum(unitName,value);
                
                if(intervalList != null){
                	for(IInterval interval : intervalList){
                		if(interval.contains(fail.getFrom()) || interval.contains(fail.getTo())){
                			data.acumIntervalMonthMap(interval, unitName, value);
                		}
                	}
                }
            }
        }
    }
    
    
    Map<IMesNode, ImpactReportData> getData(){
        return impactNodeToData;
    }
}
