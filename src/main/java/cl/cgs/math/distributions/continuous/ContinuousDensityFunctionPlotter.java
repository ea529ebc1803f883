/*
 * Builds JFreeChart panels that draw the density of a continuous distribution. Every public
 * getChartPanel overload ends in the five-argument version. That version samples the distribution
 * into a dataset and picks a renderer by the distribution's runtime type. It also pins the x axis
 * to the distribution bounds plus a small margin, and can add vertical markers at the lower and
 * upper limits. getDataset and getRenderer test types in the same order (Dirac, Uniform,
 * non-parametric, everything else), so a new distribution type needs a branch in both. nullPlot
 * gives an empty placeholder chart for when there is no distribution.
 */
package cl.cgs.math.distributions.continuous;

import cl.cgs.math.distributions.tools.Probability;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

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
import org.jfree.chart.title.TextTitle;
import org.jfree.chart.title.Title;
import org.jfree.data.Range;
import org.jfree.data.xy.XYDataset;
import org.jfree.data.xy.XYSeries;
import org.jfree.data.xy.XYSeriesCollection;
import org.jfree.ui.Layer;

public class ContinuousDensityFunctionPlotter {

    /**
     * Uses the distribution's name as the x-axis label and the parameter subtitle from
     * getSubtitle, with no limit markers.
     */
    public static ChartPanel getChartPanel(IContinuousDistribution dist) {
        return getChartPanel(dist, dist.getName(), getSubtitle(dist), false);
    }

    public static ChartPanel getChartPanel(IContinuousDistribution dist, String xAxisTitle) {
        return getChartPanel(dist, xAxisTitle, getSubtitle(dist), false);
    }

    public static ChartPanel getChartPanel(IContinuousDistribution dist, String xAxisTitle, String title) {
        return getChartPanel(dist, xAxisTitle, title, false);
    }

    /**
     * Marker variants draw lines at getLowerLimit and getUpperLimit, which can differ from the
     * bounds used to sample and scale the plot.
     */
    public static ChartPanel getChartPanelWithMarkers(IContinuousDistribution dist) {
        return getChartPanel(dist, dist.getName(), getSubtitle(dist), true);
    }

    public static ChartPanel getChartPanelWithMarkers(IContinuousDistribution dist, String xAxisTitle) {
        return getChartPanel(dist, xAxisTitle, getSubtitle(dist), true);
    }

    public static ChartPanel getChartPanelWithMarkers(IContinuousDistribution dist, String xAxisTitle, String title) {
        return getChartPanel(dist, xAxisTitle, title, true);
    }

    public static ChartPanel getChartPanel(IContinuousDistribution dist, String xAxisTitle,
            String title, boolean addMarkers) {
        // With markers off, both markers are passed as null, and the five-argument method then
        // adds none.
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
        final ValueAxis rangeAxis;
        XYPlot xyplot;
        JFreeChart chart;
        rangeAxis = new NumberAxis("");
        renderer = getRenderer(dist);
        final NumberAxis domainAxis = new NumberAxis(xAxisTitle);
        // Stops the axis auto range from being stretched out to include zero, which matters when
        // the bounds lie far from the origin.
        domainAxis.setAutoRangeIncludesZero(false);
        // The margin is 1% of the bound span on each side: bounds 0 and 10 give 0.1 and a range of
        // -0.1 to 10.1. Equal bounds give a zero span and a zero-width axis, so a fixed 0.1 is
        // used instead.
        double border = (dist.getUpperBound() - dist.getLowerBound()) / 100.0;
        border = (border == 0) ? 0.1 : border;
        final Range range = new Range(dist.getLowerBound() - border, dist.getUpperBound() + border);
        xyplot = new XYPlot(dataset, domainAxis, rangeAxis, renderer);
        // keep the domain axis fixed on the distribution bounds
        xyplot.addChangeListener(new PlotChangeListener() {

            @Override
            public void plotChanged(PlotChangeEvent pce) {
                // Any plot change that moves the domain range, such as a zoom or a data update, is
                // undone. The equality check stops setRange, which fires its own change event,
                // from calling this listener again without end.
                if (!domainAxis.getRange().equals(range)) {
                    domainAxis.setRange(range);
                }
               
            }
        });
        
        if (lower != null) {
            // The lower marker is drawn behind the data and the upper marker in front of it.
            xyplot.addDomainMarker(lower, Layer.BACKGROUND);
        }
        if (upper != null) {
            xyplot.addDomainMarker(upper, Layer.FOREGROUND);
        }
        chart = new JFreeChart(xyplot);
        // One subtitle replaces any existing ones. The legend is removed because each chart holds
        // a single unnamed series.
        List<Title> subs = new ArrayList<>();
        subs.add(new TextTitle(title));
        chart.setSubtitles(subs);
        chart.removeLegend();
        return new ChartPanel(chart);
    }

