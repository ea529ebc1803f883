/*
 * Reads the possible time from a metric's operative support and exposes it as a non-percentual
 * indicator with symbol TP and index 88. Callers usually get it through getInstance, which creates
 * one shared object on first use.
 */
package cl.cgs.rmes.calculators.kpicluster;

import cl.cgs.rmes.historicCore.indicator.AIndicator;
import cl.cgs.rmes.historicCore.metricRf.IMetric;
import cl.cgs.rmes.utilities.Keys;

public class PossibleTimeIndicator extends AIndicator {

    public static PossibleTimeIndicator instance;

    public static PossibleTimeIndicator getInstance() {
        // Creates the object on the first call and returns the stored one afterwards; the
        // constructor is public, so separate instances can also be made.
        instance = (instance == null) ? new PossibleTimeIndicator() : instance;
        return instance;
    }

    public PossibleTimeIndicator() {
        this.name = Keys.get("Tiempo_Posible");
        this.fullname = Keys.get("Tiempo_Posible");
        this.symbol = "TP";
        this.percentual = false;
    }

    @Override
    public double getValue(IMetric metric) {
        return metric.getMetricSupportOperative().getPossibleTime();
    }

    @Override
    public int getIndex() {
        return 88;
    }

    @Override
    public String getDescriptorName() {
        return this.getClass().getName();
    }
}
