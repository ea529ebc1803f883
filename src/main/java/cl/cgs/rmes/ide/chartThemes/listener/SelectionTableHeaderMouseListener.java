package cl.cgs.rmes.ide.chartThemes.listener;

import cl.cgs.rmes.ide.chartThemes.chart.MesXYChart;
import cl.cgs.rmes.ide.chartThemes.dataset.MesSeriesI;
import cl.cgs.rmes.ide.chartThemes.dataset.MesXYDataset;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Clicking the header of the table linked to a chart resets every series of the dataset to the
 * given visibility and label visibility, clearing what was chosen row by row.
 */
public class SelectionTableHeaderMouseListener extends MouseAdapter {

    private final MesXYChart chart;
    private final MesXYDataset dataset;
    private final boolean visible;
    private final boolean labelVisible;

    public SelectionTableHeaderMouseListener(MesXYChart chart, MesXYDataset dataset, boolean visible,
            boolean labelVisible) {
        this.chart = chart;
        this.dataset = dataset;
        this.visible = visible;
        this.labelVisible = labelVisible;
    }

    @Override
    public void mouseClicked(MouseEvent e) {
        // Every series is overwritten with the same two flags, whatever column was clicked, so
        // choices made row by row are lost rather than merged.
        for (MesSeriesI serie : dataset.getSeries()) {
            serie.setVisible(visible);
            serie.setLabelVisible(labelVisible);
        }
        // updateRenderer is called once, after the loop, so it sees every series already changed.
        chart.updateRenderer(dataset);
    }
}
