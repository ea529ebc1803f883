/*
 * Mechanical availability indicator: its value comes from metric.getAvailabilityMecanica(), and it
 * is percentual, so the percentual cell manager applies. It has index 60, symbol AM and key
 * Kpi.AM.name().
 */
package cl.cgs.rmes.historicCore.indicator;

import cl.cgs.rmes.historicCore.metricRf.IMetric;
import cl.cgs.rmes.historicCore.metricRf.Kpi;
import cl.cgs.rmes.utilities.Keys;

public final class AvailMecanica extends AIndicator {
    static private AvailMecanica instance;

    static public AvailMecanica getInstance(){
        if(instance == null)
            instance = new AvailMecanica();
        return instance;
    }

    public AvailMecanica(){
        // Name and full name use the same Keys entry, so both display the same text.
        name = Keys.get("Disponibilidad_Mecanica");
        fullname = Keys.get("Disponibilidad_Mecanica");
        symbol = "AM";
        percentual = true;
    }

    @Override
    public String getKey() {
        // Gives the enum constant's own name, "AM".
        return Kpi.AM.name();
    }

    @Override
    public double getValue(IMetric metric) {
        return metric.getAvailabilityMecanica();
    }

    @Override
    public int getIndex() {
        return 60;
    }

    @Override
    public String getDescriptorName() {
        return getClass().getName();
    }
}
