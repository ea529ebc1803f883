/*
 * Computes KPI cluster indicators over a tree of LOS nodes, each holding unit nodes, for one
 * accumulated interval and a list of sub-intervals. Each LOS branch is handled in two passes: its
 * units get metric data first, as single subsystems or as aggregates of their child subsystems,
 * and then the LOS node itself is aggregated from those units. Slot -1 of every KpiClusterNodeData
 * holds the accumulated result and slots 0 to n-1 hold the sub-interval results. TBF lists and the
 * make-up processor run last on each branch, after all of its node data is set.
 */
package cl.cgs.rmes.calculators.kpicluster;

import cl.cgs.rmes.calculators.kpicluster.makeup.KpiClusterMakeUpProcessor;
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

/**
 * 
 * Procesador principal del proceso de calculo de cluster de indicadores KPI.
 * 
 * Se procesa la entrada
 * 
 * 
 *
 */

public final class KpiClusterCalculator {

	/**
	 * Proceso principal
	 * @param input - datos de entrada : propagator, intervalo acumulado, 
	 * lista de intervalos, root (con LOS y UN)
	 * @param context - contexto de calculo. metric, config, etc.
	 * @throws CalculateException
	 */
	public static void calculate(
			KpiClusterCalculatorData input, KpiClusterContext context) 
					throws CalculateException {

		KpiClusterRootNode rootNode;
		List<KpiClusterLosNode> losNodeList;

		rootNode = input.getRootNode();

		losNodeList = rootNode.getChilds();

		for (int losIndex = 0; losIndex < losNodeList.size(); losIndex++) {
			KpiClusterLosNode losNode = losNodeList.get(losIndex);

			// processUnits must run before processLos, because processLos aggregates and attaches
			// TBF lists to the data that processUnits stores on each unit node.
			processUnits(losNode, input, context);
			processLos(losNode, input, context);

		}

	}

	/**
	 * Chooses how unit data is built from the input's unit type; both branches leave a
	 * KpiClusterNodeData on every unit node of the LOS.
	 */
	private static void processUnits(
			KpiClusterLosNode losNode,
			KpiClusterCalculatorData input, KpiClusterContext context
			) {

		KpiClusterUnitType unitType; 

		unitType = input.getUnitType();

		switch (unitType) {
		case ELEMENT:
			processUnitsAsElements(losNode, input, context);
			break;
		case SUBCLUSTER:
			processUnitsAsSubclusters(losNode, input, context);
			break;
		// Any unit type other than ELEMENT or SUBCLUSTER aborts the whole calculation with an
		// unchecked exception.
		default:
			throw new RuntimeException("Tipo no soportado: "+unitType);
		}
	}

	/**
	 * Procesar las ramas LOS como elementos
	 */
	private static void processUnitsAsElements(
			KpiClusterLosNode losNode,
			KpiClusterCalculatorData input, KpiClusterContext context
			) {
		List<KpiClusterUnitNode> unitNodeList;
		ISsPropagator propagator;
		IInterval acumInterval;
		List<IInterval> intervalList;

		propagator = input.getPropagator();
		acumInterval = input.getAcumInterval();
		intervalList = input.getIntervalList();


		unitNodeList = losNode.getChilds();

		for (int ssIndex = 0; ssIndex < unitNodeList.size(); ssIndex++) {
			KpiClusterUnitNode unitNode = unitNodeList.get(ssIndex);

			ISsMetric metric;

			// The data is sized to the interval count, so with 3 intervals it takes updates at
			// indexes -1, 0, 1 and 2.
			unitNode.setData(new KpiClusterNodeData(intervalList.size(), 
					context));

			// The accumulated metric is computed and stored at index -1 whether or not the
			// propagator has data for the subsystem.
			metric = MetricFactory.getMetric(context.getConfiguration());
			metric.calculate(propagator, unitNode.getSubsystem(), acumInterval);
			unitNode.getData().update(metric, -1);

			for (int intvIndex=0; intvIndex<intervalList.size(); intvIndex++) {

				PropagationData pdata;

				// The lookup does not depend on intvIndex, so when it returns null every
				// per-interval slot is left without an update.
				pdata = propagator.getData(unitNode.getSubsystem());


				if (pdata!=null) {

					IInterval interval;

					interval = intervalList.get(intvIndex);

					metric = MetricFactory.getMetric(context.getConfiguration());
					metric.calculate(propagator, unitNode.getSubsystem(), interval);
					unitNode.getData().update(metric, intvIndex);

				}

			}

		}
	}

