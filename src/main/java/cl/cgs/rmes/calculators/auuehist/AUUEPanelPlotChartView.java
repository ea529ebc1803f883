/*
 * Shows the AUUE series held by the shared AUUEContext as a JFreeChart category line chart inside
 * this panel. The constructor builds the plot, axes, datasets, renderers and popup menu once. Each
 * updateForm call then empties the two datasets, relabels the axes from the selected KPIs and
 * refills one row per series and interval from the context, styling every row by its kind. The
 * context must already hold the series, intervals and plot values when updateForm runs. getChart
 * and getOptions expose the chart and its options action to other views, such as an exporter that
 * renders the same chart.
 */
package cl.cgs.rmes.calculators.auuehist;

import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.plugins.calculator.PluginIndicator;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.UtilitiesGUI;
import cl.cgs.rmes.utilities.chart.UtilitiesChart;
import cl.cgs.rmes.utilities.components.jfree.RmesChartPanelAxisDialogAction;
import cl.cgs.rmes.utilities.components.jfree.RmesChartPanelLegendMenu;
import cl.cgs.rmes.utilities.components.jfree.RmesChartPanelOptionsDialogAction;
import cl.cgs.rmes.utilities.components.jfree.RmesChartPanelSeriesDialogAction;
import cl.cgs.rmes.utilities.components.jfree.utils.ComparableInterval;

import java.awt.Color;
import java.awt.Window;
import java.text.DecimalFormat;
import java.util.List;

import javax.swing.BoxLayout;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JSeparator;

import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.axis.CategoryAxis;
import org.jfree.chart.axis.CategoryLabelPositions;
import org.jfree.chart.axis.NumberAxis;
import org.jfree.chart.labels.StandardCategoryItemLabelGenerator;
import org.jfree.chart.plot.CategoryPlot;
import org.jfree.chart.renderer.category.LineAndShapeRenderer;
import org.jfree.data.category.DefaultCategoryDataset;

/**
 * Category line chart of the AUUE series per interval, with two range axes: index PER for the
 * percentual series (availability, utilization...), index ABS for the others (hours, counts).
 * Values are plotted solid with circles, goals dotted, tendencies dashed in the colour of their
 * values series.
 */
public class AUUEPanelPlotChartView extends JPanel {

    /**
     * PER and ABS are used at once as range axis, dataset and renderer index of the plot, and
     * mapDatasetToRangeAxis ties dataset i to axis i, so every percentual series is scaled on one
     * axis and every other series on the second.
     */
    private static final int PER = 0;
    private static final int ABS = 1;
    private final AUUEContext context;

    private JFreeChart chart;
    private ChartPanel chartPanel;
    private DefaultCategoryDataset datasetPer;
    private DefaultCategoryDataset datasetAbs;
    private LineAndShapeRenderer rendererPer;
    private LineAndShapeRenderer rendererAbs;
    private RmesChartPanelOptionsDialogAction options;
    private NumberAxis rangePer;
    private NumberAxis rangeAbs;
    private CategoryPlot plot;

    public AUUEPanelPlotChartView(AUUEContext context) {
        this.context = context;
        setLayout(new BoxLayout(this, BoxLayout.LINE_AXIS));
        initValues();
    }

