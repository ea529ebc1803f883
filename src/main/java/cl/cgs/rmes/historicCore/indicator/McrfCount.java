/*
 * Exposes the MCRF count held in a metric as a non-percentual indicator, reached through one
 * lazily created shared instance; its labels join the MCRF type code with the localized text for
 * "Cantidad".
 */
package cl.cgs.rmes.historicCore.indicator;

import cl.cgs.rmes.historicCore.interfacesRf.FailureType;
import cl.cgs.rmes.historicCore.metricRf.IMetric;
import cl.cgs.rmes.utilities.Keys;

/**
 * Indicator for the count of MCRF events, shown as a whole number.
 */
public class McrfCount extends AIndicator {

    private static McrfCount instance;

    public static McrfCount getInstance() {
        if (instance == null) {
            instance = new McrfCount();
        }
        return instance;
    }

    public McrfCount() {
        super();
        this.name = "# " + Keys.getTypeCode("MCRF");
        this.fullname = Keys.get("Cantidad") + " " + Keys.getTypeCode("MCRF");
        // Here the symbol equals the name.
        this.symbol = "# " + Keys.getTypeCode("MCRF");
        this.percentual = false;
    }

    @Override
    public double getValue(IMetric metric) {
        return metric.getCount(FailureType.MCRF);
    }

    @Override
    public int getIndex() {
        return 44;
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
