/*
 * Indicator that reports a metric's effective calendar time, read from its metric support, as a
 * plain value rather than a percentage, under symbol "TCE" and index 117.
 */
package cl.cgs.rmes.calculators.kpicluster;

import cl.cgs.rmes.historicCore.indicator.AIndicator;
import cl.cgs.rmes.historicCore.metricRf.IMetric;
import cl.cgs.rmes.utilities.Keys;

public class EffCalendarTimeIndicator  extends AIndicator{
	
	public static EffCalendarTimeIndicator instance;
	
	/**
	 * Creates the instance on the first call and returns that same object on every later call.
	 */
	public static EffCalendarTimeIndicator getInstance(){
		instance = instance == null? new EffCalendarTimeIndicator():instance;
		return instance;
	}
	
	public EffCalendarTimeIndicator(){
		name     = Keys.get("Tiempo_Calendario_Efectivo");
		fullname = Keys.get("Tiempo_Calendario_Efectivo");
		symbol   = "TCE";
		this.percentual = false;
	}
	
	

	@Override
	public double getValue(IMetric metric) {
		return  metric.getMetricSupport().getEfectiveCalendarTime();
	}

	@Override
	public int getIndex() {
		return 117;
	}

	@Override
	public String getDescriptorName() {
		return this.getClass().getName();
	}
}
