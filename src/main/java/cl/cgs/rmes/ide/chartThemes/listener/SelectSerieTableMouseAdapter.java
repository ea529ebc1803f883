package cl.cgs.rmes.ide.chartThemes.listener;

import cl.cgs.rmes.ide.chartThemes.chart.MesXYChart;
import cl.cgs.rmes.ide.chartThemes.dataset.MesSeriesI;
import cl.cgs.rmes.ide.chartThemes.dataset.MesXYDataset;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.List;

import javax.swing.JTable;

/**
 * Links the rows of a table to the series of a chart, row i of the table model being series i of
 * the dataset: clicking a row shows or hides the label of its series.
 */
public class SelectSerieTableMouseAdapter extends MouseAdapter {

    private final MesXYChart chart;
    private final MesXYDataset dataset;

    public SelectSerieTableMouseAdapter(MesXYChart chart, MesXYDataset dataset) {
        this.chart = chart;
        this.dataset = dataset;
    }

    @Override
    public void mouseClicked(MouseEvent e) {
        if (!(e.getSource() instanceof JTable)) {
            return;
        }
        JTable table = (JTable) e.getSource();
        // -1 when the click falls below the last row.
        int viewRow = table.rowAtPoint(e.getPoint());
        if (viewRow < 0) {
            return;
        }
        // Converted to the model row, so sorting or filtering the table still picks the right
        // series.
        int row = table.convertRowIndexToModel(viewRow);
        List<MesSeriesI> series = dataset.getSeries();
        // Table rows beyond the dataset's series are ignored.
        if (row < series.size()) {
            MesSeriesI serie = series.get(row);
            serie.setLabelVisible(!serie.isLabelVisible());
            // This rebuilds the chart data so the label change shows. It does nothing if the
            // dataset is not in this chart.
            chart.updateRenderer(dataset);
        }
    }
}
