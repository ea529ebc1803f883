/*
 * Exposes the MCL count held in a metric as a non-percentual indicator, reached through one lazily
 * created shared instance; its labels join the MCL type code with the localized text for
 * "Cantidad".
 */
package cl.cgs.rmes.historicCore.indicator;

import cl.cgs.rmes.historicCore.interfacesRf.FailureType;
import cl.cgs.rmes.historicCore.metricRf.IMetric;
import cl.cgs.rmes.utilities.Keys;

/**
 * Indicator for the count of MCL events, shown as a whole number.
 */
public class MclCount extends AIndicator {

    private static MclCount instance;

    public static MclCount getInstance() {
        if (instance == null) {
            instance = new MclCount();
        }
        return instance;
    }

    public MclCount() {
        super();
        this.name = "# " + Keys.getTypeCode("MCL");
        this.fullname = Keys.get("Cantidad") + " " + Keys.getTypeCode("MCL");
        // Here the symbol equals the name.
        this.symbol = "# " + Keys.getTypeCode("MCL");
        this.percentual = false;
    }

    @Override
    public double getValue(IMetric metric) {
        return metric.getCount(FailureType.MCL);
    }

    @Override
    public int getIndex() {
        return 36;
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
