/*
 * Indicator that reports a metric's count of the MC type code as a whole, non-percentual number,
 * with its name, full name and symbol built from localized Keys lookups.
 */
package cl.cgs.rmes.historicCore.indicator;

import cl.cgs.rmes.historicCore.metricRf.IMetric;
import cl.cgs.rmes.utilities.Keys;

/**
 * Representa un indicador para contabilizar la cantidad de Mttos Mayores en un
 * Metric
 *
 *
 */
public class McCount extends AIndicator {

    private static McCount instance;

    /**
     * Creates the shared instance on the first call and returns that same one afterwards; the
     * public constructor still allows separate instances.
     */
    public static McCount getInstance() {
        if (instance == null) {
            instance = new McCount();
        }
        return instance;
    }

    public McCount() {
        name = "# " + Keys.getTypeCode("MC");
        fullname = Keys.get("Cantidad") + " " + Keys.getTypeCode("MC");
        symbol = "#" + Keys.getTypeCode("MC");
        percentual = false;
    }

    @Override
    public double getValue(IMetric metric) {
        return metric.getMcCount();
    }

    @Override
    public int getIndex() {
        return 13;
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
