/*
 * Turns the equivalent time of one failure type into an indicator. Labels come from the type code
 * that Keys returns for the type name, the value comes from IMetric.getTime, and the index comes
 * from IndicatorsManager.
 */
package cl.cgs.rmes.historicCore.indicator.manager;

import cl.cgs.rmes.historicCore.indicator.AIndicator;
import cl.cgs.rmes.historicCore.interfacesRf.FailureType;
import cl.cgs.rmes.historicCore.metricRf.IMetric;
import cl.cgs.rmes.utilities.Keys;

/**
 * Define a los tiempos como indicadores
 */
public class TimeIndicator extends AIndicator
{

	private FailureType ft;

	public TimeIndicator()
	{

	}

	public TimeIndicator(FailureType ft)
	{
		// All three labels share the type code; only the prefix and spacing differ.
		this.name = "T " + Keys.getTypeCode(ft.name());
		this.fullname = Keys.get("Tiempo") + " " + Keys.getTypeCode(ft.name());
		this.symbol = "T" + Keys.getTypeCode(ft.name());
		this.percentual = false;

		this.ft = ft;
	}

	@Override
        public double getValue(IMetric metric)    
    {
            return metric.getTime(ft);
	}

	@Override
	public int getIndex()
	{
		return IndicatorsManager.getTimeIndex(ft);
	}

	@Override
	public String getDescriptorName()
	{
		return this.getClass().getName();
	}

}
