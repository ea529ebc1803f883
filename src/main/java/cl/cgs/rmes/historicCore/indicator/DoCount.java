/*
 * Exposes the DO count held in a metric as a non-percentual indicator, reached through one lazily
 * created shared instance; its labels join the DO type code with the localized text for
 * "Cantidad".
 */
package cl.cgs.rmes.historicCore.indicator;

import cl.cgs.rmes.historicCore.interfacesRf.FailureType;
import cl.cgs.rmes.historicCore.metricRf.IMetric;
import cl.cgs.rmes.utilities.Keys;

/**
 * Indicator for the count of DO events, shown as a whole number.
 */
public class DoCount extends AIndicator {

    private static DoCount instance;

    public static DoCount getInstance() {
        if (instance == null) {
            instance = new DoCount();
        }
        return instance;
    }

    public DoCount() {
        super();
        this.name = "# " + Keys.getTypeCode("DO");
        this.fullname = Keys.get("Cantidad") + " " + Keys.getTypeCode("DO");
        // Here the symbol equals the name.
        this.symbol = "# " + Keys.getTypeCode("DO");
        this.percentual = false;
    }

    @Override
    public double getValue(IMetric metric) {
        return metric.getCount(FailureType.DO);
    }

    @Override
    public int getIndex() {
        return 6;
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
