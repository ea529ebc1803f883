/*
 * Indicator reporting operative time, passed through from the metric's support object, with a
 * localized name and fullname and the fixed symbol "TO".
 */
package cl.cgs.rmes.historicCore.indicator;

import cl.cgs.rmes.historicCore.metricRf.IMetric;
import cl.cgs.rmes.utilities.Keys;

public final class TiempoOperativo extends AIndicator {

    /** Instancia unica del indicador. */
    private static TiempoOperativo instance;

    /**
     * Retorna instancia unica del indicador.
     * 
     * @return Instancia del indicador.
     */
    public static TiempoOperativo getInstance() {
        if (instance == null) {
            instance = new TiempoOperativo();
        }
        return instance;
    }

    /**
     * Constructor por <code>defecto</code>.
     */
    public TiempoOperativo() {
        super();
        // name and fullname use the same localized key, so both labels match.
        this.name = Keys.get("Tiempo_Operativo");
        this.fullname = Keys.get("Tiempo_Operativo");
        this.symbol = "TO";
        this.percentual = false;
    }

    @Override
    public double getValue(IMetric metric) {
        // No computation here; the value is whatever getOperativeTime returns.
        return metric.getMetricSupport().getOperativeTime();
    }

    @Override
    public int getIndex() {
        // Index 90, after TiempoDisponible (89) and before TiempoUtilizado (91).
        return 90;
    }

    @Override
    public String getDescriptorName() {
        return getClass().getName();
    }

}
