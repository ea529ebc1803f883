package cl.cgs.rmes.ide.chartThemes.dataset;

import org.jfree.data.xy.XYSeriesCollection;

/**
 * Dataset of XY series. The JFreeChart data holds every series (hidden ones are hidden by the
 * renderer, so series indexes stay stable).
 */
public class MesXYDataset extends AbstractMesDataset {

    public MesXYDataset() {
        this("", true);
    }

    public MesXYDataset(String name) {
        this(name, true);
    }

    public MesXYDataset(String name, boolean showInSeriesManager) {
        super(name, showInSeriesManager);
    }

    public XYSeriesCollection getJFreeChartDataset() {
        // A new collection on every call, so it always reflects the series as they are now. Every
        // series must be a MesXYSeries.
        XYSeriesCollection collection = new XYSeriesCollection();
        for (MesSeriesI serie : series) {
            collection.addSeries(((MesXYSeries) serie).toXYSeries());
        }
        return collection;
    }
}
