/*
 * Exposes the MCCTRL count held in a metric as a non-percentual indicator, reached through one
 * lazily created shared instance; its labels join the MCCTRL type code with the localized text for
 * "Cantidad".
 */
package cl.cgs.rmes.historicCore.indicator;

import cl.cgs.rmes.historicCore.interfacesRf.FailureType;
import cl.cgs.rmes.historicCore.metricRf.IMetric;
import cl.cgs.rmes.utilities.Keys;

/**
 * Indicator for the count of MCCTRL events, shown as a whole number.
 */
public class McctrlCount extends AIndicator {

    private static McctrlCount instance;

    public static McctrlCount getInstance() {
        if (instance == null) {
            instance = new McctrlCount();
        }
        return instance;
    }

    public McctrlCount() {
        super();
        this.name = "# " + Keys.getTypeCode("MCCTRL");
        this.fullname = Keys.get("Cantidad") + " " + Keys.getTypeCode("MCCTRL");
        // Here the symbol equals the name.
        this.symbol = "# " + Keys.getTypeCode("MCCTRL");
        this.percentual = false;
    }

    @Override
    public double getValue(IMetric metric) {
        return metric.getCount(FailureType.MCCTRL);
    }

    @Override
    public int getIndex() {
        return 34;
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
