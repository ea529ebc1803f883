/*
 * Exposes the MCH count held in a metric as a non-percentual indicator, reached through one lazily
 * created shared instance; its labels join the MCH type code with the localized text for
 * "Cantidad".
 */
package cl.cgs.rmes.historicCore.indicator;

import cl.cgs.rmes.historicCore.interfacesRf.FailureType;
import cl.cgs.rmes.historicCore.metricRf.IMetric;
import cl.cgs.rmes.utilities.Keys;

/**
 * Indicator for the count of MCH events, shown as a whole number.
 */
public class MchCount extends AIndicator {

    private static MchCount instance;

    public static MchCount getInstance() {
        if (instance == null) {
            instance = new MchCount();
        }
        return instance;
    }

    public MchCount() {
        super();
        this.name = "# " + Keys.getTypeCode("MCH");
        this.fullname = Keys.get("Cantidad") + " " + Keys.getTypeCode("MCH");
        // Here the symbol equals the name.
        this.symbol = "# " + Keys.getTypeCode("MCH");
        this.percentual = false;
    }

    @Override
    public double getValue(IMetric metric) {
        return metric.getCount(FailureType.MCH);
    }

    @Override
    public int getIndex() {
        return 38;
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
