/*
 * Indicator that reports a metric's calendar time, read from its metric support, as a plain value
 * rather than a percentage, under symbol "TC" and index 115.
 */
package cl.cgs.rmes.calculators.kpicluster;

import cl.cgs.rmes.historicCore.indicator.AIndicator;
import cl.cgs.rmes.historicCore.metricRf.IMetric;
import cl.cgs.rmes.utilities.Keys;

public class CalendarTimeIndicator  extends AIndicator{
	
	public static CalendarTimeIndicator instance;
	
	/**
	 * Creates the instance on the first call and returns that same object on every later call.
	 */
	public static CalendarTimeIndicator getInstance(){
		instance = instance == null? new CalendarTimeIndicator():instance;
		return instance;
	}
	
	public CalendarTimeIndicator(){
		name     = Keys.get("Tiempo_Calendario");
		fullname = Keys.get("Tiempo_Calendario");
		symbol   = "TC";
		this.percentual = false;
	}

	@Override
	public double getValue(IMetric metric) {

		return  metric.getMetricSupport().getCalendarTime();
	}

	@Override
	public int getIndex() {
		return 115;
	}

	
	@Override
	public String getDescriptorName() {
		return this.getClass().getName();
	}

}