    /**
     * Runs once; updateForm only refills the datasets and restyles the renderers, so the plot,
     * axes and popup menu persist across updates.
     */
    private void initValues() {
        CategoryAxis xAxis = new CategoryAxis();
        xAxis.setCategoryLabelPositions(CategoryLabelPositions.UP_45);

        rangePer = new NumberAxis();
        // Without forcing zero into the range, values grouped closely, such as 0.91 to 0.95, fill
        // the axis height instead of a thin band near its top.
        rangePer.setAutoRangeIncludesZero(false);
        // The percent pattern multiplies by 100, so the percentual series hold fractions: 0.9234
        // is shown as 92.34%.
        rangePer.setNumberFormatOverride(new DecimalFormat("#0.00%"));
        rangeAbs = new NumberAxis();
        rangeAbs.setAutoRangeIncludesZero(false);
        rangeAbs.setNumberFormatOverride(new DecimalFormat("#0.00"));

        datasetPer = new DefaultCategoryDataset();
        datasetAbs = new DefaultCategoryDataset();
        rendererPer = new LineAndShapeRenderer();
        rendererAbs = new LineAndShapeRenderer();
        // The {2} token selects the item's value, so each point label is just its number, in the
        // same format as its axis.
        rendererPer.setBaseItemLabelGenerator(new StandardCategoryItemLabelGenerator("{2}", new DecimalFormat("#0.00%")));
        rendererAbs.setBaseItemLabelGenerator(new StandardCategoryItemLabelGenerator("{2}", new DecimalFormat("#0.00")));

        plot = new CategoryPlot();
        plot.setDomainAxis(xAxis);
        plot.setRangeAxis(PER, rangePer);
        plot.setRangeAxis(ABS, rangeAbs);
        plot.setDataset(PER, datasetPer);
        plot.setDataset(ABS, datasetAbs);
        plot.setRenderer(PER, rendererPer);
        plot.setRenderer(ABS, rendererAbs);
        plot.mapDatasetToRangeAxis(PER, PER);
        plot.mapDatasetToRangeAxis(ABS, ABS);

        chart = new JFreeChart(plot);
        chart.setBackgroundPaint(Color.WHITE);
        chart.setTitle(Keys.get("Grafico"));
        chart.getLegend().setVisible(false);
        chartPanel = new ChartPanel(chart);
        chartPanel.setBackground(Color.WHITE);
        // Past 1920x1080 the ChartPanel scales a smaller drawing up instead of laying out the
        // chart at full size.
        chartPanel.setMaximumDrawWidth(1920);
        chartPanel.setMaximumDrawHeight(1080);

        Window window = UtilitiesGUI.findWindow(this);
        // The standard ChartPanel popup menu is extended with legend, series, axis and options
        // entries that all act on this same chart.
        JPopupMenu popupChart = chartPanel.getPopupMenu();
        popupChart.add(new JSeparator());
        popupChart.add(new RmesChartPanelLegendMenu(chart));
        popupChart.add(new RmesChartPanelSeriesDialogAction(window, chart, true, false, true, false));
        popupChart.add(new RmesChartPanelAxisDialogAction(window, chart));
        popupChart.add(new JSeparator());
        options = new RmesChartPanelOptionsDialogAction(window, chart);
        options.setUpdateLineNumbersValidation(true);
        popupChart.add(options);
        add(chartPanel);
    }

