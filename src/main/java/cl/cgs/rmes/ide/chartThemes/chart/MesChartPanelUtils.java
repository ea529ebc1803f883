package cl.cgs.rmes.ide.chartThemes.chart;

import java.awt.Window;

import org.jfree.chart.plot.CategoryPlot;

/**
 * Helpers for chart panels.
 */
public final class MesChartPanelUtils {

    private MesChartPanelUtils() {
    }

    /**
     * An empty chart with the title and, in its plot, the message (why there is nothing to show).
     */
    public static MesChartPanel createNoData(Window parent, String message, String title) {
        MesCategoryChart chart = new MesCategoryChart();
        chart.setTitle(title);
        CategoryPlot plot = chart.getCategoryPlot();
        // JFreeChart draws this text only while the plot has no data to show.
        plot.setNoDataMessage(message);
        // With no series, the legend would have nothing to list.
        chart.setLegendVisible(false);
        return new MesChartPanel(parent, chart);
    }
}
