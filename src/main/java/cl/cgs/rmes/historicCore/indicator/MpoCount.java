/*
 * Reads the MPO count from a metric and presents it as a whole-number, non-percentual indicator.
 * One instance is created lazily and shared.
 */
package cl.cgs.rmes.historicCore.indicator;

import cl.cgs.rmes.historicCore.interfacesRf.FailureType;
import cl.cgs.rmes.historicCore.metricRf.IMetric;
import cl.cgs.rmes.utilities.Keys;

/**
 * Indicator for the count of MPO events, shown as a whole number.
 */
public class MpoCount extends AIndicator {

    private static MpoCount instance;

    /**
     * The first call builds the instance, and later calls return that same object. The constructor
     * is public, so new MpoCount() gives a separate object.
     */
    public static MpoCount getInstance() {
        if (instance == null) {
            instance = new MpoCount();
        }
        return instance;
    }

    public MpoCount() {
        super();
        // Name and symbol are the same string: "# " followed by the MPO type code from Keys.
        this.name = "# " + Keys.getTypeCode("MPO");
        this.fullname = Keys.get("Cantidad") + " " + Keys.getTypeCode("MPO");
        this.symbol = "# " + Keys.getTypeCode("MPO");
        this.percentual = false;
    }

    @Override
    public double getValue(IMetric metric) {
        return metric.getCount(FailureType.MPO);
    }

    @Override
    public int getIndex() {
        // Fixed index. The time counterpart, MpoTime, returns 50, one below this value rather than
        // one above.
        return 51;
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