    /**
     * Rebuilds every series from the context; an axis with no series is hidden.
     */
    public void updateForm() {
        // Everything from the previous call is removed first, so repeated calls never pile up rows
        // or styles; the true argument makes each renderer notify the chart of the change.
        datasetPer.clear();
        datasetAbs.clear();
        rangePer.setLabel("");
        rangeAbs.setLabel("");
        rendererPer.clearSeriesPaints(true);
        rendererPer.clearSeriesStrokes(true);
        rendererAbs.clearSeriesPaints(true);
        rendererAbs.clearSeriesStrokes(true);

        List<AUUEPlotSerie> series = context.getSeries();
        // With no series list, the chart stays empty and both axis labels stay blank.
        if (series == null) {
            return;
        }
        // First pass only builds the axis labels: each KPI symbol is added once per axis, comma
        // separated, so percentual series with symbols A, U, A yield the label "A, U".
        for (AUUEPlotSerie serie : series) {
            NumberAxis axis = serie.isPercentual() ? rangePer : rangeAbs;
            String symbol = context.getKpi(serie.getKpiIndex()).getIndicator().getSymbol();
            String label = axis.getLabel();
            if (label == null || label.isEmpty()) {
                axis.setLabel(symbol);
            } else if (!label.contains(symbol)) {
                axis.setLabel(label + ", " + symbol);
            }
        }
        // An axis stays hidden when no series uses it; this runs before the data check, so the
        // axes reflect the selection even with nothing to plot.
        rangePer.setVisible(!rangePer.getLabel().isEmpty());
        rangeAbs.setVisible(!rangeAbs.getLabel().isEmpty());

        // without data the axes are labelled but nothing is plotted
        if (!context.containsData()) {
            return;
        }

        // Intervals are wrapped once, so every series uses the same category objects in interval
        // order and the x axis shows one category per interval.
        int n = context.getIntervals().size();
        ComparableInterval[] xRange = new ComparableInterval[n];
        for (int intvIndex = 0; intvIndex < n; intvIndex++) {
            IInterval interval = context.getIntervals().get(intvIndex);
            xRange[intvIndex] = new ComparableInterval(interval);
        }

        // each renderer numbers its series from 0 within its own dataset
        int indexPer = 0;
        // For series [percentual, absolute, percentual], the renderer indexes are 0, 0 and 1,
        // matching DefaultCategoryDataset, which numbers rows in the order their keys are first
        // added.
        int indexAbs = 0;
        for (AUUEPlotSerie serie : series) {
            DefaultCategoryDataset dataset = serie.isPercentual() ? datasetPer : datasetAbs;
            LineAndShapeRenderer renderer = serie.isPercentual() ? rendererPer : rendererAbs;
            int jfreeIndex = serie.isPercentual() ? indexPer++ : indexAbs++;
            PluginIndicator kpi = context.getKpi(serie.getKpiIndex());
            // The row key joins subsystem, KPI symbol and kind, so the values, goal and tendency
            // of one KPI are separate rows.
            String key = serie.getSubsystem().getName() + " - " + kpi.getIndicator().getSymbol() + " (" + serie.getTypeStr() + ")";
            for (int intvIndex = 0; intvIndex < n; intvIndex++) {
                Double value = context.getPlotValue(serie, intvIndex);
                // missing values (no goal for the interval) are plotted as 0
                dataset.addValue(value == null ? 0 : value.doubleValue(), key, xRange[intvIndex]);
            }

            renderer.setSeriesPaint(jfreeIndex, context.getSerieColor(serie));
            // Visibility and label flags are set again on every call, since the options dialogs in
            // the popup menu can change them on the renderer.
            renderer.setSeriesVisible(jfreeIndex, true);
            renderer.setSeriesVisibleInLegend(jfreeIndex, true);
            renderer.setSeriesItemLabelsVisible(jfreeIndex, true);
            // Values get circles and point labels; tendencies a dashed stroke with no labels; any
            // other kind (goals) small dots with no labels.
            if (serie.getType() == AUUEPlotSerie.TYPE_VALUE) {
                renderer.setSeriesShape(jfreeIndex, UtilitiesChart.CIRCLE);
            } else if (serie.getType() == AUUEPlotSerie.TYPE_TENDENCY) {
                renderer.setSeriesStroke(jfreeIndex, UtilitiesChart.TENDENCY_STROKE);
                renderer.setSeriesShape(jfreeIndex, UtilitiesChart.DOT);
                renderer.setSeriesItemLabelsVisible(jfreeIndex, false);
                // the tendency takes the colour of its values series
                AUUEPlotSerie values = new AUUEPlotSerie(serie.getSubsystem(), serie.getKpiIndex(),
                        AUUEPlotSerie.TYPE_VALUE, serie.isPercentual());
                Color valueColor = context.getSerieColor(values);
                context.setSerieColor(serie, valueColor);
                renderer.setSeriesPaint(jfreeIndex, valueColor);
            } else {
                renderer.setSeriesShape(jfreeIndex, UtilitiesChart.DOT);
                renderer.setSeriesItemLabelsVisible(jfreeIndex, false);
            }
        }
    }

    public JFreeChart getChart() {
        return chart;
    }

    public RmesChartPanelOptionsDialogAction getOptions() {
        return options;
    }
}
