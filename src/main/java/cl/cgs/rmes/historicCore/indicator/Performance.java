/*
 * Percentual indicator at index 59 that returns metric.getRendimiento() and is keyed by Kpi.R. Its
 * name, full name and symbol come from TitleGetter under "R".
 */
package cl.cgs.rmes.historicCore.indicator;

import cl.cgs.rmes.historicCore.metricRf.IMetric;
import cl.cgs.rmes.historicCore.metricRf.Kpi;
import cl.cgs.rmes.utilities.TitleGetter;

public class Performance extends AIndicator {

    static private Performance instance;

    static public Performance getInstance(){
        if(instance == null)
            instance = new Performance();
        return instance;
    }

    public Performance(){
        name = TitleGetter.getTitle("R");
        fullname = TitleGetter.getTitle("R");
        symbol = TitleGetter.getSymbol("R");
        percentual = true;
    }

    @Override
    public String getKey() {
        // Returns "R", the enum constant's name; the other keyed indicators use their own Kpi
        // constant the same way.
        return Kpi.R.name();
    }

    @Override
    public double getValue(IMetric metric) {
        return metric.getRendimiento();
    }

    @Override
    public int getIndex() {
        return 59;
    }

    @Override
    public String getDescriptorName() {
        return getClass().getName();
    }
}
