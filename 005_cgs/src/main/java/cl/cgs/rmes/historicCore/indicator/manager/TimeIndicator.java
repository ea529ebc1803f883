package cl.cgs.rmes.historicCore.indicator.manager;

import cl.cgs.rmes.historicCore.indicator.AIndicator;
import cl.cgs.rmes.historicCore.interfacesRf.FailureType;
import cl.cgs.rmes.historicCore.metricRf.IMetric;
import cl.cgs.rmes.utilities.Keys;

/**
 * Indicator whose value is the time a metric records for one failure type; it is not a percentage.
 */
public class TimeIndicator extends AIndicator{

	//Descripcion del tipo de tiempo
	private FailureType ft;

	/**
	 * Constructor de un indicador de tipo tiempo.
	 * @param ft Tipo de tiempo asociado, por ejemplo MCM (Mantencion Correctiva Mecanica)
	 */
	public TimeIndicator(FailureType ft) {
		super();
		// name keeps a space after "T" and symbol drops it, so the two differ for the same type
		// code.
		this.name = "T " + Keys.getTypeCode(ft.name());
		this.fullname = Keys.get("Tiempo")+" "+Keys.getTypeCode(ft.name());
		this.symbol =  "T" + Keys.getTypeCode(ft.name());
		this.percentual = false;
		this.ft = ft;
	}

	@Override
	public double getValue(IMetric metric) {
		// Reads the time stored under this indicator's failure type.
		return metric.getTime(ft);
	}	
	
	@Override
	public int getIndex(){
		return IndicatorsManager.getTimeIndex(ft);
	}
	
	@Override
	public String getDescriptorName() {
		return this.getClass().getName();
	}

}
