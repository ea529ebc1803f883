/*
 * Computes one metric per node of a tree for a single interval by walking the tree with a visitor.
 * For each node the visitor gets a metric from MetricFactory, calculates it from the propagator
 * and the interval, and stores it under that node. getAllMetrics creates a new visitor on every
 * call, so each call returns its own map.
 */
package cl.cgs.pos.ide.reports;

import cl.cgs.pos.core.main.POSTreeNode;
import cl.cgs.rmes.historicCore.ex.VisitException;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCore.interfacesRf.IMesNode;
import cl.cgs.rmes.historicCore.interfacesRf.IMesNodeSafeVisitor;
import cl.cgs.rmes.historicCore.interfacesRf.IPropagator;
import cl.cgs.rmes.historicCoreImpl.metric.ISsMetric;
import cl.cgs.rmes.historicCoreImpl.metric.MetricFactory;

import java.util.HashMap;
import java.util.Map;

public class POSMetricsCalculator {

	private static POSMetricsCalculator instance;

	private POSMetricsCalculator() {
		
	}

	public static POSMetricsCalculator getInstance() {
		if(instance == null) {
			instance = new POSMetricsCalculator();
		}
		return instance;
	}
	
	public Map<POSTreeNode, ISsMetric> getAllMetrics(IPropagator hm, 
			POSTreeNode rootNode,
			IInterval intv, 
			double bt) throws VisitException {
		MetricVisitor<POSTreeNode> metricsVisitor = 
			new MetricVisitor<POSTreeNode>(hm, 
				intv);
		// The visitor fills its map as the walk calls visit, and the map is read only after the
		// walk has returned.
		rootNode.postOrdenSafe(metricsVisitor);
		return metricsVisitor.getSsToMetric();
	}
	
	private class MetricVisitor<A extends IMesNode> implements
	IMesNodeSafeVisitor<A> {

		/**
		 * Keyed by node, so a node visited twice keeps only the metric from its last visit.
		 */
		private Map<A, ISsMetric> ssToMetric = new HashMap<A, ISsMetric>();
		private IInterval interval;
		private IPropagator hm;

		public MetricVisitor(IPropagator hm, 
				IInterval interval) {
			this.hm = hm;
			this.interval = interval;
		}

		public void visit(A node) throws VisitException {
			ISsMetric metric = MetricFactory.getMetric();
			metric.calculate(hm, node, interval);
			// The put runs only after calculate returns, so a node whose calculation throws gets
			// no entry.
			ssToMetric.put(node, metric);
			
		}
		
		public Map<A, ISsMetric> getSsToMetric() {
			return ssToMetric;
		}

	}
	
}
