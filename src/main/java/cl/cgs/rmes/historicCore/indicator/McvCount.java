/*
 * Reads the MCV count from a metric and presents it as a whole-number, non-percentual indicator.
 * One instance is created lazily and shared.
 */
package cl.cgs.rmes.historicCore.indicator;

import cl.cgs.rmes.historicCore.interfacesRf.FailureType;
import cl.cgs.rmes.historicCore.metricRf.IMetric;
import cl.cgs.rmes.utilities.Keys;

/**
 * Indicator for the count of MCV events, shown as a whole number.
 */
public class McvCount extends AIndicator {

    private static McvCount instance;

    /**
     * The first call builds the instance, and later calls return that same object. The constructor
     * is public, so new McvCount() gives a separate object.
     */
    public static McvCount getInstance() {
        if (instance == null) {
            instance = new McvCount();
        }
        return instance;
    }

    public McvCount() {
        super();
        // Name and symbol are the same string: "# " followed by the MCV type code from Keys.
        this.name = "# " + Keys.getTypeCode("MCV");
        this.fullname = Keys.get("Cantidad") + " " + Keys.getTypeCode("MCV");
        this.symbol = "# " + Keys.getTypeCode("MCV");
        this.percentual = false;
    }

    @Override
    public double getValue(IMetric metric) {
        return metric.getCount(FailureType.MCV);
    }

    @Override
    public int getIndex() {
        // Fixed index. The time counterpart, McvTime, returns 41.
        return 40;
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
