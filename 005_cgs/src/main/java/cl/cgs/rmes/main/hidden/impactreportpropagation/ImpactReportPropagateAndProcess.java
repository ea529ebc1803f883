/*
 * Runs one historic propagation over a selected subsystem with two chunk processors attached, one
 * totalling impact per failure type and one per failure mode, and then exposes what they
 * collected. A propagateProcessors call must come before any getter, because the getters read the
 * processors that call creates. A later call replaces those processors and their data.
 */
package cl.cgs.rmes.main.hidden.impactreportpropagation;

import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCore.interfacesRf.IMesNode;
import cl.cgs.rmes.historicCore.interfacesRf.MesTupleType;
import cl.cgs.rmes.historicCore.propagation.RmesPropagation;
import cl.cgs.rmes.historicCore.propagation.RmesPropagationException;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ImpactReportPropagateAndProcess {

    
    private ImpactReportProcessorTypes processorTypes;
    private ImpactReportProcessorFailureModes processorFm;
    
    /**
     * Builds fresh processors for the subsystem, registers both on the visitor of a new
     * propagation, and propagates over the interval. The results stay in the processors until the
     * next call.
     */
    public void propagateProcessors(IMesNode selectedSubsystem, IInterval interval, Map <MesTupleType, Boolean> mttToSelected) throws RmesPropagationException {
        processorTypes = new ImpactReportProcessorTypes(selectedSubsystem);
        processorFm = new ImpactReportProcessorFailureModes(selectedSubsystem, mttToSelected);
        RmesPropagation propagation = new RmesPropagation();
        propagation.getVisitor().addProcessors(processorTypes,processorFm);
        propagation.propagate(selectedSubsystem, interval);
    }
    /**
     * Works like the other overload, but both processors also split each accumulated value into
     * buckets for the given intervals.
     */
    public void propagateProcessors(IMesNode selectedSubsystem, IInterval interval,
    		List<IInterval> intervalList, Map <MesTupleType, Boolean> mttToSelected) throws RmesPropagationException {
    	processorTypes = new ImpactReportProcessorTypes(selectedSubsystem, intervalList);
    	processorFm = new ImpactReportProcessorFailureModes(selectedSubsystem, mttToSelected, intervalList);
    	RmesPropagation propagation = new RmesPropagation();
    	propagation.getVisitor().addProcessors(processorTypes, processorFm);
    	propagation.propagate(selectedSubsystem, interval);
    }
    public Collection getProcessorFailureModesNames(){
        Set<String> fmNames = this.processorFm.getFmNames();
        return fmNames;
    }
    public Map<IMesNode, ImpactReportData> getProcessorTypesData(){
        Map<IMesNode, ImpactReportData> data = this.processorTypes.getData();
        return data;
    }
    public Map<IMesNode, ImpactReportData> getProcessorFmData(){
        Map<IMesNode, ImpactReportData> data = this.processorFm.getData();
        return data;
    }
    
}
