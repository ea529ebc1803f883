/*
 * Describes a percentage indicator keyed and symbolized "MUAF", whose name and full name come from
 * the same Keys lookup and whose index is IndicatorsManager.MAKEUP_AVAIL_FISICA (158); its
 * descriptor name is the runtime class's fully qualified name.
 */
package cl.cgs.rmes.historicCore.indicator.makeup;

import cl.cgs.rmes.historicCore.indicator.AIndicator;
import cl.cgs.rmes.historicCore.indicator.manager.IndicatorsManager;
import cl.cgs.rmes.historicCore.metricRf.IMetric;
import cl.cgs.rmes.utilities.Keys;

public class MakeUpAvailFisica extends AIndicator {

	public MakeUpAvailFisica() {
		super();
		name = Keys
				.get("Disponibilidad_Fisica_Make_Up");
		fullname = Keys
				.get("Disponibilidad_Fisica_Make_Up");
		symbol = "MUAF";
		percentual = true;

	}

	@Override
	public String getKey() {
		return "MUAF";
	}

	@Override
	public double getValue(IMetric metric) {
		return 0;
	}

	@Override
	public int getIndex() {
		return IndicatorsManager.MAKEUP_AVAIL_FISICA;
	}

	@Override
	public String getDescriptorName() {
		return this.getClass().getName();
	}

}
