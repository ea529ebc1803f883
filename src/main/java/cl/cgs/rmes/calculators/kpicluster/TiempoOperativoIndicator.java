/*
 * Non-percentual indicator with symbol TOPE and index 90 whose value is the operative time of the
 * metric's support object. A single instance is created on the first getInstance call and reused
 * afterwards.
 */
package cl.cgs.rmes.calculators.kpicluster;

import cl.cgs.rmes.historicCore.indicator.AIndicator;
import cl.cgs.rmes.historicCore.metricRf.IMetric;
import cl.cgs.rmes.utilities.Keys;

public class TiempoOperativoIndicator extends AIndicator {
    public static TiempoOperativoIndicator instance = null;

    public static TiempoOperativoIndicator getInstance() {
        instance = instance == null ? new TiempoOperativoIndicator() : instance;
        return instance;
    }

    private TiempoOperativoIndicator() {
        this.name = Keys.get("Tiempo_Operativo");
        this.fullname = Keys.get("Tiempo_Operativo");
        this.symbol = "TOPE";
        this.percentual = false;
    }
    
    @Override
    public double getValue(IMetric metric) {
        // The value comes from getMetricSupport, not getMetricSupportOperative, which
        // PossibleTimeIndicator uses.
        return  metric.getMetricSupport().getOperativeTime();
    }
    
    @Override
    public int getIndex() {
        return 90;
    }

    @Override
    public String getDescriptorName() {
        return this.getClass().getName();
    }
}
