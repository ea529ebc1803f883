package cl.cgs.rmes.main.hidden.impactreportpropagation;

import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCore.interfacesRf.IMesNode;
import cl.cgs.rmes.historicCore.interfacesRf.MesTupleType;
import cl.cgs.rmes.historicCore.propagation.RmesPropagation;
import cl.cgs.rmes.historicCore.propagation.RmesPropagationException;
import cl.cgs.rmes.properties.Configuration;

import java.util.Collection;
import java.util.List;
import java.util.Map;
public class ImpactReportPropagateAndProcess {
	private ImpactReportProcessorTypes processorTypes;
	private ImpactReportProcessorFailureModes processorFm ;
	
	/**
	 * Each call replaces both processors, so the getters always reflect the most recent
	 * propagation only.
	 */
	public void propagateProcessors(IMesNode selectedSubsystem, IInterval interval, Map<MesTupleType, Boolean> mttToSelected) 
	throws RmesPropagationException {
		// se instancian los procesadores que visitara el componente seleccionado
		processorTypes = new ImpactReportProcessorTypes(selectedSubsystem);
		processorFm = new ImpactReportProcessorFailureModes(selectedSubsystem, mttToSelected);

		
		// This overload builds the propagation without a Configuration. The other overload passes
		// conf and also gives the processors an interval list.
		RmesPropagation propagation = new RmesPropagation();		
		
		// SE PROPAGAN LOS CORTES FALLIDOS
		propagation.getVisitor().addProcessors(processorTypes, processorFm);
		propagation.propagate(selectedSubsystem, interval);
	}
	
	public void propagateProcessors(Configuration conf,
			IMesNode selectedSubsystem, IInterval interval, List<IInterval> intervalList, 
			Map<MesTupleType, Boolean> mttToSelected) throws RmesPropagationException {
		// se instancian los procesadores que visitara el componente seleccionado
		
		processorTypes = new ImpactReportProcessorTypes(selectedSubsystem, intervalList);
		processorFm = new ImpactReportProcessorFailureModes(selectedSubsystem, mttToSelected, intervalList);
		
		RmesPropagation propagation = new RmesPropagation(conf);		
		
		// SE PROPAGAN LOS CORTES FALLIDOS
		propagation.getVisitor().addProcessors(processorTypes, processorFm);
		propagation.propagate(selectedSubsystem, interval);
	}
	
	// obtiene los nombres de modo de falla calculados
	public Collection getProcessorFailureModesNames() {
		return processorFm.getFmNames();
	}	
	
	// obtiene los calculos por tipo
	public Map<IMesNode, ImpactReportData> getProcessorTypesData() {
		return processorTypes.getData();
	}
	
	// obtiene los calculos por modo de falla
	public Map<IMesNode, ImpactReportData> getProcessorFmData() {		
		return processorFm.getData();
	}
}
