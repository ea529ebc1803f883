/*
 * Holds one schedule rule: a metric with its count, a calendar position (day of month, month, day
 * of week, hour, minute, second), a duration in hours and a tuple type. persist writes numbers as
 * attributes and enums by name, and restore reads them back, falling back to defaults when an
 * attribute is missing.
 */
package cl.cgs.pos.core.main;

import cl.cgs.pos.core.tools.POSTupleType;
import cl.garvonix.odb.core.ODBContext;
import cl.garvonix.odb.core.ODBElement;
import cl.garvonix.odb.core.ODBException;
import cl.garvonix.odb.core.ODBPersistent;

public class POSRule implements ODBPersistent{

    private int metricCount;
    private POSRuleMetric metric;
    private int dayOfMonth;
    private POSRuleMonth month;
    private POSRuleDayOfWeek dayOfWeek;
    private int hour;
    private int min;
    private int sec;
    private double durInHours;
    private POSTupleType tt;

    public POSRule(int metricCount, POSRuleMetric metric, int dayOfMonth, POSRuleMonth month, POSRuleDayOfWeek dayOfWeek, int hour, int min, int sec, double durInHours, POSTupleType tt) {
        this.metricCount = metricCount;
        this.metric = metric;
        this.dayOfMonth = dayOfMonth;
        this.month = month;        
        this.dayOfWeek = dayOfWeek;
        this.hour = hour;
        this.min = min;
        this.sec = sec;
        this.durInHours = durInHours;
        this.tt=tt;
    }

    /**
     * Leaves the enum fields null until restore fills them.
     */
    public POSRule() {
    }    

    public int getMetricCount() {
        return metricCount;
    }

    public POSRuleMetric getMetric() {
        return metric;
    }

    public int getDayOfMonth() {
        return dayOfMonth;
    }

    public POSRuleMonth getMonth() {
        return month;
    }    

    public POSRuleDayOfWeek getDayOfWeek() {
        return dayOfWeek;
    }

    public int getHour() {
        return hour;
    }

    public int getMin() {
        return min;
    }

    public int getSec() {
        return sec;
    }

    public double getDurInHours() {
        return durInHours;
    }

    public POSTupleType getType() {
        return tt;
    }

    /**
     * Each enum field must be non-null here, because name() is called on each one, so an instance
     * from the no-arg constructor can be persisted only after restore.
     */
    public ODBElement persist(ODBContext ctx) throws ODBException {
        ODBElement e = ctx.createElement(getDescriptorName());
        e.setAttribute("metricCount",metricCount);
        e.setAttribute("metric",metric.name());
        e.setAttribute("dayOfMonth",dayOfMonth);
        e.setAttribute("month",month.name());
        e.setAttribute("dayOfWeek",dayOfWeek.name());
        e.setAttribute("hour",hour);
        e.setAttribute("min",min);
        e.setAttribute("sec",sec);
        e.setAttribute("durInHours",durInHours);
        e.setAttribute("tt",tt.name());
        return e;
    }

    public String getDescriptorName() {
        return "POSRule";
    }

    /**
     * Missing attributes default to count 1, YEAR, day 1, JANUARY, MONDAY, 00:00:00, 1.0 hours and
     * MC. A stored name that matches no constant makes valueOf throw IllegalArgumentException.
     */
    public void restore(ODBElement e,ODBContext ctx) throws ODBException {
        metricCount=e.getAttributeAsInt("metricCount",1);
        String metricName = e.getAttribute("metric",POSRuleMetric.YEAR.name());
        metric = POSRuleMetric.valueOf(metricName);
        dayOfMonth=e.getAttributeAsInt("dayOfMonth",1);
        String monthName = e.getAttribute("month",POSRuleMonth.JANUARY.name());
        month=POSRuleMonth.valueOf(monthName);
        String dowName = e.getAttribute("dayOfWeek",POSRuleDayOfWeek.MONDAY.name());
        dayOfWeek=POSRuleDayOfWeek.valueOf(dowName);
        hour = e.getAttributeAsInt("hour", 0);
        min=e.getAttributeAsInt("min", 0);
        sec=e.getAttributeAsInt("sec", 0);
        durInHours=e.getAttributeAsDouble("durInHours",1.0);
        String ttName = e.getAttribute("tt",POSTupleType.MC.name());
        tt=POSTupleType.valueOf(ttName);
    }

    /**
     * Lists every field in constructor order inside brackets; for example, a count of 2 with
     * metric YEAR begins "[2 YEAR".
     */
    @Override
    public String toString() {
        return String.format("[%s %s %s %s %s %s %s %s %s %s]",metricCount,metric,dayOfMonth,month,dayOfWeek,hour,min,sec,durInHours,tt);
    }
}
