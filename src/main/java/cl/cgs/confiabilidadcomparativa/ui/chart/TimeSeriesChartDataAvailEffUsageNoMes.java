/*
 * Builds a JFreeChart category chart that shows two indicators per time interval for the selected
 * subsystems: the first ordered indicator as bars and the fourth as a thick line, both against a
 * single percent-formatted range axis. The constructor gathers the ordered indicators, the
 * indicator-to-subsystem map and the ordered intervals, then calls initValues. initValues builds
 * the category labels first, then the axes, the datasets (via setDataset), the renderers and the
 * titles. setDataset reads the points list and the plot, so it only works after both exist.
 * getChart hands back the finished chart.
 */
package cl.cgs.confiabilidadcomparativa.ui.chart;

import cl.cgs.rmes.calculators.confiabiolidadcomparativa.ConfiabilidadComparativaIndicators;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.ide.chartThemes.color.MesColorFactory;
import cl.cgs.rmes.main.core.MainConfig;
import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;
import cl.cgs.rmes.plugins.calculator.PluginCalculatorPeriodData;
import cl.cgs.rmes.plugins.calculator.PluginIndicator;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.RmesNumberFormat;
import cl.cgs.rmes.utilities.TitleGetter;
import cl.cgs.rmes.utilities.chart.UtilitiesChart;
import cl.cgs.rmes.utilities.chart.timeseries.DefaultTimeSeriesChartData;
import cl.cgs.rmes.utilities.components.jfree.utils.RmesXPoint;
import cl.cgs.rmes.utilities.date.DateFormatRmes;

import java.awt.BasicStroke;
import java.awt.Color;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.jfree.chart.JFreeChart;
import org.jfree.chart.axis.CategoryAxis;
import org.jfree.chart.axis.CategoryLabelPosition;
import org.jfree.chart.axis.CategoryLabelPositions;
import org.jfree.chart.axis.NumberAxis;
import org.jfree.chart.labels.ItemLabelAnchor;
import org.jfree.chart.labels.ItemLabelPosition;
import org.jfree.chart.labels.StandardCategoryItemLabelGenerator;
import org.jfree.chart.plot.CategoryPlot;
import org.jfree.chart.plot.DatasetRenderingOrder;
import org.jfree.chart.renderer.category.BarRenderer;
import org.jfree.chart.renderer.category.LineAndShapeRenderer;
import org.jfree.chart.renderer.category.StandardBarPainter;
import org.jfree.chart.title.TextTitle;
import org.jfree.data.category.DefaultCategoryDataset;
import org.jfree.text.TextBlockAnchor;
import org.jfree.ui.RectangleAnchor;
import org.jfree.ui.TextAnchor;

public class TimeSeriesChartDataAvailEffUsageNoMes {

    private static final PluginLogger log = PluginServices.getLogger(TimeSeriesChartDataAvailEffUsageNoMes.class);

    /**
     * Built once in the constructor; getChart returns this same instance, so changes a caller
     * makes to it persist.
     */
    JFreeChart chart;
    CategoryPlot plot;
    private DefaultTimeSeriesChartData chartData;
    private List<PluginIndicator> pluginIndicatorList;
    private final String separator = cl.cgs.rmes.resources.Utilities.getString("A-U-UE-separator");
    private final ConfiabilidadComparativaIndicators confComparativaInstance
            = ConfiabilidadComparativaIndicators.getInstance();

    private String metricPeriodName;
    /**
     * An indicator missing from this map, or mapped to an empty list, produces an empty dataset in
     * setDataset.
     */
    private Map<PluginIndicator, List<Subsystem>> piToSubsystems;
    private PluginCalculatorPeriodData pluginData;
    /**
     * Kept parallel to points: entry j of points labels intvList.get(j), which setDataset relies
     * on when it pairs values with category keys.
     */
    private List<IInterval> intvList;
    private List<RmesXPoint> points;

    public TimeSeriesChartDataAvailEffUsageNoMes(
            DefaultTimeSeriesChartData chartData,
            PluginCalculatorPeriodData pluginData,
            String metricPeriodName) {
        this.chartData = chartData;
        this.metricPeriodName = metricPeriodName;
        this.pluginIndicatorList = chartData.getIndicators().getOrderIndicators();
        piToSubsystems = chartData.getSelectedSubsystems();
        this.pluginData = pluginData;
        intvList = pluginData.getOrdererIntervals();
        initValues();
    }

