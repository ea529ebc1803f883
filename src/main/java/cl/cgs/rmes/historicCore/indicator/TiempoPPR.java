/*
 * Indicator reporting performance time from the metric's support object; unlike the Keys-based
 * time indicators, it takes its labels from TitleGetter under the key "TR".
 */
package cl.cgs.rmes.historicCore.indicator;

import cl.cgs.rmes.historicCore.metricRf.IMetric;
import cl.cgs.rmes.utilities.TitleGetter;

public final class TiempoPPR extends AIndicator {

    private static TiempoPPR instance;

    public static TiempoPPR getInstance() {
        if (instance == null) {
            instance = new TiempoPPR();
        }
        return instance;
    }

    public TiempoPPR() {
        super();
        // The one title serves as both name and fullname, and the symbol is fetched separately for
        // the same key.
        this.name = TitleGetter.getTitle("TR");
        this.fullname = TitleGetter.getTitle("TR");
        this.symbol = TitleGetter.getSymbol("TR");
        this.percentual = false;
    }

    @Override
    public double getValue(IMetric metric) {
        return metric.getMetricSupport().getPerformanceTime();
    }

    @Override
    public int getIndex() {
        // Index 92 ends the 88 to 92 run of time indicators.
        return 92;
    }

    @Override
    public String getDescriptorName() {
        return getClass().getName();
    }

}
