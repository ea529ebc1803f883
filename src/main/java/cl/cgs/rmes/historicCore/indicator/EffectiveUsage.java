/*
 * Effective usage indicator: it returns metric.getEffectiveUsage() as a percentage at index 10 and
 * is keyed by Kpi.UE. Its name, full name and symbol come from TitleGetter under "UE".
 */
package cl.cgs.rmes.historicCore.indicator;

import cl.cgs.rmes.historicCore.metricRf.IMetric;
import cl.cgs.rmes.historicCore.metricRf.Kpi;
import cl.cgs.rmes.utilities.TitleGetter;

public class EffectiveUsage extends AIndicator {

    static private EffectiveUsage instance;

    /**
     * Creates the shared instance on the first call; later calls return the same object, though
     * the public constructor can still make others.
     */
    static public EffectiveUsage getInstance(){
        if(instance == null)
            instance = new EffectiveUsage();
        return instance;
    }

    public EffectiveUsage(){
        name = TitleGetter.getTitle("UE");
        fullname = TitleGetter.getTitle("UE");
        symbol = TitleGetter.getSymbol("UE");
        percentual = true;
    }

    @Override
    public String getKey() {
        return Kpi.UE.name();
    }

    @Override
    public double getValue(IMetric metric) {
        return metric.getEffectiveUsage();
    }

    @Override
    public int getIndex() {
        return 10;
    }

    @Override
    public String getDescriptorName() {
        return getClass().getName();
    }
}
