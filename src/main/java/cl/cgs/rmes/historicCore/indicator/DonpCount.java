/*
 * Exposes the DONP count held in a metric as a non-percentual indicator, reached through one
 * lazily created shared instance; its labels join the DONP type code with the localized text for
 * "Cantidad".
 */
package cl.cgs.rmes.historicCore.indicator;

import cl.cgs.rmes.historicCore.interfacesRf.FailureType;
import cl.cgs.rmes.historicCore.metricRf.IMetric;
import cl.cgs.rmes.utilities.Keys;

/**
 * Indicator for the count of DONP events, shown as a whole number.
 */
public class DonpCount extends AIndicator {

    private static DonpCount instance;

    public static DonpCount getInstance() {
        if (instance == null) {
            instance = new DonpCount();
        }
        return instance;
    }

    public DonpCount() {
        super();
        this.name = "# " + Keys.getTypeCode("DONP");
        this.fullname = Keys.get("Cantidad") + " " + Keys.getTypeCode("DONP");
        // Here the symbol equals the name.
        this.symbol = "# " + Keys.getTypeCode("DONP");
        this.percentual = false;
    }

    @Override
    public double getValue(IMetric metric) {
        return metric.getCount(FailureType.DONP);
    }

    @Override
    public int getIndex() {
        return 8;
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
