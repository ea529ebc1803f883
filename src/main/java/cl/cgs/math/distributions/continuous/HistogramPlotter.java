/*
 * Turns a Histogram into JFreeChart bar charts. Each chart gets one XY series with one point per
 * class, placed at the class midpoint. The density chart plots relative frequency, and the
 * accumulated chart plots a running total of relative frequencies. The series is wrapped in an
 * XYBarDataset to give the bars a width, the chart is built with ChartFactory.createXYBarChart,
 * and MesChartTheme styling is applied last.
 */
package cl.cgs.math.distributions.continuous;

import cl.cgs.math.I18NFinder;
import cl.cgs.math.MesChartTheme;
import cl.cgs.math.distributions.tools.DataClass;

import java.awt.Color;

import org.jfree.chart.ChartFactory;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.plot.PlotOrientation;
import org.jfree.chart.plot.XYPlot;
import org.jfree.chart.renderer.xy.GradientXYBarPainter;
import org.jfree.chart.renderer.xy.XYBarRenderer;
import org.jfree.data.xy.XYBarDataset;
import org.jfree.data.xy.XYDataset;
import org.jfree.data.xy.XYSeries;
import org.jfree.data.xy.XYSeriesCollection;

public class HistogramPlotter {

  public static JFreeChart createDensityChart  (Histogram histogram) {

    // The y-axis title comes from I18NFinder under the key "Frecuencia_Relativa".
    return createDensityChart(histogram, I18NFinder.getString("Frecuencia_Relativa"));
  }

  public static JFreeChart createDensityChart (Histogram histogram, String yTitle) {

    // Bars take 95% of the class width, so neighbouring bars are separated by a gap.
    XYBarDataset barDataset = new XYBarDataset(getDensityDataset(histogram), histogram.getRate() * 0.95);
    // No legend, tooltips or URLs; the false after the domain name selects a numeric, not date,
    // x-axis.
    JFreeChart densityChart = ChartFactory.createXYBarChart("", histogram.getDomainName(), false, yTitle, barDataset, PlotOrientation.VERTICAL, false,
        false, false);

    XYPlot xyplot = (XYPlot) densityChart.getPlot();

    XYBarRenderer renderer = (XYBarRenderer) xyplot.getRenderer();
    renderer.setShadowVisible(false);
    renderer.setDrawBarOutline(false);
    renderer.setBarPainter(new GradientXYBarPainter(0.1d, 0d, 0.8d));
    renderer.setSeriesPaint(0, new Color(27, 87, 183));

    MesChartTheme.applyDefault(densityChart);
    MesChartTheme.applyBarRenderer(densityChart);

    return densityChart;
  }

  /**
   * Dataset XY para el grafico de densidad.
   */
  private static XYDataset getDensityDataset(Histogram histogram) {

    XYSeriesCollection collection = new XYSeriesCollection();
    XYSeries serie = new XYSeries("");

    for (int i = 0; i < histogram.getClassesCount(); i++) {
      DataClass iClass = histogram.getClasses().get(i);
      serie.add(iClass.getXMean(), iClass.getRelativeFrecuency());
    }
    collection.addSeries(serie);
    return collection;
  }

  public static JFreeChart createAcumulateChart (Histogram histogram) {
    return createAcumulateChart(histogram, "Frecuencia_Acumulada");
  }

  public static JFreeChart createAcumulateChart (Histogram histogram, String yTitle) {

    XYBarDataset categoryDataset = getAcumulateDataset(histogram);

    // Same layout as the density chart, but with tooltips enabled.
    JFreeChart acumulateChart = ChartFactory.createXYBarChart("", histogram.getDomainName(), false, yTitle, categoryDataset, PlotOrientation.VERTICAL,
        false, true, false);

    MesChartTheme.applyDefault(acumulateChart);
    MesChartTheme.applyBarRenderer(acumulateChart);

    return acumulateChart;
  }

  private static XYBarDataset getAcumulateDataset(Histogram histogram) {

    XYSeriesCollection collection = new XYSeriesCollection();
    XYSeries serie = new XYSeries("");

    double sum = 0d;

    for (int i = 0; i < histogram.getClassesCount(); i++) {
      DataClass iClass = histogram.getClasses().get(i);
      // Keeps a running sum, so class frequencies 0.2, 0.5, 0.3 give heights 0.2, 0.7, 1.0.
      sum += iClass.getRelativeFrecuency();
      serie.add(iClass.getXMean(), sum);
    }
    collection.addSeries(serie);

    double intervalo = histogram.getLimSupX() - histogram.getLimInfX();
    // Uses the full class width with no gap; this is the same value as the histogram's rate.
    double width = intervalo / histogram.getClassesCount();
    return new XYBarDataset(collection, width);
  }

}