	/**
	 * Procesar las ramas LOS como subcluster
	 * 
	 * @param losNode
	 * @param input
	 * @param context
	 */
	private static void processUnitsAsSubclusters(
			KpiClusterLosNode losNode, 
			KpiClusterCalculatorData input, KpiClusterContext context
			) {
		List<KpiClusterUnitNode> unitNodeList;

		ISsPropagator propagator;
		IInterval acumInterval;
		List<IInterval> intervalList;

		propagator = input.getPropagator();
		acumInterval = input.getAcumInterval();
		intervalList = input.getIntervalList();

		unitNodeList = losNode.getChilds();

		for (int ssIndex=0; ssIndex<unitNodeList.size(); ssIndex++) {
			KpiClusterUnitNode unitNode = unitNodeList.get(ssIndex);

			KpiClusterNodeData dataNode;
			List<Subsystem> childs;
			List<KpiClusterUnitNode> childList;

			// Builds throwaway unit nodes for the subsystem's children, fills each like an ELEMENT
			// unit, and then aggregates them into this unit's data.
			dataNode = new KpiClusterNodeData(intervalList.size(), context);


			childs = unitNode.getSubsystem().getChilds();

			childList = new ArrayList<KpiClusterUnitNode>();


			// A subsystem with no children gives an empty child list, which is then passed to the
			// cluster metric for every index.
			for (Subsystem child : childs) {

				KpiClusterUnitNode childNode = new KpiClusterUnitNode(child);
				KpiClusterNodeData childData = new KpiClusterNodeData(intervalList.size(), context);


				ISsMetric metric;

				metric = MetricFactory.getMetric(context.getConfiguration());
				metric.calculate(propagator, child, acumInterval);
				childData.update(metric, -1);

				for (int intvIndex=0; intvIndex<intervalList.size(); intvIndex++) {

					PropagationData pdata;

					pdata = propagator.getData(child);


					if (pdata!=null) {

						IInterval interval;

						interval = intervalList.get(intvIndex);

						metric = MetricFactory.getMetric(context.getConfiguration());
						metric.calculate(propagator, child, interval);
						childData.update(metric, intvIndex);

					}

				}

				childNode.setData(childData);
				childList.add(childNode);
			}

			KpiClusterMetric clusterMetric;
			KpiClusterMetricType type;

			// The same metric type that later aggregates the LOS node is used here, so subclusters
			// and LOS nodes are combined by one rule.
			type = input.getMetricType();

			clusterMetric = KpiClusterMetricFactory.create(type, context);

			clusterMetric.calculate(childList, -1);
			dataNode.update(clusterMetric, -1);

			for (int intvIndex=0; intvIndex<intervalList.size(); intvIndex++) {

				// A new cluster metric is created for each index, so no aggregate result carries
				// over from one interval to the next.
				clusterMetric = KpiClusterMetricFactory.create(type, context);

				clusterMetric.calculate(childList, intvIndex);

				dataNode.update(clusterMetric, intvIndex);
			}

			// The data is attached only after all indexes are filled; the child nodes are not kept
			// on the tree.
			unitNode.setData(dataNode);


		}

	}


	/**
	 * Procesar una rama LOS
	 * 
	 * @param losNode
	 * @param input
	 * @param context
	 */
	private static void processLos(KpiClusterLosNode losNode, 
			KpiClusterCalculatorData input, KpiClusterContext context) {

		List<IInterval> intervalList;
		KpiClusterMetricType type;

		intervalList = input.getIntervalList();

		type = input.getMetricType();

		// The LOS node gets new data sized to the interval count before calculateLos writes into
		// it.
		losNode.setData(new KpiClusterNodeData(intervalList.size(), context));

		calculateLos(losNode, type, -1, context);

		for (int j=0; j< intervalList.size(); j++) {
			calculateLos(losNode, type, j, context);
		}

		HRPropagator hrpropagator;

		hrpropagator = input.getHrpropagator();

		calculateTbfLists(losNode, hrpropagator, input.getAcumInterval());

		
		(new KpiClusterMakeUpProcessor(context, input, losNode)).process();
		
	}

	/**
	 * Aggregates the data already stored on the LOS node's units for one index into the LOS node's
	 * data at that same index, where -1 means the accumulated interval.
	 */
	private static void calculateLos(KpiClusterLosNode losNode, KpiClusterMetricType type, int intvIndex, KpiClusterContext context) {
		List<KpiClusterUnitNode> unitNodeList;
		KpiClusterMetric clusterMetric;

		unitNodeList = losNode.getChilds();

		clusterMetric = KpiClusterMetricFactory.create(type, context);

		clusterMetric.calculate(unitNodeList, intvIndex);

		losNode.getData().update(clusterMetric, intvIndex);
	}

	private static void calculateTbfLists(KpiClusterLosNode losNode,
			final HRPropagator propagator,
			final IInterval interval)  {

		SubsystemTbfListProcessor processor;
		List<KpiClusterUnitNode> units;


		processor = new SubsystemTbfListProcessor();
		units = losNode.getChilds();

		for (KpiClusterUnitNode unit : units) {

			Subsystem ss;

			ss = unit.getSubsystem();


			// Without an HR propagator every unit still gets a TBF list, an empty one, so later
			// steps can read it; with one, the TBF list is built from the unit's failures over the
			// accumulated interval.
			if (propagator!=null) {

				List<IFailure> failures;
				List<TbfData> tbfList;

				failures = propagator.getData(ss).getFailures();

				tbfList = processor.getTbfList(failures, interval);

				unit.getData().setTbfList(tbfList);
			}
			else {
				unit.getData().setTbfList(Collections.EMPTY_LIST);
			}



		}


	}

}
