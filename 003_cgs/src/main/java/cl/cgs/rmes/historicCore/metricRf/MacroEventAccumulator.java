/*
 * Declares an accumulator that takes macro events and calendar time and reports equivalent times,
 * macro-event counts and event counts per failure type, per KPI key, or for corrective maintenance
 * as a whole. The setters overwrite those totals directly, and accumulate works from a
 * MetricSupport.
 */
package cl.cgs.rmes.historicCore.metricRf;

import cl.cgs.rmes.historicCore.interfacesRf.FailureType;
import cl.cgs.rmes.properties.ConfigurationConstants;

public interface MacroEventAccumulator extends MetricPersistent, ConfigurationConstants{
	void addCalendarTime(double time);
	void process(MacroEvent macroEvent);

	double getCalendarTime();

	FailureEventRanged getRange(FailureType ft);
	FailureEventRanged getRangeMc();

	void calculateMc();

	double getEqTime(FailureType ft);
	double getEqTime(String kpi);
	double getEqTimeMc();

	double getMacroEventCount(String kpi);
	double getMacroEventCount(FailureType ft);
	double getMacroEventCountMc();

	double getEventCount(FailureType ft);
	double getEventCountMc();

	void accumulate(MetricSupport ms);

	void setEqTime(FailureType ft, double time);
	void setMacroEventCount(FailureType ft, int count);
	void setEqTimeMc(double time);
	void setMacroEventCountMc(int count);
}
