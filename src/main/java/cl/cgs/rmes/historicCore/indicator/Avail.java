/*
 * Availability indicator: it reads metric.getAvailability(), is percentual so it uses the
 * percentual DoubleCellManager, and has index 0. Its title and symbol come from TitleGetter under
 * "A", and its key is the name of Kpi.A.
 */
package cl.cgs.rmes.historicCore.indicator;

import cl.cgs.rmes.historicCore.metricRf.IMetric;
import cl.cgs.rmes.historicCore.metricRf.Kpi;
import cl.cgs.rmes.utilities.TitleGetter;

public final class Avail extends AIndicator {
    static private Avail instance;

    static public Avail getInstance(){
        if(instance == null)
            instance = new Avail();
        return instance;
    }

    public Avail(){
        name = TitleGetter.getTitle("A");
        fullname = TitleGetter.getTitle("A");
        symbol = TitleGetter.getSymbol("A");
        percentual = true;
    }

    @Override
    public String getKey() {
        return Kpi.A.name();
    }

    @Override
    public double getValue(IMetric metric) {
        return metric.getAvailability();
    }

    @Override
    public int getIndex() {
        return 0;
    }

    @Override
    public String getDescriptorName() {
        // The fully qualified class name also names the element that AIndicator.persist creates.
        return getClass().getName();
    }
}
