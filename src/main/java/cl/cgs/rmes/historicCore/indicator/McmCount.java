/*
 * Exposes the MCM count held in a metric as a non-percentual indicator, reached through one lazily
 * created shared instance; its labels join the MCM type code with the localized text for
 * "Cantidad".
 */
package cl.cgs.rmes.historicCore.indicator;

import cl.cgs.rmes.historicCore.interfacesRf.FailureType;
import cl.cgs.rmes.historicCore.metricRf.IMetric;
import cl.cgs.rmes.utilities.Keys;

/**
 * Indicator for the count of MCM events, shown as a whole number.
 */
public class McmCount extends AIndicator {

    private static McmCount instance;

    public static McmCount getInstance() {
        if (instance == null) {
            instance = new McmCount();
        }
        return instance;
    }

    public McmCount() {
        super();
        this.name = "# " + Keys.getTypeCode("MCM");
        this.fullname = Keys.get("Cantidad") + " " + Keys.getTypeCode("MCM");
        // Here the symbol equals the name.
        this.symbol = "# " + Keys.getTypeCode("MCM");
        this.percentual = false;
    }

    @Override
    public double getValue(IMetric metric) {
        return metric.getCount(FailureType.MCM);
    }

    @Override
    public int getIndex() {
        return 19;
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
