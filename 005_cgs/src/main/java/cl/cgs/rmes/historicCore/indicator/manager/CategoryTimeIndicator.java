/*
 * Wraps one mean-times category as an indicator whose value is that category's time read from a
 * metric. Its labels and index all come from the category's time fields, and it is never flagged
 * as a percentage.
 */
package cl.cgs.rmes.historicCore.indicator.manager;

import cl.cgs.rmes.historicCore.indicator.AIndicator;
import cl.cgs.rmes.historicCore.metricRf.IMetric;
import cl.cgs.rmes.historicCore.metricRf.MeanTimesCategory;

public class CategoryTimeIndicator extends AIndicator {
	private MeanTimesCategory category;
	
	public CategoryTimeIndicator(MeanTimesCategory category) {
		this(category, true);
	}

	public CategoryTimeIndicator(MeanTimesCategory category, boolean name) {
		super();

		// The flag picks only the display name: true uses the time name, false the time symbol.
		this.name = name ? category.getTimeName() : category.getTimeSymbol();
		this.fullname = category.getTimeName();
		this.symbol = category.getTimeSymbol();
		this.percentual = false;
		this.category = category;

	}

	@Override
	public double getValue(IMetric metric) {
		return metric.getTime(category);
	}

	@Override
	public int getIndex() {
		// The index comes from the category's time index, not its count index.
		return category.getTimeIndex();
	}

	@Override
	public String getDescriptorName() {
		return this.getClass().getName();
	}
}
