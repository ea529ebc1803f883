/*
 * Indicator giving a metric's total MC time, labelled with the MC type code and kept as a lazily
 * created shared instance, as in McCount.
 */
package cl.cgs.rmes.historicCore.indicator;

import cl.cgs.rmes.historicCore.metricRf.IMetric;
import cl.cgs.rmes.utilities.Keys;

public class McTime extends AIndicator {

    private static McTime instance;

    public static McTime getInstance() {
        if (instance == null) {
            instance = new McTime();
        }
        return instance;
    }

    public McTime() {
        super();
        // The labels put "T" in front of the MC type code; fullname uses the localized word for
        // time.
        this.name = "T "+Keys.getTypeCode("MC");
        this.fullname = Keys.get("Tiempo")+" "+Keys.getTypeCode("MC");
        this.symbol = "T"+Keys.getTypeCode("MC");
        this.percentual = false;
    }

    @Override
    public double getValue(IMetric metric) {
        return metric.getMcTime();
    }
    
    @Override
    public int getIndex() {
        // Index 14, next to McCount's 13.
        return 14;
    }

    @Override
    public String getDescriptorName() {
        return getClass().getName();
    }

}
