package cl.cgs.rmes.calculators.kpicluster;

/**
 * Permite encapsular la implementación concreta de KpiClusterMetric (y en si,
 * de MetricSupport)
 */
public final class KpiClusterMetricFactory {

    private KpiClusterMetricFactory() {
    }

    /**
     * Crea un tipo específico de métrica.
     */
    public static KpiClusterMetric create(KpiClusterMetricType type, KpiClusterContext context) {
        // Only FLEET and MEAN are handled; any other type falls through to the exception below,
        // and a null type throws NullPointerException at the switch.
        switch (type) {
            case FLEET:
                return new KpiClusterMetricFleet(context);
            case MEAN:
                return new KpiClusterMetricAverage(context);
        }
        throw new RuntimeException("Tipo no soportado: " + type);
    }
}
