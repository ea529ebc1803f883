/*
 * Turns one failure type into a non-percentage indicator whose value is the metric's count for
 * that type. Its labels are built from the type code that Keys gives for the enum name.
 */
package cl.cgs.rmes.historicCore.indicator.manager;

import cl.cgs.rmes.historicCore.indicator.AIndicator;
import cl.cgs.rmes.historicCore.interfacesRf.FailureType;
import cl.cgs.rmes.historicCore.metricRf.IMetric;
import cl.cgs.rmes.utilities.Keys;

public class CountIndicator extends AIndicator{

	private final FailureType ft;

	public CountIndicator(FailureType ft) {
		super();
		// Name, full name and symbol embed the same type code and differ only in prefix.
		this.name = "# "+Keys.getTypeCode(ft.name());
		this.fullname = Keys.Cantidad+" "+Keys.getTypeCode(ft.name());
		this.symbol = "#"+Keys.getTypeCode(ft.name());
		this.percentual = false;
		this.ft = ft;
	
	}

	@Override
	public double getValue(IMetric metric) {
		return metric.getCount(ft);
	}

	@Override
	public int getDecimals(){
		// Counts are shown as whole numbers.
		return 0;
	}

	@Override
	public int getIndex() {
		// The index is looked up in IndicatorsManager by failure type.
		return IndicatorsManager.getCountIndex(ft);
	}

	@Override
	public String getDescriptorName() {
		return this.getClass().getName();
	}

}
