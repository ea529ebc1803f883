/*
 * Non-percentual indicator with symbol TU, index 91 and the "Tiempo_Utilizable" key, created once
 * and returned by getInstance.
 */
package cl.cgs.rmes.calculators.kpicluster;

import cl.cgs.rmes.historicCore.indicator.AIndicator;
import cl.cgs.rmes.historicCore.metricRf.IMetric;
import cl.cgs.rmes.utilities.Keys;

public class UsageTimeIndicator extends AIndicator {
    public static UsageTimeIndicator instance = null;

    public static UsageTimeIndicator getInstance() {
        instance = instance == null ? new UsageTimeIndicator() : instance;
        return instance;
    }

    private UsageTimeIndicator() {
        this.name = Keys.get("Tiempo_Utilizable");
        this.fullname = Keys.get("Tiempo_Utilizable");
        this.symbol = "TU";
        this.percentual = false;
    }
    
    @Override
    public double getValue(IMetric metric) {
        // Usage time comes from the operative support object, while TiempoUsoIndicator reads the
        // same getter from getMetricSupport.
        return  metric.getMetricSupportOperative().getUsageTime();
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
