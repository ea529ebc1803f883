/*
 * Usage indicator: it is percentual, has index 32 and key Kpi.U.name(), and takes its value from
 * metric.getUsage(). Its title and symbol come from TitleGetter under "U".
 */
package cl.cgs.rmes.historicCore.indicator;

import cl.cgs.rmes.historicCore.metricRf.IMetric;
import cl.cgs.rmes.historicCore.metricRf.Kpi;
import cl.cgs.rmes.utilities.TitleGetter;

public class Usage extends AIndicator {

    static private Usage instance;

    static public Usage getInstance(){
        if(instance == null)
            instance = new Usage();
        return instance;
    }

    public Usage(){
        name = TitleGetter.getTitle("U");
        fullname = TitleGetter.getTitle("U");
        symbol = TitleGetter.getSymbol("U");
        // Marks the value as a percentage, so getDefaultManager returns the DoubleCellManager
        // created with true.
        percentual = true;
    }

    @Override
    public String getKey() {
        return Kpi.U.name();
    }

    @Override
    public double getValue(IMetric metric) {
        return metric.getUsage();
    }

    @Override
    public int getIndex() {
        return 32;
    }

    @Override
    public String getDescriptorName() {
        return getClass().getName();
    }
}
