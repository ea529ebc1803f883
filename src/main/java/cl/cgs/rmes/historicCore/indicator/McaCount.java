/*
 * Exposes the MCA count held in a metric as a non-percentual indicator, reached through one lazily
 * created shared instance; its labels join the MCA type code with the localized text for
 * "Cantidad".
 */
package cl.cgs.rmes.historicCore.indicator;

import cl.cgs.rmes.historicCore.interfacesRf.FailureType;
import cl.cgs.rmes.historicCore.metricRf.IMetric;
import cl.cgs.rmes.utilities.Keys;

/**
 * Indicator for the count of MCA events, shown as a whole number.
 */
public class McaCount extends AIndicator {

    private static McaCount instance;

    public static McaCount getInstance() {
        if (instance == null) {
            instance = new McaCount();
        }
        return instance;
    }

    public McaCount() {
        super();
        this.name = "# " + Keys.getTypeCode("MCA");
        this.fullname = Keys.get("Cantidad") + " " + Keys.getTypeCode("MCA");
        // Here the symbol equals the name.
        this.symbol = "# " + Keys.getTypeCode("MCA");
        this.percentual = false;
    }

    @Override
    public double getValue(IMetric metric) {
        return metric.getCount(FailureType.MCA);
    }

    @Override
    public int getIndex() {
        return 86;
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
