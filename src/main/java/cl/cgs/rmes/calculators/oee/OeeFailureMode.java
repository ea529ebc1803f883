/*
 * A failure mode that can be stored. It has a name, a recurrence count per period of its metric
 * and a duration in hours per occurrence. getTotalHours multiplies these by the number of metric
 * periods in an interval. persist and restore map the fields to named attributes, with defaults
 * for any that are missing. HISTORIC is a shared predefined mode that getTotalHours refuses.
 */
package cl.cgs.rmes.calculators.oee;

import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.utilities.IntervalUtilities;
import cl.garvonix.odb.core.ODBContext;
import cl.garvonix.odb.core.ODBElement;
import cl.garvonix.odb.core.ODBException;
import cl.garvonix.odb.core.ODBPersistent;

/**
 * Modo de falla utilizado dentro de los cálculos. El modo de falla Historico es unico
 * y estará representado por un objeto predefinido.
 * 
 */
public class OeeFailureMode implements ODBPersistent {

    /**
     * getTotalHours rejects this instance by its name, so its count of -1, duration of -1 and null
     * metric are not used for hours there.
     */
    public static OeeFailureMode HISTORIC = new OeeFailureMode("historic", -1, null, -1);
    private String name;
    private int count;    
    private OeeFailureModeMetricType metric;
    private double durInHours;

    public OeeFailureMode() {
    }

    /**
     * Defaults to one occurrence per month lasting one hour.
     */
    public OeeFailureMode(String name) {
        this(name, 1, OeeFailureModeMetricType.MONTH, 1d);
    }

    public OeeFailureMode(String name, int count, OeeFailureModeMetricType metric, double durInHours) {
        this.name = name;
        this.count = count;        
        this.metric = metric;
        this.durInHours = durInHours;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }        

    public OeeFailureModeMetricType getMetric() {
        return metric;
    }

    public void setMetric(OeeFailureModeMetricType metric) {
        this.metric = metric;
    }

    public double getDurInHours() {
        return durInHours;
    }

    public void setDurInHours(double durInHours) {
        this.durInHours = durInHours;
    }

    /**
     * Example: count 2 per MONTH, 3 hours each, over an interval holding 4 months gives 2 × 4 × 3
     * = 24 hours. The check compares names, so any mode named historic is refused, not only
     * HISTORIC.
     */
    public double getTotalHours(IInterval interval, double metricCount) {

        if (name.compareTo("historic") == 0) {
            throw new RuntimeException("Metodo no aplicable para Modo de Falla Historico");
        }

        return count * metricCount * durInHours;
    }

    /**
     * Total hours in the interval, counting how many periods of this mode's metric it holds.
     */
    public double getTotalHours(IInterval interval) {
        return getTotalHours(interval, IntervalUtilities.getCount(interval, metric.getCalendarField()));
    }

    @Override
    public ODBElement persist(ODBContext ctx) throws ODBException {
        ODBElement e = ctx.createElement(this.getDescriptorName());
        e.setAttribute("name", name);
        e.setAttribute("count", count);
        // The metric is stored by its enum constant name, not its display label, so restore can
        // read it back with valueOf.
        e.setAttribute("metricName", metric.name());
        e.setAttribute("durInHours", durInHours);
        return e;
    }

    @Override
    public String getDescriptorName() {
        return "OeeFailureMode";
    }

    @Override
    public void restore(ODBElement e, ODBContext ctx) throws ODBException {
        // Missing attributes fall back to an empty name, count 1, MONTH and 1 hour. A stored
        // metric name that is not a constant makes valueOf throw IllegalArgumentException.
        name = e.getAttribute("name", "");
        count = e.getAttributeAsInt("count", 1);        
        String metricName = e.getAttribute("metricName", OeeFailureModeMetricType.MONTH.name());
        metric = OeeFailureModeMetricType.valueOf(metricName);
        durInHours = e.getAttributeAsDouble("durInHours", 1d);
    }
}
