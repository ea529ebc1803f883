package cl.cgs.rmes.ide.chartThemes.dataset;

import org.jfree.data.category.DefaultCategoryDataset;

/**
 * Dataset of category series: rows are the series (by shown name), columns the categories.
 */
public class MesCategoryDataset extends AbstractMesDataset {

    private DefaultCategoryDataset jfreeDataset;

    public MesCategoryDataset() {
        this("");
    }

    public MesCategoryDataset(String name) {
        super(name, true);
    }

    /**
     * The JFreeChart data, built on first use.
     */
    public DefaultCategoryDataset getJFreeChartDataset() {
        // Cached: after the series change, this keeps returning the old data until
        // getUpdatedJFreeChartDataset rebuilds it.
        if (jfreeDataset == null) {
            jfreeDataset = build();
        }
        return jfreeDataset;
    }

    /**
     * The JFreeChart data built again from the series as they are now (labels, values).
     */
    public DefaultCategoryDataset getUpdatedJFreeChartDataset() {
        jfreeDataset = build();
        return jfreeDataset;
    }

    private DefaultCategoryDataset build() {
        DefaultCategoryDataset dataset = new DefaultCategoryDataset();
        for (MesSeriesI serie : series) {
            for (MesPointI p : serie.getPointsList()) {
                // Every point must be a MesCategoryPoint, or this throws ClassCastException.
                MesCategoryPoint point = (MesCategoryPoint) p;
                // The row key is the series' shown text, so series with the same text share one
                // row. A repeated category replaces the earlier value.
                dataset.addValue(point.getY(), serie.toString(), point.getX());
            }
        }
        return dataset;
    }
}
