/*
 * Non-percentual indicator with symbol TPPR and index 92 whose value is the performance time of
 * the metric's support object from getMetricSupport. The constructor is private, so getInstance is
 * the only way to obtain it.
 */
package cl.cgs.rmes.calculators.kpicluster;

import cl.cgs.rmes.historicCore.indicator.AIndicator;
import cl.cgs.rmes.historicCore.metricRf.IMetric;
import cl.cgs.rmes.utilities.Keys;

public class TiempoEquivalenteDeProduccionIndicator extends AIndicator {
    public static TiempoEquivalenteDeProduccionIndicator instance = null;

    public static TiempoEquivalenteDeProduccionIndicator getInstance() {
        // The first call creates the instance and later calls return that same object.
        instance = instance == null ? new TiempoEquivalenteDeProduccionIndicator() : instance;
        return instance;
    }

    private TiempoEquivalenteDeProduccionIndicator() {
        this.name = Keys.get("Tiempo_Equivalente_de_Produccion");
        this.fullname = Keys.get("Tiempo_Equivalente_de_Produccion");
        this.symbol = "TPPR";
        this.percentual = false;
    }
    
    @Override
    public double getValue(IMetric metric) {
        // This reads getMetricSupport, whereas PossibleTimeIndicator and UsageTimeIndicator read
        // getMetricSupportOperative.
        return  metric.getMetricSupport().getPerformanceTime();
    }
    
    @Override
    public int getIndex() {
        return 92;
    }

    @Override
    public String getDescriptorName() {
        return this.getClass().getName();
    }
}
