/*
 * Exposes the MCE count held in a metric as a non-percentual indicator, reached through one lazily
 * created shared instance; its labels join the MCE type code with the localized text for
 * "Cantidad".
 */
package cl.cgs.rmes.historicCore.indicator;

import cl.cgs.rmes.historicCore.interfacesRf.FailureType;
import cl.cgs.rmes.historicCore.metricRf.IMetric;
import cl.cgs.rmes.utilities.Keys;

/**
 * Indicator for the count of MCE events, shown as a whole number.
 */
public class MceCount extends AIndicator {

    private static MceCount instance;

    public static MceCount getInstance() {
        if (instance == null) {
            instance = new MceCount();
        }
        return instance;
    }

    public MceCount() {
        super();
        this.name = "# " + Keys.getTypeCode("MCE");
        this.fullname = Keys.get("Cantidad") + " " + Keys.getTypeCode("MCE");
        // Here the symbol equals the name.
        this.symbol = "# " + Keys.getTypeCode("MCE");
        this.percentual = false;
    }

    @Override
    public double getValue(IMetric metric) {
        return metric.getCount(FailureType.MCE);
    }

    @Override
    public int getIndex() {
        return 15;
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
