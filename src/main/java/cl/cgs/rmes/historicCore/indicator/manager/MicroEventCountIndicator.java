/*
 * Count indicator for one failure type's micro events: getValue reads the count from the metric,
 * getDecimals shows it with no decimals, and getIndex returns -1, which matches no key in
 * IndicatorsManager.
 */
package cl.cgs.rmes.historicCore.indicator.manager;

import cl.cgs.rmes.historicCore.indicator.AIndicator;
import cl.cgs.rmes.historicCore.interfacesRf.FailureType;
import cl.cgs.rmes.historicCore.metricRf.IMetric;
import cl.cgs.rmes.utilities.Keys;

public class MicroEventCountIndicator extends AIndicator {

	private FailureType ft;
	/**
	 * Leaves ft null, so getValue then passes null to the metric.
	 */
	public MicroEventCountIndicator() {
		super();
	}
	/**
	 * Name and symbol come from the enum name, e.g. MCE gives "# MCE" and "#MCE".
	 */
	public MicroEventCountIndicator(FailureType ft) {
		super();
		this.name = "# " +ft.name();
        this.fullname = Keys.Cantidad+" (" + Keys.get("Microevento") + ")" + ft.name();
		this.symbol = "#"+ft.name();
		this.percentual = false;
		this.ft = ft;
	}

	@Override
	public double getValue(IMetric m) {
		return m.getMicroEventCount(ft);
	}
	
	@Override
	public int getDecimals() {
		return 0;
	}

	@Override
	public int getIndex() {
		return -1;
	}

	@Override
	public String getDescriptorName() {
		return this.getClass().getName();
	}

}
