/*
 * Adapts one mean-times category's MTT value to the indicator interface. It takes its labels and
 * index from the category and its value from IMetric.getMtt for that category.
 */
package cl.cgs.rmes.historicCore.indicator.manager;

import cl.cgs.rmes.historicCore.indicator.AIndicator;
import cl.cgs.rmes.historicCore.metricRf.IMetric;
import cl.cgs.rmes.historicCore.metricRf.MeanTimesCategory;

/**
 * Define al MTT de una categoria como un indicador
 */
public class MttIndicator extends AIndicator
{

	private MeanTimesCategory category;

	public MttIndicator()
	{

	}

	public MttIndicator(MeanTimesCategory category)
	{
		this(category, true);
	}

	public MttIndicator(MeanTimesCategory category, boolean name)
	{
		// When name is true, the display name is the long MTT name; otherwise it is the symbol.
		this.name = (name) ? category.getMttName() : category.getMttSymbol();
		this.fullname = category.getMttName();
		this.symbol = category.getMttSymbol();
		this.percentual = false;

		this.category = category;
	}

	@Override
        public double getValue(IMetric metric)    
    {
            return metric.getMtt(category);
	}

	@Override
	public int getIndex()
	{
		return category.getMttIndex();
	}

	@Override
	public String getDescriptorName()
	{
		return this.getClass().getName();
	}

}
