package cl.cgs.rmes.calculators.kpicluster;

public final class KpiClusterMetricFactory {	
	private KpiClusterMetricFactory() {}
	
	/**
	 * Método para construir una nueva instancia de métrica para Kpi Cluster
	 * 
	 * @param type {@link KpiClusterMetricType}
	 * @return una nueva intancia de {@link KpiClusterMetric}
	 */
	public static KpiClusterMetric create(KpiClusterMetricType type){
		// A null type throws NullPointerException at the switch.
		switch(type){
		case FLEET:
			return new KpiClusterMetricFleet();
		case MEAN:
			return new KpiClusterMetricAverage();
		// Reached only if a new KpiClusterMetricType constant is added without a matching case
		// here.
		default: throw new RuntimeException("Tipo no soportado: "+ type);
		}
	}
}
