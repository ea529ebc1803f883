package cl.cgs.rmes.calculators.histcosts.plot;

import javax.swing.JTable;

import org.jfree.chart.JFreeChart;

/**
 * A costs view with a chart and the table behind it, as exported in the costs reports.
 */
public interface CostsPlotInterface {

    JFreeChart getChart();

    /**
     * The rows are the data behind getChart, and they are what the costs reports export.
     */
    JTable getTable();
}
