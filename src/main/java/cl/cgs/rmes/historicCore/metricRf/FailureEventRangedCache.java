package cl.cgs.rmes.historicCore.metricRf;

/**
 * Proveedor compartido de contadores de fallas por rango para los eventos y acumuladores de las
 * metricas. Every call gives a fresh, empty counter.
 */
public final class FailureEventRangedCache {

    private static final FailureEventRangedCache INSTANCE = new FailureEventRangedCache();

    private FailureEventRangedCache() {
    }

    public static FailureEventRangedCache getInstance() {
        return INSTANCE;
    }

    /**
     * Nothing is pooled or reused; the caller owns the returned counter and may change it freely.
     */
    public FailureEventRanged getNewFailureEventRanged() {
        return new FailureEventRanged();
    }
}
