package cl.cgs.rmes.historicCore.indicator.manager;

import cl.cgs.rmes.historicCore.indicator.AIndicator;
import cl.cgs.rmes.historicCore.metricRf.IMetric;
import cl.cgs.rmes.historicCore.metricRf.MeanTimesCategory;

/**
 * Representa un indicador para contabilizar el tiempo acumulado de fallas de
 * una categoría en un Metric
 */
public class CategoryTimeIndicator extends AIndicator {

    private MeanTimesCategory category;

    /**
     * Empty
     */
    public CategoryTimeIndicator() {
    }

    /**
     *
     * @param category
     */
    public CategoryTimeIndicator(MeanTimesCategory category) {
        this(category, true);
    }

    /**
     *
     * @param category
     * @param name true para usar el nombre, false para usar el símbolo
     */
    public CategoryTimeIndicator(MeanTimesCategory category, boolean name) {
        // The flag picks the short display name only. fullname and symbol always come from the
        // category's time labels.
        this.name = name ? category.getTimeName() : category.getTimeSymbol();
        fullname = category.getTimeName();
        symbol = category.getTimeSymbol();
        percentual = false;
        this.category = category;
    }

    @Override
    public double getValue(IMetric metric) {
        // Returns the accumulated time for the category. The decimals are left to the base class.
        return metric.getTime(category);
    }

    @Override
    public int getIndex() {
        // Uses the category's time index, which is kept separate from its count index.
        return category.getTimeIndex();
    }

    @Override
    public String getDescriptorName() {
        return getClass().getName();
    }




}
