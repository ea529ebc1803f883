package cl.cgs.rmes.historicCoreImpl.metric;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.IMesNodeVisitor;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCoreImpl.metric.ex.AllMetricCalculateException;
import cl.cgs.rmes.historicCoreImpl.propagation.ISsPropagator;

import java.util.HashMap;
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
     * bt is accepted but not read: the metrics are those of intv, as in the overload below.
     */
    public Map<Subsystem, ISsMetric> getAllMetrics( ISsPropagator propagator, Subsystem ssRoot, IInterval intv, double bt ) throws AllMetricCalculateException {
        return getAllMetrics( propagator, ssRoot, intv );
    }

    /**
     * Metrica de cada subsistema del arbol bajo ssRoot (ssRoot incluido) en intv, calculada sobre
     * los datos que dejo la propagacion; cada nodo recibe una metrica nueva de MetricFactory. Un
     * nodo sin propagacion hace fallar el calculo completo.
     */
    public Map<Subsystem, ISsMetric> getAllMetrics( ISsPropagator propagator, Subsystem ssRoot, IInterval intv ) throws AllMetricCalculateException {
        final Map<Subsystem, ISsMetric> ssToMetric = new HashMap<Subsystem, ISsMetric>();
        try {
            ssRoot.preOrden( new IMesNodeVisitor<Subsystem>() {
                public void visit( Subsystem ss ) {
                    ISsMetric metric = MetricFactory.getMetric();
                    metric.calculate( propagator, ss, intv );
                    ssToMetric.put( ss, metric );
                }
            } );
        } catch( RuntimeException e ) {
            throw new AllMetricCalculateException( "No se pudieron calcular las metricas de " + ssRoot.getNickname(), e );
        }
        return ssToMetric;
    }

}
