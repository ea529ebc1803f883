/*
 * Exposes the DDL count held in a metric as a non-percentual indicator, reached through one lazily
 * created shared instance; its labels join the DDL type code with the localized text for
 * "Cantidad".
 */
package cl.cgs.rmes.historicCore.indicator;

import cl.cgs.rmes.historicCore.interfacesRf.FailureType;
import cl.cgs.rmes.historicCore.metricRf.IMetric;
import cl.cgs.rmes.utilities.Keys;

/**
 * Indicator for the count of DDL events, shown as a whole number.
 */
public class DdlCount extends AIndicator {

    private static DdlCount instance;

    public static DdlCount getInstance() {
        if (instance == null) {
            instance = new DdlCount();
        }
        return instance;
    }

    public DdlCount() {
        super();
        this.name = "# " + Keys.getTypeCode("DDL");
        this.fullname = Keys.get("Cantidad") + " " + Keys.getTypeCode("DDL");
        // Here the symbol equals the name.
        this.symbol = "# " + Keys.getTypeCode("DDL");
        this.percentual = false;
    }

    @Override
    public double getValue(IMetric metric) {
        return metric.getCount(FailureType.DDL);
    }

    @Override
    public int getIndex() {
        return 4;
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
