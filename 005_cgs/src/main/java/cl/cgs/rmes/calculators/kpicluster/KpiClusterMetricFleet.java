/*
 * Sums each KPI value across all unit nodes for one interval index, without dividing by the unit
 * count, and loads the totals into a KpiClusterMetricSupport that serves as both productive and
 * operative support.
 */
package cl.cgs.rmes.calculators.kpicluster;

import cl.cgs.rmes.historicCore.indicator.IIndicator;

import java.util.List;

public class KpiClusterMetricFleet extends KpiClusterMetric {

	@Override
	public void calculate(List<KpiClusterUnitNode> unitNodeList, int intvIndex) {
		int unitCount = unitNodeList.size();
		List<IIndicator> kpis = KpiClusterKpis.getInstance().getAllKpis();
		int n = kpis.size();
		double []accumulate = new double[n];
		for(int ssIndex = 0; ssIndex < unitCount; ssIndex++) {
			KpiClusterUnitNode unitNode = unitNodeList.get(ssIndex);
			KpiClusterNodeData data = unitNode.getData();
			for(int kpiIndex = 0; kpiIndex < n; kpiIndex++) {
				// With an empty list every total stays 0.0; with two units holding 4.0 and 6.0 the
				// total is 10.0.
				accumulate[kpiIndex] += data.getValue(kpiIndex, intvIndex);
			}
		}
		// Ensamble de metricas de soporte
		KpiClusterMetricSupport ms = new KpiClusterMetricSupport();
		ms.setValues(accumulate);
		ms.calculate();
		setMetricSupport(ms);
		setMetricSupportOperative(ms);
	}
}
