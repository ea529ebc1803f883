/*
 * Indicator reporting available time, read from the metric's support object rather than computed
 * here, with a localized name and the fixed symbol "TD".
 */
package cl.cgs.rmes.historicCore.indicator;

import cl.cgs.rmes.historicCore.metricRf.IMetric;
import cl.cgs.rmes.utilities.Keys;

public final class TiempoDisponible extends AIndicator {

    /** Instancia unica del indicador. */
    private static TiempoDisponible instance;

    /**
     * Retorna instancia unica del indicador.
     * 
     * @return Instancia del indicador.
     */
    public static TiempoDisponible getInstance() {
        if (instance == null) {
            instance = new TiempoDisponible();
        }
        return instance;
    }

    /**
     * Constructor por <code>defecto</code>.
     */
    public TiempoDisponible() {
        super();
        // name and fullname come from one localized key.
        this.name = Keys.get("Tiempo_Disponible");
        this.fullname = Keys.get("Tiempo_Disponible");
        this.symbol = "TD";
        this.percentual = false;
    }

    @Override
    public double getValue(IMetric metric) {
        // Uses getAvailTime; TiempoDisponibleFisico reads getAvailTimeFisica instead.
        return metric.getMetricSupport().getAvailTime();
    }

    @Override
    public int getIndex() {
        // Index 89 sits between TiempoPosible (88) and TiempoOperativo (90).
        return 89;
    }

    @Override
    public String getDescriptorName() {
        return getClass().getName();
    }
}
