package cl.cgs.rmes.calculators.kpicluster;

import cl.cgs.rmes.historicCore.indicator.IIndicator;
import cl.cgs.rmes.historicCore.interfacesRf.FailureType;
import cl.cgs.rmes.historicCore.metricRf.FailureEventRanged;
import cl.cgs.rmes.historicCore.metricRf.MeanTimesCategory;

import java.util.List;

public class KpiClusterMetricAverage extends KpiClusterMetric {
	/**
	 * Null until calculate runs, so every getter throws NullPointerException if called before it.
	 */
	private double []average; 
	
	@Override
	public void calculate(List<KpiClusterUnitNode> unitNodeList, int intvIndex) {
		int unitCount = unitNodeList.size();
		List<IIndicator> kpis = KpiClusterKpis.getInstance().getAllKpis();
		int n = kpis.size();
		average = new double[n];
		for(int ssIndex = 0; ssIndex < unitCount; ssIndex++) {
			KpiClusterUnitNode unitNode = unitNodeList.get(ssIndex);
			KpiClusterNodeData data = unitNode.getData();
			for(int kpiIndex = 0; kpiIndex < n; kpiIndex++) {
				average[kpiIndex] += data.getValue(kpiIndex, intvIndex);
			}
		}
		// Obtener el promedio de cada KPI
		for(int kpiIndex = 0; kpiIndex < n; kpiIndex++) {
			// With an empty unitNodeList the sum is 0 and this divides 0.0 by 0, giving NaN for
			// every KPI rather than an exception. Example: summed values 4 and 6 over 2 units give
			// 5.
			average[kpiIndex] = average[kpiIndex] / unitCount;
		}
		// Ensamble de metricas de soporte
		KpiClusterMetricSupport ms = new KpiClusterMetricSupport();
		ms.setValues(average);
		ms.calculate();
		setMetricSupport(ms);
		// The same support object serves as both the productive and the operative support.
		setMetricSupportOperative(ms);
	}
	
	/* -----------------------------------------------------------------------------
	 * A P L I C A R    L A S    F O R M U L A S    S O B R E    E L    P R O M E D I O
	 * -----------------------------------------------------------------------------
	 */
	@Override
	public double getAvailability() {
		// Ratio KPIs are the arithmetic mean of the per-unit ratios, not recomputed from the
		// averaged times.
		int index = KpiClusterKpis.getInstance().getAvailIndex();
		return average[index];
	}
	
	@Override
	public double getUsage() {
		int index = KpiClusterKpis.getInstance().getUsageIndex();
		return average[index];
	}
	
	@Override
	public double getEffectiveUsage() {
		int index = KpiClusterKpis.getInstance().getEffUsageIndex();
		return average[index];
	}
	
	@Override
	public double getCoeficienteDeMarcha() {
		int index = KpiClusterKpis.getInstance().getCoeficienteDeMarchaIndex();
		return average[index];
	}
	
	@Override
	public double getMtt(MeanTimesCategory category) {
		int index = KpiClusterKpis.getInstance().getCategoryMttIndex(category);
		return average[index];
	}

	@Override
	public double getMtb(MeanTimesCategory category) {
		int index = KpiClusterKpis.getInstance().getCategoryMtbIndex(category);
		return average[index];
	}

	@Override
	public double getTime(MeanTimesCategory category) {
		int index = KpiClusterKpis.getInstance().getCategoryTimeIndex(category);
		return average[index];
	}

	@Override
	public double getCount(MeanTimesCategory category) {
		int index = KpiClusterKpis.getInstance().getCategoryCountIndex(category);
		return average[index];
	}

	@Override
	public double getMcCount() {
		int index = KpiClusterKpis.getInstance().getFtCountMcIndex();
		return average[index];
	}

	@Override
	public double getMcTime() {
		int index = KpiClusterKpis.getInstance().getFtTimeMcIndex();
		return average[index];
	}

	@Override
	public double getCount(FailureType ft) {
		int index = KpiClusterKpis.getInstance().getFtCountIndex(ft);
		return average[index];
	}

	@Override
	public double getTime(FailureType ft) {
		int index = KpiClusterKpis.getInstance().getFtTimeIndex(ft);
		return average[index];
	}
	
	@Override
	public FailureEventRanged getRange(FailureType ft) {
		// No range data exists for aggregated values, so this always returns null.
		return null;
	}
	/* -----------------------------------------------------------------------------
	 * F I N    D E    L A    A P L I C A C I O N    S O B R E    E L    P R O M E D I O
	 * -----------------------------------------------------------------------------
	 */
}
