/*
 * Indicator that reads the number of DCE failures from a metric and shows it with no decimals. Its
 * labels are built once, in the constructor, from Keys lookups. getInstance lazily creates one
 * shared instance, but the public constructor still allows others.
 */
package cl.cgs.rmes.historicCore.indicator;

import cl.cgs.rmes.historicCore.interfacesRf.FailureType;
import cl.cgs.rmes.historicCore.metricRf.IMetric;
import cl.cgs.rmes.utilities.Keys;

/**
 * Indicator for the count of DCE events, shown as a whole number.
 */
public class DceCount extends AIndicator {

    private static DceCount instance;

    public static DceCount getInstance() {
        if (instance == null) {
            instance = new DceCount();
        }
        return instance;
    }

    public DceCount() {
        super();
        this.name = "# " + Keys.getTypeCode("DCE");
        this.fullname = Keys.get("Cantidad") + " " + Keys.getTypeCode("DCE");
        this.symbol = "# " + Keys.getTypeCode("DCE");
        this.percentual = false;
    }

    @Override
    public double getValue(IMetric metric) {
        // The metric's DCE count, returned as a double.
        return metric.getCount(FailureType.DCE);
    }

    @Override
    public int getIndex() {
        return 2;
    }

    @Override
    public int getDecimals() {
        return 0;
    }

    @Override
    public String getDescriptorName() {
        return getClass().getName();
    }
}
