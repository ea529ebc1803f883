/*
 * Indicator that reports a metric's mechanical available time, read from its metric support, as a
 * plain value rather than a percentage, under symbol "TAM" and index 116.
 */
package cl.cgs.rmes.calculators.kpicluster;

import cl.cgs.rmes.historicCore.indicator.AIndicator;
import cl.cgs.rmes.historicCore.metricRf.IMetric;
import cl.cgs.rmes.utilities.Keys;

public class AvailTimeMecaIndicator  extends AIndicator{
	
	public static AvailTimeMecaIndicator instance;
	
	/**
	 * Creates the instance on the first call and returns that same object on every later call.
	 */
	public static AvailTimeMecaIndicator getInstance(){
		instance = instance == null? new AvailTimeMecaIndicator():instance;
		return instance;
	}
	
	public AvailTimeMecaIndicator(){
		name     = Keys.get("Tiempo_Disponible_Mecanico");
		fullname = Keys.get("Tiempo_Disponible_Mecanico");
		symbol   = "TAM";
		this.percentual = false;
	}

	@Override
	public double getValue(IMetric metric) {

		return  metric.getMetricSupport().getAvailTimeMecanica();
	}


	@Override
	public int getIndex() {
		return 116;
	}

	@Override
	public String getDescriptorName() {
		return this.getClass().getName();
	}

}
