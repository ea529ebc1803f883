/*
 * Exposes the MCI count held in a metric as a non-percentual indicator, reached through one lazily
 * created shared instance; its labels join the MCI type code with the localized text for
 * "Cantidad".
 */
package cl.cgs.rmes.historicCore.indicator;

import cl.cgs.rmes.historicCore.interfacesRf.FailureType;
import cl.cgs.rmes.historicCore.metricRf.IMetric;
import cl.cgs.rmes.utilities.Keys;

/**
 * Indicator for the count of MCI events, shown as a whole number.
 */
public class MciCount extends AIndicator {

    private static MciCount instance;

    public static MciCount getInstance() {
        if (instance == null) {
            instance = new MciCount();
        }
        return instance;
    }

    public MciCount() {
        super();
        this.name = "# " + Keys.getTypeCode("MCI");
        this.fullname = Keys.get("Cantidad") + " " + Keys.getTypeCode("MCI");
        // Here the symbol equals the name.
        this.symbol = "# " + Keys.getTypeCode("MCI");
        this.percentual = false;
    }

    @Override
    public double getValue(IMetric metric) {
        return metric.getCount(FailureType.MCI);
    }

    @Override
    public int getIndex() {
        return 17;
    }

    @Override
    public int getDecimals() {
        // Zero decimals: getValue returns a double, but a count is shown as a whole number.
        return 0;
    }

    @Override
    public String getDescriptorName() {
        return getClass().getName();
    }
}
