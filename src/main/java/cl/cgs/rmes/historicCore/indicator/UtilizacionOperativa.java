/*
 * Operational utilization indicator that returns metric.getUtilizacionOperativa() as a percentage
 * at index 76. It is keyed by Kpi.UO and has the fixed symbol UO.
 */
package cl.cgs.rmes.historicCore.indicator;

import cl.cgs.rmes.historicCore.metricRf.IMetric;
import cl.cgs.rmes.historicCore.metricRf.Kpi;
import cl.cgs.rmes.utilities.Keys;

public final class UtilizacionOperativa extends AIndicator {
    static private UtilizacionOperativa instance;

    static public UtilizacionOperativa getInstance(){
        if(instance == null)
            instance = new UtilizacionOperativa();
        return instance;
    }

    public UtilizacionOperativa(){
        // Name and full name are the same Keys lookup under "Utilizacion_Operativa", done each
        // time an instance is constructed.
        name = Keys.get("Utilizacion_Operativa");
        fullname = Keys.get("Utilizacion_Operativa");
        symbol = "UO";
        percentual = true;
    }

    @Override
    public String getKey() {
        return Kpi.UO.name();
    }

    @Override
    public double getValue(IMetric metric) {
        return metric.getUtilizacionOperativa();
    }

    @Override
    public int getIndex() {
        return 76;
    }

    @Override
    public String getDescriptorName() {
        // Class name used by AIndicator.persist as the element name.
        return getClass().getName();
    }
}
