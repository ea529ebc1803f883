/*
 * Builds JFreeChart panels that draw the cumulative probability of a continuous distribution,
 * sampling getProbabilityAt where the density plotter samples getDensityAt. Every public overload
 * reaches the five-argument getChartPanel, which chooses a dataset and renderer by runtime type.
 * It also holds the x axis at the bounds plus a 1% margin through a plot listener, and can add
 * limit markers. Dirac and non-parametric distributions are not sampled: a Dirac becomes a
 * three-point step, and non-parametric data becomes running sums of relative frequencies. nullPlot
 * gives an empty chart whose axis label includes a localized unit.
 */
package cl.cgs.math.distributions.continuous;

import cl.cgs.math.I18NFinder;
import cl.cgs.math.distributions.tools.Probability;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.axis.NumberAxis;
import org.jfree.chart.axis.ValueAxis;
import org.jfree.chart.event.PlotChangeEvent;
import org.jfree.chart.event.PlotChangeListener;
import org.jfree.chart.plot.ValueMarker;
import org.jfree.chart.plot.XYPlot;
import org.jfree.chart.renderer.xy.XYItemRenderer;
import org.jfree.chart.renderer.xy.XYLineAndShapeRenderer;
import org.jfree.chart.renderer.xy.XYStepRenderer;
import org.jfree.chart.title.TextTitle;
import org.jfree.chart.title.Title;
import org.jfree.data.Range;
import org.jfree.data.xy.XYDataset;
import org.jfree.data.xy.XYSeries;
import org.jfree.data.xy.XYSeriesCollection;
import org.jfree.ui.Layer;

public class ContinuousProbabilityFunctionPlotter {

    /**
     * By default the x-axis label is the distribution's name and the subtitle comes from
     * PlotterUtilities, with no limit markers.
     */
    public static ChartPanel getChartPanel(IContinuousDistribution dist) {
        return getChartPanel(dist, dist.getName(), PlotterUtilities.getSubtitle(dist), false);
    }

    public static ChartPanel getChartPanel(IContinuousDistribution dist, String xAxisTitle) {
        return getChartPanel(dist, xAxisTitle, PlotterUtilities.getSubtitle(dist), false);
    }

    public static ChartPanel getChartPanel(IContinuousDistribution dist, String xAxisTitle, String title) {
        return getChartPanel(dist, xAxisTitle, title, false);
    }

    public static ChartPanel getChartPanelWithMarkers(IContinuousDistribution dist) {
        return getChartPanel(dist, dist.getName(), PlotterUtilities.getSubtitle(dist), true);
    }

    public static ChartPanel getChartPanelWithMarkers(IContinuousDistribution dist, String xAxisTitle) {
        return getChartPanel(dist, xAxisTitle, PlotterUtilities.getSubtitle(dist), true);
    }

    public static ChartPanel getChartPanelWithMarkers(IContinuousDistribution dist, String xAxisTitle, String title) {
        return getChartPanel(dist, xAxisTitle, title, true);
    }

    public static ChartPanel getChartPanel(IContinuousDistribution dist, String xAxisTitle,
            String title, boolean addMarkers) {
        // With markers on, vertical lines go at getLowerLimit and getUpperLimit; otherwise nulls
        // tell the next method to add none.
        if (addMarkers) {
            return getChartPanel(dist, xAxisTitle, title, new ValueMarker(dist.getLowerLimit()),
                    new ValueMarker(dist.getUpperLimit()));
        }
        return getChartPanel(dist, xAxisTitle, title, null, null);
    }

    public static ChartPanel getChartPanel(IContinuousDistribution dist, String xAxisTitle,
            String title, ValueMarker lower, ValueMarker upper) {
        XYDataset dataset = getDataset(dist);
        final XYItemRenderer renderer;
        final ValueAxis rangeAxis, domainAxis;
        XYPlot xyplot;
        JFreeChart chart;
        rangeAxis = new NumberAxis("");
        renderer = getRenderer(dist);
        domainAxis = new NumberAxis(xAxisTitle);
        // The margin is 1% of the bound span per side: bounds 2 and 6 give 0.04 and a range of
        // 1.96 to 6.04. Equal bounds fall back to 0.1 so the axis keeps some width.
        double border = (dist.getUpperBound() - dist.getLowerBound()) / 100.0;
        border = (border == 0) ? 0.1 : border;
        final Range range = new Range(dist.getLowerBound() - border, dist.getUpperBound() + border);
        xyplot = new XYPlot(dataset, domainAxis, rangeAxis, renderer);
        // keep the domain axis fixed on the distribution bounds
        xyplot.addChangeListener(new PlotChangeListener() {

            @Override
            public void plotChanged(PlotChangeEvent pce) {
                // Resets the x range after any plot change that moved it. Comparing first stops
                // setRange, which fires its own change event, from recursing.
                if (!domainAxis.getRange().equals(range)) {
                    domainAxis.setRange(range);
                }

            }
        });

        if (lower != null) {
            // The lower marker sits behind the curve and the upper marker in front of it.
            xyplot.addDomainMarker(lower, Layer.BACKGROUND);
        }
        if (upper != null) {
            xyplot.addDomainMarker(upper, Layer.FOREGROUND);
        }
        chart = new JFreeChart(xyplot);
        // One subtitle replaces any others, and the legend is dropped because the chart holds a
        // single series.
        List<Title> subs = new ArrayList<>();
        subs.add(new TextTitle(title));
        chart.setSubtitles(subs);
        chart.removeLegend();
        return new ChartPanel(chart);
    }

