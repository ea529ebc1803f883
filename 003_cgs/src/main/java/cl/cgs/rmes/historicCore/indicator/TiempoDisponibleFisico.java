/*
 * Exposes a metric's physical available time, read through
 * metric.getMetricSupport().getAvailTimeFisica(), as a non-percentual indicator with symbol
 * TDISPF, index 150 and 2 decimals. It does not override getKey, so its key is the empty string
 * from AIndicator.
 */
package cl.cgs.rmes.historicCore.indicator;

import cl.cgs.rmes.historicCore.metricRf.IMetric;
import cl.cgs.rmes.utilities.Keys;

public final class TiempoDisponibleFisico extends AIndicator {
    /**
     * Created on the first getInstance call and reused after that; the public constructor can
     * still make separate instances.
     */
    static private TiempoDisponibleFisico instance;

    static public TiempoDisponibleFisico getInstance(){
        if(instance == null)
            instance = new TiempoDisponibleFisico();
        return instance;
    }

    public TiempoDisponibleFisico(){
        name = Keys.get("Tiempo_Disponible_Fisico");
        fullname = Keys.get("Tiempo_Disponible_Fisico");
        symbol = "TDISPF";
        percentual = false;
    }

    @Override
    public double getValue(IMetric metric) {
        return metric.getMetricSupport().getAvailTimeFisica();
    }

    @Override
    public int getIndex() {
        return 150;
    }

    @Override
    public String getDescriptorName() {
        return getClass().getName();
    }
}
