/*
 * Reads the usage time from a metric's operative support and exposes it as a non-percentual
 * indicator with index 91. getInstance creates one shared object on first use and returns it
 * afterwards.
 */
package cl.cgs.rmes.calculators.kpicluster;

import cl.cgs.rmes.historicCore.indicator.AIndicator;
import cl.cgs.rmes.historicCore.metricRf.IMetric;
import cl.cgs.rmes.utilities.Keys;

public class UsageTimeIndicator extends AIndicator {

    public static UsageTimeIndicator instance;

    public static UsageTimeIndicator getInstance() {
        instance = (instance == null) ? new UsageTimeIndicator() : instance;
        return instance;
    }

    public UsageTimeIndicator() {
        this.name = Keys.get("Tiempo_Utilizable");
        this.fullname = Keys.get("Tiempo_Utilizable");
        // Unlike the name fields' neighbours that use literal symbols, the symbol here is also
        // looked up through Keys rather than fixed in code.
        this.symbol = Keys.get("TU");
        this.percentual = false;
    }

    @Override
    public double getValue(IMetric metric) {
        return metric.getMetricSupportOperative().getUsageTime();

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
