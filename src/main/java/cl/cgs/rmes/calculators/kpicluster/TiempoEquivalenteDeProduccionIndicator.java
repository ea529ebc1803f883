/*
 * Reads the performance time from a metric's general support and exposes it as a non-percentual
 * indicator with symbol TPPR and index 92. Callers usually get it through getInstance, which
 * creates one shared object on first use.
 */
package cl.cgs.rmes.calculators.kpicluster;

import cl.cgs.rmes.historicCore.indicator.AIndicator;
import cl.cgs.rmes.historicCore.metricRf.IMetric;
import cl.cgs.rmes.utilities.Keys;

public class TiempoEquivalenteDeProduccionIndicator extends AIndicator {

    public static TiempoEquivalenteDeProduccionIndicator instance;

    public static TiempoEquivalenteDeProduccionIndicator getInstance() {
        // Creates the object on the first call and returns the stored one afterwards; the public
        // constructor still allows separate instances.
        instance = (instance == null) ? new TiempoEquivalenteDeProduccionIndicator() : instance;
        return instance;
    }

    public TiempoEquivalenteDeProduccionIndicator() {
        this.name = Keys.get("Tiempo_Equivalente_de_Produccion");
        this.fullname = Keys.get("Tiempo_Equivalente_de_Produccion");
        this.symbol = "TPPR";
        this.percentual = false;
    }

    @Override
    public double getValue(IMetric metric) {
        return metric.getMetricSupport().getPerformanceTime();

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
