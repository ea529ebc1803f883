/*
 * Adapts one mean-times category's MTB value to the indicator interface. It takes its labels and
 * index from the category and its value from IMetric.getMtb for that category.
 */
package cl.cgs.rmes.historicCore.indicator.manager;

import cl.cgs.rmes.historicCore.indicator.AIndicator;
import cl.cgs.rmes.historicCore.metricRf.IMetric;
import cl.cgs.rmes.historicCore.metricRf.MeanTimesCategory;

/**
 * Define al MTB de una categoria como un indicador
 */
public class MtbIndicator extends AIndicator
{

 
	private MeanTimesCategory category;
	
	/**
	 * Leaves the category and all labels unset.
	 */
	public MtbIndicator()
	{
		
	}
	
	
	public MtbIndicator(MeanTimesCategory category)
	{
		this(category, true );
	}
	
	
	public MtbIndicator(MeanTimesCategory category, boolean name)
	{
		// When name is true, the display name is the long MTB name; otherwise it is the symbol.
		// The full name and symbol are set either way.
		this.name = (name) ? category.getMtbName() : category.getMtbSymbol();
		this.fullname = category.getMtbName();
		this.symbol = category.getMtbSymbol();
		this.percentual = false;
		
		this.category = category;
	}

	

	public MeanTimesCategory getCategory()
	
	{
		return category;
	}


	@Override
        public double getValue(IMetric metric)
        {
            return metric.getMtb(category);
	}

	@Override
	public int getIndex() {
		return category.getMtbIndex();
	}


	@Override
	public String getDescriptorName() {
		return this.getClass().getName();
	}


	
}
