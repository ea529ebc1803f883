/*
 * Non-percentual indicator with symbol TP and index 88 whose value is the possible time of the
 * metric's operative support object from getMetricSupportOperative. A single instance is created
 * on the first getInstance call.
 */
package cl.cgs.rmes.calculators.kpicluster;

import cl.cgs.rmes.historicCore.indicator.AIndicator;
import cl.cgs.rmes.historicCore.metricRf.IMetric;
import cl.cgs.rmes.utilities.Keys;

public class PossibleTimeIndicator extends AIndicator {
    public static PossibleTimeIndicator instance = null;

    public static PossibleTimeIndicator getInstance() {
        // The private constructor makes this the only way to obtain the indicator, and later calls
        // return the first object.
        instance = instance == null ? new PossibleTimeIndicator() : instance;
        return instance;
    }

    private PossibleTimeIndicator() {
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
