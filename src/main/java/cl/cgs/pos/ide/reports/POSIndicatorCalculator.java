/*
 * Builds, for one node tree, a list of metric snapshots, one per time interval, with intervals
 * taken either by cutting a full interval through a TimeMetric or from a list of calendar periods.
 * Each snapshot comes from POSMetricsCalculator.getAllMetrics over the whole tree and is wrapped
 * with its interval in a POSMetricsByInterval. Results keep the order of the intervals.
 */
package cl.cgs.pos.ide.reports;

import cl.cgs.pos.core.main.POSTreeNode;
import cl.cgs.rmes.historicCore.ex.VisitException;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCore.interfacesRf.IPropagator;
import cl.cgs.rmes.historicCoreImpl.metric.ISsMetric;
import cl.cgs.rmes.historicCoreImpl.metric.TimeMetric;
import cl.cgs.rmes.ide.common.calendar.HistoricPeriodData;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class POSIndicatorCalculator {

	private static POSIndicatorCalculator instance;
	
	private POSIndicatorCalculator() {
		
	}
	
	/**
	 * Creates the shared instance on the first call; later calls return that same object.
	 */
	public static POSIndicatorCalculator getInstance() {
		if(instance == null) {
			instance = new POSIndicatorCalculator();
		}
		return instance;
	}

	/**
	 * Genera lista de mediciones dentro de un intervalo para cada nodo del arbol.
	 */
	public List<POSMetricsByInterval> getDataList(IPropagator hm,
			POSTreeNode rootNode, 
			IInterval fullInterval, 
			TimeMetric tm) 
			throws VisitException {
		List<POSMetricsByInterval> indColList = new ArrayList<POSMetricsByInterval>();
		// Each piece returned by the time metric becomes one entry of the result, in the order the
		// pieces are returned.
		List<IInterval> cutIntervalList = tm.cutInterval(fullInterval, 1);
		POSMetricsCalculator mc = POSMetricsCalculator.getInstance();
		for (IInterval intv : cutIntervalList) {
			Map<POSTreeNode, ISsMetric> allMetrics;
			// Every call walks the whole tree again, so the cost grows with the number of pieces
			// times the number of nodes.
			allMetrics = mc.getAllMetrics(hm, rootNode, intv, 0);
			indColList.add(new POSMetricsByInterval(allMetrics,
					intv));
		}
		return indColList;
	}
	
	/**
	 * Genera lista de mediciones dentro de una lista de intervalos por cada nodo del arbol.
	 */
	public List<POSMetricsByInterval> getDataList(IPropagator hm,
			POSTreeNode rootNode, 
			List<HistoricPeriodData> periodDataList)
			throws VisitException {
		List<POSMetricsByInterval> indColList = new ArrayList<POSMetricsByInterval>();
		POSMetricsCalculator mc = POSMetricsCalculator.getInstance();
		// An empty period list gives an empty result list.
		for (HistoricPeriodData hpd : periodDataList) {
			IInterval intv = hpd.getInterval();
			Map<POSTreeNode, ISsMetric> allMetrics;
			// A VisitException from any period ends the loop, and no partial list is returned.
			allMetrics = mc.getAllMetrics(hm, rootNode, intv, 0);
			indColList.add(new POSMetricsByInterval(allMetrics,
					intv));
		}
		return indColList;
	}
	
}
