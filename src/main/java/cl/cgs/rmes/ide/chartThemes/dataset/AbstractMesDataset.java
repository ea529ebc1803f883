/*
 * Holds a dataset's name, its series-manager flag and its series in the order they were added.
 * addSeries gives each series its position as its index.
 */
package cl.cgs.rmes.ide.chartThemes.dataset;

import java.util.ArrayList;
import java.util.List;

/**
 * Base dataset: its name and its series in the order added (each series learns its index).
 */
public abstract class AbstractMesDataset implements MesDatasetI {

    protected final String name;
    protected final boolean showInSeriesManager;
    protected final List<MesSeriesI> series = new ArrayList<MesSeriesI>();

    protected AbstractMesDataset(String name, boolean showInSeriesManager) {
        this.name = name;
        this.showInSeriesManager = showInSeriesManager;
    }

    public void addSeries(MesSeriesI serie) {
        // The index is the size before adding: the first series gets 0, the second 1, and it
        // matches the position in getSeries.
        serie.setIndex(series.size());
        series.add(serie);
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public List<MesSeriesI> getSeries() {
        // This returns the internal list itself, and series added through it get no index.
        return series;
    }

    @Override
    public int getSeriesCount() {
        return series.size();
    }

    @Override
    public boolean showInSeriesManager() {
        return showInSeriesManager;
    }
}
