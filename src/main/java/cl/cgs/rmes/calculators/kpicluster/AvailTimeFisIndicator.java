/*
 * Indicator that reports a metric's physical available time, read from its metric support, as a
 * plain value rather than a percentage, under symbol "TAF" and index 150.
 */
package cl.cgs.rmes.calculators.kpicluster;

import cl.cgs.rmes.historicCore.indicator.AIndicator;
import cl.cgs.rmes.historicCore.metricRf.IMetric;
import cl.cgs.rmes.utilities.Keys;

public class AvailTimeFisIndicator  extends AIndicator{
	
	public static AvailTimeFisIndicator instance;
	
	/**
	 * Creates the instance on the first call and returns that same object on every later call.
	 */
	public static AvailTimeFisIndicator getInstance(){
		instance = instance == null? new AvailTimeFisIndicator():instance;
		return instance;
	}
	
	
	public AvailTimeFisIndicator(){
		name     = Keys.get("Tiempo_Disponible_Fisico");
		fullname = Keys.get("Tiempo_Disponible_Fisico");
		symbol   = "TAF";
		this.percentual = false;
	}

	@Override
	public double getValue(IMetric metric) {
		return  metric.getMetricSupport().getAvailTimeFisica();
	}

	@Override
	public int getIndex() {
		return 150;
	}

	@Override
	public String getDescriptorName() {
		return this.getClass().getName();
	}

}
