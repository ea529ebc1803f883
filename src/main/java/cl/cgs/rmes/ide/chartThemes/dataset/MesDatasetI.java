package cl.cgs.rmes.ide.chartThemes.dataset;

import java.util.List;

/**
 * A named group of series drawn with one renderer on one axis of a chart.
 */
public interface MesDatasetI {

    String getName();

    /**
     * In order; AbstractMesDataset keeps each series' index equal to its position.
     */
    List<MesSeriesI> getSeries();

    int getSeriesCount();

    /**
     * Whether the series manager of the chart lists this dataset.
     */
    boolean showInSeriesManager();
}