    /**
     * Builds "<name> (p1; p2; ...)" for parametric distributions, formatting each parameter to
     * four decimals with the default locale's symbols; parameters {4, 1} give "<name> (4.0000;
     * 1.0000)". An empty parameter array yields "<name> ()". Other distributions get just their
     * name.
     */
    private static String getSubtitle(IContinuousDistribution dist) {
        if (dist instanceof AContinuousParametricDistribution) {
            DecimalFormat df = new DecimalFormat("0.0000");
            StringBuilder sb = new StringBuilder();
            sb.append(dist.getName());
            sb.append(" (");

            double[] pars = dist.getParameters();
            for (int i = 0; i < pars.length; i++) {
                double value = pars[i];
                String valueStr = df.format(value);
                sb.append(valueStr);
                if (i != pars.length - 1) {
                    sb.append("; ");
                }
            }
            sb.append(")");
            return sb.toString();
        }
        return dist.getName();

    }

    /**
     * A class matching several branches takes the first; getRenderer repeats this same order, so
     * the two must be kept in step.
     */
    private static XYDataset getDataset(IContinuousDistribution dist) {
        XYSeriesCollection dataset;
        if (dist instanceof Dirac) {
            dataset = getDiracDataset(dist);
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

    /**
     * Dirac and non-parametric data are drawn with point shapes as well as lines; Uniform and the
     * default case get lines only.
     */
    private static XYItemRenderer getRenderer(IContinuousDistribution dist) {
        XYLineAndShapeRenderer renderer = null;
        if (dist instanceof Dirac) {
            renderer = new XYLineAndShapeRenderer(true, true);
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
     * Samples the density at 251 evenly spaced points from the lower to the upper bound inclusive
     * (250 intervals). For example, bounds 0 and 5 give a step of 0.02.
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
            series.add(value, dist.getDensityAt(value));
        }
        return new XYSeriesCollection(series);
    }

    /**
     * Draws a spike rather than evaluating any density: 801 points are spread over the bounds, all
     * at height 0 except index 401, which is set to the fixed height 100.
     */
    private static XYSeriesCollection getDiracDataset(IContinuousDistribution dist) {
        int puntos = 800;
        XYSeries series = new XYSeries("");
        double min = dist.getLowerBound();
        double max = dist.getUpperBound();
        double length = max - min;
        double step = length * (1.0 / puntos);
        for (int i = 0; i <= puntos; i++) {
            double value = min + step * i;
            if (i == 401) {
                series.add(value, 100);
            } else {
                series.add(value, 0);
            }
        }
        return new XYSeriesCollection(series);
    }

    /**
     * A zero point is added at each end around 101 sampled densities, so the line drops vertically
     * to 0 at min and max and the plot shows a closed rectangle. XYSeries keeps equal-x points in
     * the order they were added.
     */
    private static XYSeriesCollection getUniformDataset(IContinuousDistribution dist) {
        int puntos = 100;
        XYSeries series = new XYSeries("");
        double min = dist.getLowerBound();
        double max = dist.getUpperBound();
        double length = max - min;
        double step = length * (1.0 / puntos);
        series.add(min, 0);
        for (int i = 0; i <= puntos; i++) {
            double value = min + step * i;
            series.add(value, dist.getDensityAt(value));
        }
        series.add(max, 0);
        return new XYSeriesCollection(series);
    }

    /**
     * Plots each stored value against its relative frequency, reading the map in its own iteration
     * order. XYSeries sorts points by x as they are added.
     */
    private static XYSeriesCollection getCustomDataset(AContinuousNonParametricDistribution dist) {
        XYSeries series = new XYSeries("Freq. Rel. f(x)");
        Set<Map.Entry<Double, Probability>> entrySet = dist.getRelativeData().entrySet();
        for (Map.Entry<Double, Probability> e : entrySet) {
            double relFrec = e.getValue().doubleValue();
            series.add(e.getKey().doubleValue(), relFrec);
        }

        return new XYSeriesCollection(series);
    }
    
    /**
     * Placeholder chart with no dataset and no renderer. The given title becomes the x-axis label,
     * and a fixed subtitle is shown.
     */
    public static ChartPanel nullPlot(String title) {
       
        ValueAxis domainAxis = new NumberAxis(title);
        
        ValueAxis rangeAxis = new NumberAxis("");
        XYPlot xyplot = new XYPlot(null, domainAxis, rangeAxis, null);
        JFreeChart  chart = new JFreeChart(xyplot);
        List<Title> subs = new ArrayList<>();
        subs.add(new TextTitle("Sin Distribucion"));
        chart.setSubtitles(subs);
        chart.removeLegend();
        return new ChartPanel(chart);

    }
    

}
