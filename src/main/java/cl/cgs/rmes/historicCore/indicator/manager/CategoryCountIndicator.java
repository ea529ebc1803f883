package cl.cgs.rmes.historicCore.indicator.manager;

import cl.cgs.rmes.historicCore.indicator.AIndicator;
import cl.cgs.rmes.historicCore.metricRf.IMetric;
import cl.cgs.rmes.historicCore.metricRf.MeanTimesCategory;

/**
 * Representa un indicador para contabilizar la cantidad de fallas de una
 * categoría en un Metric
 *
 *
 */
public class CategoryCountIndicator extends AIndicator {

    private MeanTimesCategory category;

    /**
     * Leaves category null. getValue and getIndex would then throw NullPointerException until a
     * category is set some other way.
     */
    public CategoryCountIndicator() {
    }

    /**
     *
     * @param category
     */
    public CategoryCountIndicator(MeanTimesCategory category) {
        this(category, true);
    }

    /**
     *
     * @param category
     * @param name true para usar el nombre, false para usar el símbolo
     */
    public CategoryCountIndicator(MeanTimesCategory category, boolean name) {
        // The flag picks the short display name only. fullname and symbol are always set from the
        // category.
        this.name = name ? category.getCountName() : category.getCountSymbol();
        fullname = category.getCountName();
        symbol = category.getCountSymbol();
        percentual = false;
        this.category = category;
    }

    @Override
    public double getValue(IMetric metric) {
        // Reads the count stored for this category in the metric, not a failure count by type.
        return metric.getCount(category);
    }

    @Override
    public int getIndex() {
        // The index comes from the category, so each category's count has its own slot.
        return category.getCountIndex();
    }

    @Override
    public String getDescriptorName() {
        return getClass().getName();

    }


}
