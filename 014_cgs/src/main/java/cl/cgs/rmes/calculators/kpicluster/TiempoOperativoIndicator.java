/*
 * Reads the operative time from a metric's general support and exposes it as a non-percentual
 * indicator with symbol TOPE and index 90. getInstance creates one shared object on first use.
 */
package cl.cgs.rmes.calculators.kpicluster;

import cl.cgs.rmes.historicCore.indicator.AIndicator;
import cl.cgs.rmes.historicCore.metricRf.IMetric;
import cl.cgs.rmes.utilities.Keys;

public class TiempoOperativoIndicator extends AIndicator {

    public static TiempoOperativoIndicator instance;

    public static TiempoOperativoIndicator getInstance() {
        // Creates the object on the first call and returns the stored one afterwards; the
        // constructor is public, so separate instances can also be made.
        instance = (instance == null) ? new TiempoOperativoIndicator() : instance;
        return instance;
    }

    public TiempoOperativoIndicator() {
        this.name = Keys.get("Tiempo_Operativo");
        this.fullname = Keys.get("Tiempo_Operativo");
        this.symbol = "TOPE";
        this.percentual = false;
    }

    @Override
    public double getValue(IMetric metric) {
        return metric.getMetricSupport().getOperativeTime();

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
