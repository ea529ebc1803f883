/*
 * Wraps one mean-times category as an indicator whose value is that category's count read from a
 * metric. Its labels and index all come from the category's count fields, and it is never flagged
 * as a percentage.
 */
package cl.cgs.rmes.historicCore.indicator.manager;

import cl.cgs.rmes.historicCore.indicator.AIndicator;
import cl.cgs.rmes.historicCore.metricRf.IMetric;
import cl.cgs.rmes.historicCore.metricRf.MeanTimesCategory;

public class CategoryCountIndicator extends AIndicator{
	private MeanTimesCategory category;

	public CategoryCountIndicator(MeanTimesCategory category) {
		this(category, true);
	}

	public CategoryCountIndicator(MeanTimesCategory category, boolean name) {
		super();

		// The flag picks only the display name: true uses the count name, false the count symbol.
		this.name = name ? category.getCountName() : category.getCountSymbol();
		this.fullname = category.getCountName();
		this.symbol = category.getCountSymbol();
		this.percentual = false;
		this.category = category;

	}

	@Override
	public double getValue(IMetric metric) {
		return metric.getCount(category);
	}

	@Override
	public int getIndex() {
		// The index comes from the category's count index, not its time index.
		return category.getCountIndex();
	}

	@Override
	public String getDescriptorName() {
		return this.getClass().getName();
	}
}
