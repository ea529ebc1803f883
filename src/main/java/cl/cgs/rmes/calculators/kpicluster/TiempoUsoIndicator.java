/*
 * Reads the usage time from a metric's general support and exposes it as a non-percentual
 * indicator with symbol TUSO and index 91. getInstance creates one shared object on first use and
 * returns it afterwards.
 */
package cl.cgs.rmes.calculators.kpicluster;

import cl.cgs.rmes.historicCore.indicator.AIndicator;
import cl.cgs.rmes.historicCore.metricRf.IMetric;
import cl.cgs.rmes.utilities.Keys;

public class TiempoUsoIndicator extends AIndicator {

    public static TiempoUsoIndicator instance;

    public static TiempoUsoIndicator getInstance() {
        instance = (instance == null) ? new TiempoUsoIndicator() : instance;
        return instance;
    }

    public TiempoUsoIndicator() {
        this.name = Keys.get("Tiempo_Utilizable");
        this.fullname = Keys.get("Tiempo_Utilizable");
        // The name uses the key Tiempo_Utilizable, but the symbol is a fixed literal rather than a
        // Keys lookup.
        this.symbol = "TUSO";
        this.percentual = false;
    }

    @Override
    public double getValue(IMetric metric) {
        return metric.getMetricSupport().getUsageTime();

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
