/*
 * Non-percentual indicator over the DAC failure type, paired with DacCount. Its name is the fixed
 * string "DacTime", and it keeps the empty key, full name and symbol inherited from AIndicator.
 */
package cl.cgs.rmes.historicCore.indicator;

import cl.cgs.rmes.historicCore.interfacesRf.FailureType;
import cl.cgs.rmes.historicCore.metricRf.IMetric;

/**
 * Returns metric.getTime(FailureType.DAC), the time of the DAC stoppages, under index 151; DacCount
 * gives their number under 152.
 */
public class DacTime extends AIndicator {
    static private DacTime instance;

    static public DacTime getInstance(){
        if(instance == null)
            instance = new DacTime();
        return instance;
    }

    public DacTime(){
        name = "DacTime";
        percentual = false;
    }

    @Override
    public double getValue(IMetric metric) {
        return metric.getTime(FailureType.DAC);
    }

    @Override
    public int getIndex() {
        return 151;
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
