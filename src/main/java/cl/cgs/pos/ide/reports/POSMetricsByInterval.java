/*
 * Pairs one interval with the metric computed for each tree node over it, and reads a single
 * indicator value for a node from that map.
 */
package cl.cgs.pos.ide.reports;

import cl.cgs.pos.core.main.POSTreeNode;
import cl.cgs.rmes.historicCore.indicator.IIndicator;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCoreImpl.metric.ISsMetric;

import java.util.Map;

public class POSMetricsByInterval {
	
	private Map<POSTreeNode,ISsMetric>  mcnodeToMetric;
	private IInterval intv;
	
	public POSMetricsByInterval(Map<POSTreeNode,ISsMetric> nodeToMetric,
			IInterval intv) {
		mcnodeToMetric=nodeToMetric;
		this.intv=intv;
	}
	
	public double get(POSTreeNode node, IIndicator id) {
		ISsMetric metric=mcnodeToMetric.get(node);
		// A node that has no entry gives a null metric here, and the call then throws
		// NullPointerException.
		return metric.get(id);
	}
	
	public IInterval getInterval() {
		return intv;
	}
	
	public Map<POSTreeNode,ISsMetric> getMap() {
		// Returns the map passed to the constructor itself, so changes made through it are seen by
		// get.
		return mcnodeToMetric;
	}
	
}
