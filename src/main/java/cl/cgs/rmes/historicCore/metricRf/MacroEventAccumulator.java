/*
 * Gathers macro events and calendar time, keeping for each failure type and for MC an equivalent
 * time, a macro event count, an event count and a range. Values can be read by type object or
 * name, set directly, or merged from another support.
 */
package cl.cgs.rmes.historicCore.metricRf;

import cl.cgs.rmes.historicCore.interfacesRf.FailureType;
import cl.cgs.rmes.properties.ConfigurationConstants;

public interface MacroEventAccumulator extends MetricPersistent, ConfigurationConstants {

    /**
     * Adds to the calendar time that getCalendarTime returns.
     */
    public void addCalendarTime(double time);

    /**
     * Takes one macro event into the accumulated data.
     */
    public void process(MacroEvent e);

    public double getCalendarTime();

    public FailureEventRanged getRange(FailureType type);

    public FailureEventRanged getRangeMc();

    /**
     * Computes the MC figures from the accumulated data.
     */
    public void calculateMc();

    public double getEqTime(FailureType type);

    public double getEqTime(String type);

    public double getEqTimeMc();

    public double getMacroEventCount(String type);

    public double getMacroEventCount(FailureType type);

    public double getMacroEventCountMc();

    public double getEventCount(FailureType type);

    public double getEventCountMc();

    public void accumulate(IMetricSupport source);

    /**
     * Same merge, from a support of the MetricSupport kind.
     */
    public void accumulate(MetricSupport source);

    /**
     * Replaces a type's equivalent time, unlike the accumulate methods.
     */
    public void setEqTime(FailureType type, double val);

    public void setMacroEventCount(FailureType type, int val);

    public void setEqTimeMc(double val);

    public void setMacroEventCountMc(int val);
}
