/*
 * Pairs a cluster node with one indicator and a plot selection flag.
 */
package cl.cgs.kpicluster.uicore.report.plot;

import cl.cgs.rmes.calculators.kpicluster.KpiClusterNode;
import cl.cgs.rmes.historicCore.indicator.IIndicator;

public class KpiClusterPlotBean {

	/**
	 * Starts true, so every new pairing is selected until it is unchecked.
	 */
	private boolean checked = true;
	
	private KpiClusterNode node;
	
	private IIndicator kpi;
	
	public KpiClusterPlotBean(KpiClusterNode node,IIndicator kpi) {
		this.node = node;
		this.kpi = kpi;
	}
	
	public KpiClusterNode getNode() {
		return node;
	}
	
	public IIndicator getKpi() {
		return kpi;
	}
	
	public boolean isChecked() {
		return checked;
	}
	
	public void setChecked(boolean checked) {
		this.checked = checked;
	}
	
}
