/*
 * Counts DAC failures in a metric through metric.getCount(FailureType.DAC) and shows the count as
 * a non-percentual value at index 152.
 */
package cl.cgs.rmes.historicCore.indicator;

import cl.cgs.rmes.historicCore.interfacesRf.FailureType;
import cl.cgs.rmes.historicCore.metricRf.IMetric;

public class DacCount extends AIndicator {
    static private DacCount instance;

    static public DacCount getInstance(){
        if(instance == null)
            instance = new DacCount();
        return instance;
    }

    public DacCount(){
        // The name is a fixed string; fullname and symbol stay empty, so getFullSymbol gives "()".
        name = "DacCount";
        percentual = false;
    }

    @Override
    public double getValue(IMetric metric) {
        return metric.getCount(FailureType.DAC);
    }

    @Override
    public int getIndex() {
        return 152;
    }

    @Override
    public int getDecimals(){
        return 0;
    }

    @Override
    public String getDescriptorName() {
        return getClass().getName();
    }
}
