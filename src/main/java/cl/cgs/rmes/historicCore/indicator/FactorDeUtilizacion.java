/*
 * Percentual indicator at index 77 that reads metric.getFactorUtilizacion(), is keyed by Kpi.FU
 * and takes its titles from TitleGetter under "FU". Because it is percentual,
 * AIndicator.getDefaultManager gives it the DoubleCellManager built with true.
 */
package cl.cgs.rmes.historicCore.indicator;

import cl.cgs.rmes.historicCore.metricRf.IMetric;
import cl.cgs.rmes.historicCore.metricRf.Kpi;
import cl.cgs.rmes.utilities.TitleGetter;

public final class FactorDeUtilizacion extends AIndicator {
    static private FactorDeUtilizacion instance;

    static public FactorDeUtilizacion getInstance(){
        if(instance == null)
            instance = new FactorDeUtilizacion();
        return instance;
    }

    public FactorDeUtilizacion(){
        name = TitleGetter.getTitle("FU");
        fullname = TitleGetter.getTitle("FU");
        symbol = TitleGetter.getSymbol("FU");
        percentual = true;
    }

    @Override
    public String getKey() {
        // Yields "FU", the constant's name.
        return Kpi.FU.name();
    }

    @Override
    public double getValue(IMetric metric) {
        return metric.getFactorUtilizacion();
    }

    @Override
    public int getIndex() {
        return 77;
    }

    @Override
    public String getDescriptorName() {
        // Fully qualified class name, used as the element name when persisting.
        return getClass().getName();
    }
}
