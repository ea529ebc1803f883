/*
 * Turns the MTBF of one corrective failure subtype into an indicator. The constructor accepts only
 * the types present in MAP, and the value is read from the metric by a KPI key built from the type
 * name.
 */
package cl.cgs.rmes.historicCore.indicator.manager;

import cl.cgs.rmes.historicCore.indicator.AIndicator;
import cl.cgs.rmes.historicCore.interfacesRf.FailureType;
import cl.cgs.rmes.historicCore.metricRf.IMetric;
import cl.cgs.rmes.historicCore.metricRf.MeanTimesCategory;

import java.util.HashMap;
import java.util.Map;

/**
 * Define los MTBF clasificados por tipo de falla
 */
public class MtbfSubtypeIndicator extends AIndicator
{

	private static final MeanTimesCategory FAILURES = MeanTimesCategory.FAILURES;

	/**
	 * The accepted failure types and the index each one reports through getIndex.
	 */
	@SuppressWarnings("serial")
	private static final Map<FailureType, Integer> MAP = new HashMap<FailureType, Integer>()
	{
		{
			put(FailureType.MCM, 154);
			put(FailureType.MCE, 155);
			put(FailureType.MCI, 156);
			put(FailureType.MCCTRL, 157);
		}
	};

	private FailureType ft;

	public MtbfSubtypeIndicator()
	{

	}

	public MtbfSubtypeIndicator(FailureType ft)
	{
		this(ft, true);
	}

	public MtbfSubtypeIndicator(FailureType ft, boolean name)
	{

		// Any type outside MAP is rejected with a RuntimeException; null is rejected too, since
		// the HashMap lookup returns false for it.
		if (!MAP.containsKey(ft))
			throw new RuntimeException("Solo se aceptan tipos MCM, MCE, MCI y MCCTRL");

		this.fullname = FAILURES.getMtbName() + " " + ft.name();
		// substring(2) drops the first two letters of the type name, so MCM gives "M" and MCCTRL
		// gives "CTRL".
		this.symbol = FAILURES.getMtbSymbol() + "_" + ft.name().substring(2);
		this.name = name ? this.fullname : this.symbol;
		this.percentual = false;

		this.ft = ft;
	}

	public FailureType getFailureType()
	{
		return ft;
	}

	@Override
        public double getValue(IMetric metric)
        {
            // Builds the KPI key the same way as the symbol suffix, e.g. MCE reads "MTBF_E" from
            // the metric.
            return metric.get("MTBF_" + ft.name().substring(2));
	}

	@Override
	public int getIndex()
	{
		return MAP.get(ft);
	}

	@Override
	public String getDescriptorName()
	{
		return this.getClass().getName();
	}

}
