/*
 * Reads the MI count from a metric and presents it as a whole-number, non-percentual indicator.
 * One instance is created lazily and shared.
 */
package cl.cgs.rmes.historicCore.indicator;

import cl.cgs.rmes.historicCore.interfacesRf.FailureType;
import cl.cgs.rmes.historicCore.metricRf.IMetric;
import cl.cgs.rmes.utilities.Keys;

/**
 * Indicator for the count of MI events, shown as a whole number.
 */
public class MiCount extends AIndicator {

    private static MiCount instance;

    /**
     * The first call builds the instance, and later calls return that same object. The constructor
     * is public, so new MiCount() gives a separate object.
     */
    public static MiCount getInstance() {
        if (instance == null) {
            instance = new MiCount();
        }
        return instance;
    }

    public MiCount() {
        super();
        // Name and symbol are the same string: "# " followed by the MI type code from Keys.
        this.name = "# " + Keys.getTypeCode("MI");
        this.fullname = Keys.get("Cantidad") + " " + Keys.getTypeCode("MI");
        this.symbol = "# " + Keys.getTypeCode("MI");
        this.percentual = false;
    }

    @Override
    public double getValue(IMetric metric) {
        return metric.getCount(FailureType.MI);
    }

    @Override
    public int getIndex() {
        // Fixed index. The time counterpart, MiTime, returns 79.
        return 78;
    }

    @Override
    public int getDecimals() {
        return 0;
    }

    @Override
    public String getDescriptorName() {
        return getClass().getName();
    }
}
