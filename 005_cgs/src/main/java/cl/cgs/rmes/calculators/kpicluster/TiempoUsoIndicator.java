/*
 * Non-percentual indicator with symbol TUSO whose value is the usage time of the metric's support
 * object from getMetricSupport, obtained through getInstance. It shares the "Tiempo_Utilizable"
 * key and index 91 with UsageTimeIndicator and differs in symbol and in which support object it
 * reads.
 */
package cl.cgs.rmes.calculators.kpicluster;

import cl.cgs.rmes.historicCore.indicator.AIndicator;
import cl.cgs.rmes.historicCore.metricRf.IMetric;
import cl.cgs.rmes.utilities.Keys;

public class TiempoUsoIndicator extends AIndicator {
    public static TiempoUsoIndicator instance = null;

    public static TiempoUsoIndicator getInstance() {
        instance = instance == null ? new TiempoUsoIndicator() : instance;
        return instance;
    }

    private TiempoUsoIndicator() {
        this.name = Keys.get("Tiempo_Utilizable");
        this.fullname = Keys.get("Tiempo_Utilizable");
        this.symbol = "TUSO";
        this.percentual = false;
    }
    
    @Override
    public double getValue(IMetric metric) {
        return  metric.getMetricSupport().getUsageTime();
    }
    
    @Override
    public int getIndex() {
        return 91;
    }

    @Override
    public String getDescriptorName() {
        return this.getClass().getName();
    }
}
