/*
 * Indicator that reads the number of CP failures from a metric and shows it with no decimals. Its
 * labels are built once, in the constructor, from Keys lookups. getInstance lazily creates one
 * shared instance, but the public constructor still allows others.
 */
package cl.cgs.rmes.historicCore.indicator;

import cl.cgs.rmes.historicCore.interfacesRf.FailureType;
import cl.cgs.rmes.historicCore.metricRf.IMetric;
import cl.cgs.rmes.utilities.Keys;

/**
 * Indicator for the count of CP events, shown as a whole number.
 */
public class CpCount extends AIndicator {

    private static CpCount instance;

    public static CpCount getInstance() {
        if (instance == null) {
            instance = new CpCount();
        }
        return instance;
    }

    public CpCount() {
        super();
        this.name = "# " + Keys.getTypeCode("CP");
        this.fullname = Keys.get("Cantidad") + " " + Keys.getTypeCode("CP");
        this.symbol = "# " + Keys.getTypeCode("CP");
        this.percentual = false;
    }

    @Override
    public double getValue(IMetric metric) {
        // The metric's CP count, returned as a double.
        return metric.getCount(FailureType.CP);
    }

    @Override
    public int getIndex() {
        return 58;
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
