/*
 * Indicator reporting possible time, read unchanged from the metric's support object and labelled
 * with a localized name and the fixed symbol "TP".
 */
package cl.cgs.rmes.historicCore.indicator;

import cl.cgs.rmes.historicCore.metricRf.IMetric;
import cl.cgs.rmes.utilities.Keys;

public final class TiempoPosible extends AIndicator {

    /** Instancia unica del indicador. */
    private static TiempoPosible instance;

    /**
     * Retorna instancia unica del indicador.
     * 
     * @return Instancia del indicador.
     */
    public static TiempoPosible getInstance() {
        // The shared instance is created lazily, but callers can still build others through the
        // public constructor.
        if (instance == null) {
            instance = new TiempoPosible();
        }
        return instance;
    }

    /**
     * Constructor por <code>defecto</code>.
     */
    public TiempoPosible() {
        super();
        this.name = Keys.get("Tiempo_Posible");
        this.fullname = Keys.get("Tiempo_Posible");
        this.symbol = "TP";
        this.percentual = false;
    }

    @Override
    public double getValue(IMetric metric) {
        return metric.getMetricSupport().getPossibleTime();
    }

    @Override
    public int getIndex() {
        // Index 88 is the lowest of the 88 to 92 time indicators.
        return 88;
    }

    @Override
    public String getDescriptorName() {
        return getClass().getName();
    }

}
