/*
 * Indicator reporting physical available time, taken from the metric's support object and labelled
 * with a localized name and the fixed symbol "TDISPF".
 */
package cl.cgs.rmes.historicCore.indicator;

import cl.cgs.rmes.historicCore.metricRf.IMetric;
import cl.cgs.rmes.utilities.Keys;

public final class TiempoDisponibleFisico extends AIndicator {

    /** Instancia unica del indicador. */
    private static TiempoDisponibleFisico instance;

    /**
     * Retorna instancia unica del indicador.
     * 
     * @return Instancia del indicador.
     */
    public static TiempoDisponibleFisico getInstance() {
        // One instance is created on the first call and returned after that.
        if (instance == null) {
            instance = new TiempoDisponibleFisico();
        }
        return instance;
    }

    /**
     * Constructor por <code>defecto</code>.
     */
    public TiempoDisponibleFisico() {
        super();
        this.name = Keys.get("Tiempo_Disponible_Fisico");
        this.fullname = Keys.get("Tiempo_Disponible_Fisico");
        this.symbol = "TDISPF";
        this.percentual = false;
    }

    @Override
    public double getValue(IMetric metric) {
        // Differs from TiempoDisponible only in reading getAvailTimeFisica instead of
        // getAvailTime.
        return metric.getMetricSupport().getAvailTimeFisica();
    }

    @Override
    public int getIndex() {
        // Index 147 lies outside the 88 to 92 range used by the other time indicators.
        return 147;
    }

    @Override
    public String getDescriptorName() {
        return getClass().getName();
    }

}
