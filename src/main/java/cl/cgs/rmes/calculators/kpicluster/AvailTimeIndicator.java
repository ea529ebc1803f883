/*
 * Indicator that reports a metric's available time, read from its metric support, as a plain value
 * rather than a percentage, under symbol "TA" and index 89.
 */
package cl.cgs.rmes.calculators.kpicluster;

import cl.cgs.rmes.historicCore.indicator.AIndicator;
import cl.cgs.rmes.historicCore.metricRf.IMetric;
import cl.cgs.rmes.utilities.Keys;

public class AvailTimeIndicator  extends AIndicator{
	
	public static AvailTimeIndicator instance;
	
	/**
	 * Creates the instance on the first call and returns that same object on every later call.
	 */
	public static AvailTimeIndicator getInstance(){
		instance = instance == null? new AvailTimeIndicator():instance;
		return instance;
	}
	
	public AvailTimeIndicator(){
		name     = Keys.get("Tiempo_Disponible");
		fullname = Keys.get("Tiempo_Disponible");
		symbol   = "TA";
		this.percentual = false;
	}

	@Override
	public double getValue(IMetric metric) {

		return  metric.getMetricSupport().getAvailTime();
	}


	@Override
	public int getIndex() {
		return 89;
	}

	@Override
	public String getDescriptorName() {
		return this.getClass().getName();
	}

}
