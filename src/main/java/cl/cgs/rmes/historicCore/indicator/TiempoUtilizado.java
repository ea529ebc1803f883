/*
 * Indicator reporting usage time from the metric's support object, labelled through TitleGetter
 * with the key "TUSO".
 */
package cl.cgs.rmes.historicCore.indicator;

import cl.cgs.rmes.historicCore.metricRf.IMetric;
import cl.cgs.rmes.utilities.TitleGetter;

public final class TiempoUtilizado extends AIndicator {

    private static TiempoUtilizado instance;

    public static TiempoUtilizado getInstance() {
        if (instance == null) {
            instance = new TiempoUtilizado();
        }
        return instance;
    }

    public TiempoUtilizado() {
        super();
        this.name = TitleGetter.getTitle("TUSO");
        this.fullname = TitleGetter.getTitle("TUSO");
        this.symbol = TitleGetter.getSymbol("TUSO");
        this.percentual = false;
    }

    @Override
    public double getValue(IMetric metric) {
        // Reads the same getUsageTime as UsageTime (index 54); only the labels and the index
        // differ.
        return metric.getMetricSupport().getUsageTime();
    }

    @Override
    public int getIndex() {
        // Index 91, between TiempoOperativo (90) and TiempoPPR (92).
        return 91;
    }

    @Override
    public String getDescriptorName() {
        return getClass().getName();
    }

}
