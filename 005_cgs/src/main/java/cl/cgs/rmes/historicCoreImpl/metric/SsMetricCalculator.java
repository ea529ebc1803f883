package cl.cgs.rmes.historicCoreImpl.metric;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCoreImpl.metric.ex.AllMetricCalculateException;
import cl.cgs.rmes.historicCoreImpl.propagation.ISsPropagator;

import java.util.Map;

public class SsMetricCalculator {

    private static SsMetricCalculator instance;

    private SsMetricCalculator() {
    }

    /**
     * Lazy singleton without synchronization; concurrent first calls can create more than one
     * instance.
     */
    public static SsMetricCalculator getInstance() {
        if( instance == null )
            instance = new SsMetricCalculator();
        return instance;
    }

    /**
     * Both overloads return null, so callers must handle a null map.
     */
    public Map<Subsystem, ISsMetric> getAllMetrics( ISsPropagator propagator, Subsystem ssRoot, IInterval intv, double bt ) throws AllMetricCalculateException {
         return null;
    }

    public Map<Subsystem, ISsMetric> getAllMetrics( ISsPropagator propagator, Subsystem ssRoot, IInterval intv ) throws AllMetricCalculateException {
         return null;
    }

}
