/*
 * Exposes the MCG count held in a metric as a non-percentual indicator, reached through one lazily
 * created shared instance; its labels join the MCG type code with the localized text for
 * "Cantidad".
 */
package cl.cgs.rmes.historicCore.indicator;

import cl.cgs.rmes.historicCore.interfacesRf.FailureType;
import cl.cgs.rmes.historicCore.metricRf.IMetric;
import cl.cgs.rmes.utilities.Keys;

/**
 * Indicator for the count of MCG events, shown as a whole number.
 */
public class McgCount extends AIndicator {

    private static McgCount instance;

    public static McgCount getInstance() {
        if (instance == null) {
            instance = new McgCount();
        }
        return instance;
    }

    public McgCount() {
        super();
        this.name = "# " + Keys.getTypeCode("MCG");
        this.fullname = Keys.get("Cantidad") + " " + Keys.getTypeCode("MCG");
        // Here the symbol equals the name.
        this.symbol = "# " + Keys.getTypeCode("MCG");
        this.percentual = false;
    }

    @Override
    public double getValue(IMetric metric) {
        return metric.getCount(FailureType.MCG);
    }

    @Override
    public int getIndex() {
        return 46;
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