    private void initValues() {
        plot = new CategoryPlot();
        points = new ArrayList<>();
        // Each interval becomes one category; its label is the interval's name or, when that name
        // is empty, its start date formatted.
        for (int i = 0; i < intvList.size(); i++) {
            IInterval intv = intvList.get(i);
            points.add(new RmesXPoint(
                    i,
                    intvList.get(i).getName().isEmpty()
                    ? DateFormatRmes.getInstance().formatOnlyDateFormatB(intv.getFromAsDate())
                    : intvList.get(i).getName()));
        }

        // AXIS X (Categories)
        CategoryAxis domainAxis = new CategoryAxis("" + Keys.Periodos + " (" + metricPeriodName + ")");

        CategoryLabelPosition pos = new CategoryLabelPosition(RectangleAnchor.CENTER, TextBlockAnchor.BOTTOM_CENTER);
        CategoryLabelPositions catpos = CategoryLabelPositions.replaceBottomPosition(CategoryLabelPositions.STANDARD, pos);
        domainAxis.setCategoryLabelPositions(catpos);
        // Set last, the 45-degree upward positions replace the bottom position configured just
        // above, so period labels are drawn slanted.
        domainAxis.setCategoryLabelPositions(CategoryLabelPositions.UP_45);

        String titleAvail = TitleGetter.getTitle("A") + "/" + TitleGetter.getTitle("UE") + "[%]";
        NumberAxis numberAxisBars
                = UtilitiesChart.createNumberAxis(
                        titleAvail,
                        true,
                        2);

        plot.setDomainAxis(domainAxis);
        plot.setRangeAxis(numberAxisBars);

        // Dataset index i is drawn by renderer index i below. The list must hold at least four
        // indicators, or get(3) throws IndexOutOfBoundsException.
        setDataset(pluginIndicatorList.get(0), 0);
        setDataset(pluginIndicatorList.get(3), 1);

        BarRenderer availBarRenderer = new BarRenderer();
        availBarRenderer.setSeriesPaint(0, MesColorFactory.getMesColor(0));
        // A fixed upper bound of 1.17 leaves headroom above a value of 1.0, so the item labels
        // drawn above the tallest bars stay inside the plot.
        numberAxisBars.setUpperBound(1.17);
        availBarRenderer.setBaseItemLabelGenerator(new StandardCategoryItemLabelGenerator(
                "{2}",
                RmesNumberFormat.getPercentualDecimalFormat(2)));
        // OUTSIDE12 places each label just above the top of its bar, and the -PI/2 rotation turns
        // the text a quarter turn so it reads upward.
        ItemLabelPosition ilp = new ItemLabelPosition(
                ItemLabelAnchor.OUTSIDE12,
                TextAnchor.CENTER_LEFT,
                TextAnchor.CENTER_LEFT,
                -Math.PI / 2.0);
        availBarRenderer.setBasePositiveItemLabelPosition(ilp);
        availBarRenderer.setBaseItemLabelsVisible(Boolean.TRUE);
        // Bars never take more than 10% of the axis length, so charts with few intervals still get
        // narrow bars.
        availBarRenderer.setMaximumBarWidth(0.1);
        availBarRenderer.setShadowVisible(false);
        availBarRenderer.setAutoPopulateSeriesShape(false);
        availBarRenderer.setBarPainter(new StandardBarPainter());

        // Passing (true, false) draws the connecting lines without shapes at the points. Only
        // series 0 gets the 3-pixel stroke and the fixed color; series for further subsystems fall
        // back to the renderer's default lookup.
        LineAndShapeRenderer usageRenderer = new LineAndShapeRenderer(true, false);
        usageRenderer.setBaseItemLabelGenerator(new StandardCategoryItemLabelGenerator(
                "{2}",
                RmesNumberFormat.getPercentualDecimalFormat(2)));
        usageRenderer.setSeriesStroke(0, new BasicStroke(3f));
        // The color index depends on the active configuration flavor: 7 for one flavor, 1 for all
        // others.
        int indexColor = MainConfig.getInstance().getActualFlavor().isEscondida() ? 7 : 1;
        usageRenderer.setSeriesPaint(0, MesColorFactory.getMesColor(indexColor));

        plot.setRenderer(0, availBarRenderer);
        plot.setRenderer(1, usageRenderer);
        // FORWARD draws dataset 0 first, so the line is painted over the bars. No dataset is
        // mapped to a second axis, so the line shares the percent axis with the bars.
        plot.setDatasetRenderingOrder(DatasetRenderingOrder.FORWARD);

        chart = new JFreeChart(
                plot);
        chart.setTitle(
                TitleGetter.getTitle("A") + " " + Keys.get("y") + " " + TitleGetter.getTitle("UE") + " " + Keys.get("Sistemicas"));
        chart.addSubtitle(
                new TextTitle(
                        chartData.getSubtitle()));

        chart.setBackgroundPaint(
                Color.white);
    }

    /**
     * Creates a fresh dataset with one row per subsystem and one column per interval. For example,
     * 2 subsystems and 12 intervals give 24 values in 2 rows. The row key is the subsystem name
     * followed by the indicator's plot symbol, and the column key is the point's title string.
     */
    private void setDataset(PluginIndicator pi, int index) {
        DefaultCategoryDataset dataset = new DefaultCategoryDataset();
        List<Subsystem> ssList = piToSubsystems.get(pi);
        if (ssList != null && !ssList.isEmpty()) {
            for (Subsystem ss : ssList) {
                for (int j = 0; j < intvList.size(); j++) {
                    double value = pluginData.getValue(ss, pi, intvList.get(j));
                    // When both keys already exist, addValue replaces the stored value. Two
                    // intervals sharing a title, or two subsystems sharing a name, therefore
                    // collapse into one cell that holds the last value.
                    dataset.addValue(
                            value,
                            ss.getName() + confComparativaInstance.getPlotSymbol(pi),
                            points.get(j).getxTitle());
                }
            }
        }

        // The dataset is installed even when empty, so the index always has a dataset for its
        // renderer.
        plot.setDataset(index, dataset);
    }

    public JFreeChart getChart() {
        return chart;
    }

}
