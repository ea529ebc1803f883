/*
 * Fills a KPI cluster tree with computed results. For each LOS node under the root, it first gives
 * every unit node a KpiClusterNodeData with an accumulated result and one result per interval,
 * then aggregates the units into the LOS node's data and attaches a time-between-failures list to
 * each unit. Unit results come either straight from a subsystem metric or, for subclusters, from
 * aggregating the metrics of the subsystem's children with the cluster metric type chosen in the
 * input. The processUnits-then-processLos order matters, because the LOS aggregation and the TBF
 * lists read and write the unit data that the first step creates.
 */
package cl.cgs.rmes.calculators.kpicluster;

import cl.cgs.rmes.calculators.reliability.HRPropagator;
import cl.cgs.rmes.calculators.reliability.SubsystemTbfListProcessor;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.ex.CalculateException;
import cl.cgs.rmes.historicCore.interfacesRf.IFailure;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCore.util.PropagationData;
import cl.cgs.rmes.historicCoreImpl.metric.ISsMetric;
import cl.cgs.rmes.historicCoreImpl.metric.MetricFactory;
import cl.cgs.rmes.historicCoreImpl.propagation.ISsPropagator;
import cl.cgs.rmes.imported.fitter.TbfData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class KpiClusterCalculator {
	
	public static void calculate(KpiClusterCalculatorData input,KpiClusterContext context) throws CalculateException{
		KpiClusterRootNode rootNode = input.getRootNode();
		List<KpiClusterLosNode> losNodeList = rootNode.getChilds();
		// Each LOS node is handled completely, units first and then the LOS itself, before the
		// next one starts.
		for(int losIndex = 0;losIndex < losNodeList.size();losIndex++){
			KpiClusterLosNode losNode = losNodeList.get(losIndex);
			processUnits(losNode, input,context);
			processLos(losNode, input,context);
		}
	}

	private static void processUnits(KpiClusterLosNode losNode,
									 KpiClusterCalculatorData input,
									 KpiClusterContext context){
		KpiClusterUnitType unitType = input.getUnitType();
		// ELEMENT computes each unit from its own subsystem and SUBCLUSTER from that subsystem's
		// children; any other type ends the run with a RuntimeException, and a null type fails at
		// the switch with a NullPointerException.
		switch (unitType) {
			case ELEMENT    :
				processUnitsAsElements(losNode,input,context);
				
				break;
			case SUBCLUSTER :
				processUnitsAsSubclusters(losNode,input,context);
				break;
	
			default:
				throw new RuntimeException("Tipo no soportado: " + unitType);
		}
	}	

	private static void processUnitsAsElements(KpiClusterLosNode losNode,
											   KpiClusterCalculatorData input,
											   KpiClusterContext context){
		ISsPropagator      propagator	 	= input.getPropagator();
		IInterval acumInterval = input.getAcumInterval();
		List<IInterval>    intervalList 	= input.getIntervalList();
		List<KpiClusterUnitNode> unitNodeList   = losNode.getChilds();
		
		for(int ssIndex = 0;ssIndex < unitNodeList.size();ssIndex++){
			KpiClusterUnitNode unitNode = unitNodeList.get(ssIndex);
			// Sized by the interval count so that update can store a result under each index of
			// intervalList as well as under ACUM_INTV_INDEX.
			unitNode.setData(new KpiClusterNodeData(intervalList.size(),context));
			
			// The accumulated interval is always computed, even when the propagator holds no data
			// for this subsystem.
			ISsMetric metric = MetricFactory.getMetric(context.getConfiguration());
			metric.calculate(propagator, unitNode.getSubsystem(), acumInterval);
			unitNode.getData().update(metric,KpiClusterNodeData.ACUM_INTV_INDEX);
			
			for(int intvIndex = 0;intvIndex < intervalList.size();intvIndex++){
				
				// Without propagation data for the subsystem, the per-interval results are left as
				// the new KpiClusterNodeData set them; when data exists, a fresh metric is
				// obtained for each interval instead of reusing the accumulated one.
				PropagationData pdata = propagator.getData(unitNode.getSubsystem());
				if(pdata!=null){					
					IInterval interval  = intervalList.get(intvIndex);		
					metric= MetricFactory.getMetric(context.getConfiguration());
					metric.calculate(propagator, unitNode.getSubsystem(), interval);
					unitNode.getData().update(metric,intvIndex);
				}
			}
		}
	}	

	private static void processUnitsAsSubclusters(KpiClusterLosNode losNode,KpiClusterCalculatorData input,KpiClusterContext context){
		ISsPropagator propagator       = input.getPropagator();
		IInterval acumInterval = input.getAcumInterval();
		List<IInterval>    intervalList    = input.getIntervalList();
		List<KpiClusterUnitNode> unitNodeList    = losNode.getChilds();
		for(int ssIndex = 0;ssIndex < unitNodeList.size();ssIndex++){
			KpiClusterUnitNode  unitNode  = unitNodeList.get(ssIndex);
			KpiClusterNodeData  dataNode  = new KpiClusterNodeData(intervalList.size(),context);
			List<Subsystem>  childs    = unitNode.getSubsystem().getChilds();
			// Temporary child nodes that only feed the cluster metric below; they are never
			// attached to the tree.
			List<KpiClusterUnitNode> childList = new ArrayList<KpiClusterUnitNode>();
			
			for(Subsystem child:childs){
				//process an unit node as an element
				KpiClusterUnitNode childNode = new KpiClusterUnitNode(child);
				KpiClusterNodeData childData = new KpiClusterNodeData(intervalList.size(),context);				
				
				ISsMetric metric = MetricFactory.getMetric(context.getConfiguration());
				metric.calculate(propagator, child, acumInterval);
				childData.update(metric,KpiClusterNodeData.ACUM_INTV_INDEX);
				for(int intvIndex = 0;intvIndex < intervalList.size();intvIndex++){
					
					PropagationData pdata = propagator.getData(child);
					if(pdata!=null){
						IInterval interval    = intervalList.get(intvIndex);
						metric= MetricFactory.getMetric(context.getConfiguration());
						metric.calculate(propagator, child, interval);
						childData.update(metric,intvIndex);
					}					
				}
				
				childNode.setData(childData);
				childList.add(childNode);
			}
			
			KpiClusterMetricType type = input.getMetricType();
			
			KpiClusterMetric clusterMetric;
			// A new cluster metric is created for the accumulated index and again for every
			// interval index, so each result is computed independently over the same child nodes.
			clusterMetric = KpiClusterMetricFactory.create(type,context);
			clusterMetric.calculate(childList, KpiClusterNodeData.ACUM_INTV_INDEX);
			dataNode.update(clusterMetric,KpiClusterNodeData.ACUM_INTV_INDEX);
			
			for(int intvIndex = 0;intvIndex < intervalList.size();intvIndex++){
				clusterMetric = KpiClusterMetricFactory.create(type,context);
				clusterMetric.calculate(childList, intvIndex);
				dataNode.update(clusterMetric,intvIndex);
			}
			unitNode.setData(dataNode);
		}
	}	

	private static void processLos(KpiClusterLosNode losNode,KpiClusterCalculatorData input,KpiClusterContext context){
		List<IInterval> intervalList = input.getIntervalList();
		KpiClusterMetricType  type         = input.getMetricType();
		
		losNode.setData(new KpiClusterNodeData(intervalList.size(),context));
		// Index -1 is passed first, then each interval index; with three intervals calculateLos
		// runs for -1, 0, 1 and 2.
		calculateLos(losNode, type,-1,context);
		for(int j = 0;j < intervalList.size(); j++){
			calculateLos(losNode, type, j,context);
		}
		
		HRPropagator hrpropagator = input.getHrpropagator();
		// TBF lists are built over the accumulated interval only, not over each interval.
		calculateTbfLists(losNode,hrpropagator,input.getAcumInterval());
	}

	private static void calculateLos(KpiClusterLosNode losNode,KpiClusterMetricType type,int intvIndex,KpiClusterContext context){
		List<KpiClusterUnitNode>  unitNodeList = losNode.getChilds();
		// Aggregates the unit nodes' data at the given index and writes the result into the LOS
		// node's data at that same index.
		KpiClusterMetric      clusterMetric = KpiClusterMetricFactory.create(type,context);

		clusterMetric.calculate(unitNodeList, intvIndex);
		losNode.getData().update(clusterMetric,intvIndex);
	}

	private static void calculateTbfLists(KpiClusterLosNode losNode,HRPropagator propagator,IInterval interval){
		SubsystemTbfListProcessor processor = new SubsystemTbfListProcessor();
		List<KpiClusterUnitNode> units = losNode.getChilds();
		for(KpiClusterUnitNode unit:units){
			Subsystem ss = unit.getSubsystem();
			// Without an HR propagator every unit still receives a list, the immutable
			// Collections.EMPTY_LIST, so later readers do not get null.
			if(propagator!=null) {
				List<IFailure> failures = propagator.getData(ss).getFailures();
				List<TbfData>  tbfList  = processor.getTbfList(failures, interval);
				unit.getData().setTbfList(tbfList);
			}
			else{
				unit.getData().setTbfList(Collections.EMPTY_LIST);
			}
			
		}
	}
}
