/*
 * Physical availability indicator: its value comes from metric.getAvailabilityFisica(), it is
 * percentual, and it has index 75, symbol AF and key Kpi.AF.name(). Its name and full name are
 * both looked up from Keys under "Disponibilidad_Fisica".
 */
package cl.cgs.rmes.historicCore.indicator;

import cl.cgs.rmes.historicCore.metricRf.IMetric;
import cl.cgs.rmes.historicCore.metricRf.Kpi;
import cl.cgs.rmes.utilities.Keys;

public final class AvailFisica extends AIndicator {
    static private AvailFisica instance;

    /**
     * Creates one shared instance on the first call and returns it on later calls.
     */
    static public AvailFisica getInstance(){
        if(instance == null)
            instance = new AvailFisica();
        return instance;
    }

    public AvailFisica(){
        name = Keys.get("Disponibilidad_Fisica");
        fullname = Keys.get("Disponibilidad_Fisica");
        symbol = "AF";
        percentual = true;
    }

    @Override
    public String getKey() {
        return Kpi.AF.name();
    }

    @Override
    public double getValue(IMetric metric) {
        return metric.getAvailabilityFisica();
    }

    @Override
    public int getIndex() {
        return 75;
    }

    @Override
    public String getDescriptorName() {
        return getClass().getName();
    }
}
