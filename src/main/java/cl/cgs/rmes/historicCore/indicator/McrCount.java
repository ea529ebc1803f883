/*
 * Exposes the MCR count held in a metric as a non-percentual indicator, reached through one lazily
 * created shared instance; its labels join the MCR type code with the localized text for
 * "Cantidad".
 */
package cl.cgs.rmes.historicCore.indicator;

import cl.cgs.rmes.historicCore.interfacesRf.FailureType;
import cl.cgs.rmes.historicCore.metricRf.IMetric;
import cl.cgs.rmes.utilities.Keys;

/**
 * Indicator for the count of MCR events, shown as a whole number.
 */
public class McrCount extends AIndicator {

    private static McrCount instance;

    public static McrCount getInstance() {
        if (instance == null) {
            instance = new McrCount();
        }
        return instance;
    }

    public McrCount() {
        super();
        this.name = "# " + Keys.getTypeCode("MCR");
        this.fullname = Keys.get("Cantidad") + " " + Keys.getTypeCode("MCR");
        // Here the symbol equals the name.
        this.symbol = "# " + Keys.getTypeCode("MCR");
        this.percentual = false;
    }

    @Override
    public double getValue(IMetric metric) {
        return metric.getCount(FailureType.MCR);
    }

    @Override
    public int getIndex() {
        return 42;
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