    /**
     * Uses the same type order as getRenderer: Dirac first, then Uniform, then non-parametric, and
     * otherwise a sampled CDF.
     */
    private static XYDataset getDataset(IContinuousDistribution dist) {
        XYSeriesCollection dataset;
        if (dist instanceof Dirac) {
            dataset = getDiracDataset((Dirac) dist);
        } else if (dist instanceof Uniform) {
            dataset = getUniformDataset(dist);
        } else if (dist instanceof AContinuousNonParametricDistribution) {
            AContinuousNonParametricDistribution custom = (AContinuousNonParametricDistribution) dist;
            dataset = getCustomDataset(custom);
        } else {
            dataset = getDefaultDataset(dist);
        }
        return dataset;
    }

    private static XYItemRenderer getRenderer(IContinuousDistribution dist) {
        XYLineAndShapeRenderer renderer = null;
        if (dist instanceof Dirac) {
            // XYStepRenderer is a subclass of XYLineAndShapeRenderer, so it fits this variable. It
            // draws the Dirac series as flat runs joined by a vertical jump.
            renderer = new XYStepRenderer();
        } else if (dist instanceof Uniform) {
            renderer = new XYLineAndShapeRenderer(true, false);
        } else if (dist instanceof AContinuousNonParametricDistribution) {
            renderer = new XYLineAndShapeRenderer(true, true);
        } else {
            renderer = new XYLineAndShapeRenderer(true, false);
        }
        return renderer;
    }

    /**
     * Evaluates the CDF at 251 evenly spaced points with both bounds included; bounds 0 and 1 give
     * a step of 0.004.
     */
    private static XYSeriesCollection getDefaultDataset(IContinuousDistribution dist) {
        int puntos = 250;
        XYSeries series = new XYSeries("");
        double min = dist.getLowerBound();
        double max = dist.getUpperBound();
        double length = max - min;
        double step = length * (1.0 / puntos);
        for (int i = 0; i <= puntos; i++) {
            double value = min + step * i;
            series.add(value, dist.getProbabilityAt(value));
        }
        return new XYSeriesCollection(series);
    }

    /**
     * Three points drawn as steps: the curve stays at 0 from the lower bound up to the mean, jumps
     * to 1 there and stays at 1 to the upper bound. No sampling is done.
     */
    private static XYSeriesCollection getDiracDataset(Dirac dirac) {
        XYSeries serie = new XYSeries("");
        double min = dirac.getLowerBound();
        double max = dirac.getUpperBound();
        double mean = dirac.getMean();
        
        serie.add(min, 0);
        serie.add(mean, 1);
        serie.add(max, 1);
        return new XYSeriesCollection(serie);
    }

    /**
     * Samples 101 points across the bounds, which is 100 intervals.
     */
    private static XYSeriesCollection getUniformDataset(IContinuousDistribution dist) {
        int puntos = 100;
        XYSeries series = new XYSeries("");
        double min = dist.getLowerBound();
        double max = dist.getUpperBound();
        double length = max - min;
        double step = length * (1.0 / puntos);
        // The extra points at both ends make the drawn curve start at 0 at min and end at 1 at
        // max, matching the sampled CDF there.
        series.add(min, 0);
        for (int i = 0; i <= puntos; i++) {
            double value = min + step * i;
            series.add(value, dist.getProbabilityAt(value));
        }
        series.add(max, 1);
        return new XYSeriesCollection(series);
    }

    /**
     * Adds relative frequencies as a running sum in the map's iteration order, so the result is a
     * cumulative curve only when that order ascends by value. For example, frequencies 0.2, 0.5
     * and 0.3 give heights 0.2, 0.7 and about 1.0.
     */
    private static XYSeriesCollection getCustomDataset(AContinuousNonParametricDistribution dist) {
        XYSeries series = new XYSeries("Freq. Acum. F(x)");
        Set<Map.Entry<Double, Probability>> entrySet = dist.getRelativeData().entrySet();
        double acum = 0;
        for (Map.Entry<Double, Probability> e : entrySet) {
            double relFrec = e.getValue().doubleValue();
            acum += relFrec;
            series.add(e.getKey().doubleValue(), acum);
        }

        return new XYSeriesCollection(series);
    }

    public static ChartPanel nullPlot(String title) {

        // The axis label appends, in brackets, the localized text found under the "horas" key. The
        // chart has no dataset or renderer and shows a fixed subtitle.
        ValueAxis domainAxis = new NumberAxis(title + " [" + I18NFinder.getString("horas") + "]");

        ValueAxis rangeAxis = new NumberAxis("");
        XYPlot xyplot = new XYPlot(null, domainAxis, rangeAxis, null);
        JFreeChart chart = new JFreeChart(xyplot);
        List<Title> subs = new ArrayList<>();
        subs.add(new TextTitle("Sin Distribucion"));
        chart.setSubtitles(subs);
        chart.removeLegend();
        return new ChartPanel(chart);

    }

}
