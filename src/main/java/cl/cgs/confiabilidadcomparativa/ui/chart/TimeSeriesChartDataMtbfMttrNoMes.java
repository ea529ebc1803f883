/*
 * Builds a JFreeChart category chart with two range axes: the second ordered indicator drawn as
 * bars on the left axis, and the third as a thick line on a second axis, for each selected
 * subsystem across the ordered intervals. The constructor collects the indicators, the subsystem
 * map and the intervals, then initValues creates category points, axes, datasets, renderers and
 * titles in that order. setDataset needs the points and plot that initValues has already created.
 * getChart returns the resulting chart.
 */
package cl.cgs.confiabilidadcomparativa.ui.chart;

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

public class TimeSeriesChartDataMtbfMttrNoMes {

    private static final PluginLogger log = PluginServices.getLogger(
            TimeSeriesChartDataMtbfMttrNoMes.class);

    /**
     * Created once by initValues during construction; getChart always returns this same object.
     */
    private JFreeChart chart;
    private CategoryPlot plot;
    private DefaultTimeSeriesChartData chartData;
    private List<PluginIndicator> pluginIndicatorList;
    private String metricPeriodName;
    private PluginCalculatorPeriodData pluginData;
    private List<IInterval> intvList;
    private List<RmesXPoint> points;
    /**
     * Subsystems chosen per indicator; an indicator with no entry, or an empty list, yields an
     * empty dataset.
     */
    private final Map<PluginIndicator, List<Subsystem>> piToSubsystems;

    public TimeSeriesChartDataMtbfMttrNoMes(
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
        // One point per interval, in interval order, so index j of points matches intvList.get(j).
        // Its label is the interval name or, when that name is empty, the formatted start date.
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
        // This later call overrides the bottom position set just before it, leaving the labels
        // slanted at 45 degrees.
        domainAxis.setCategoryLabelPositions(CategoryLabelPositions.UP_45);

        // MTBF
        NumberAxis axisMTBF
                = UtilitiesChart.createNumberAxis(
                        Keys.MTBF + "[h]",
                        false,
                        2);

        // MTTR
        NumberAxis axisMTTR
                = UtilitiesChart.createNumberAxis(
                        Keys.MTTR + "[h]",
                        false,
                        2);

        plot.setDomainAxis(domainAxis);
        plot.setRangeAxis(0, axisMTBF);
        // Axis 0 sits on the default side of the plot and axis 1 on the other side. Each scales
        // only the datasets mapped to it.
        plot.setRangeAxis(1, axisMTTR);

        // Indicators at positions 1 and 2 are used, so the ordered list must hold at least three
        // entries, or get throws IndexOutOfBoundsException.
        setDataset(pluginIndicatorList.get(1), 0);
        setDataset(pluginIndicatorList.get(2), 1);

        BarRenderer rendererMTBF = new BarRenderer();
        rendererMTBF.setSeriesPaint(0, MesColorFactory.getMesColor(0));
        rendererMTBF.setBaseItemLabelGenerator(new StandardCategoryItemLabelGenerator(
                "{2}",
                RmesNumberFormat.getDecimalFormat(2)));

        // No bar is wider than 10% of the axis length.
        rendererMTBF.setMaximumBarWidth(0.1);
        rendererMTBF.setShadowVisible(false);
        rendererMTBF.setAutoPopulateSeriesShape(false);
        rendererMTBF.setBarPainter(new StandardBarPainter());
        // Multiplies the axis's current upper bound by 100 and then by 1.1; for example, a current
        // bound of 2.0 becomes 220.0. Setting the bound explicitly turns auto-range off for this
        // axis, so it no longer follows later data changes.
        axisMTBF.setUpperBound((axisMTBF.getUpperBound() * 100.0) * 1.1);

        // OUTSIDE12 anchors each label just above its bar, and the -PI/2 rotation stands the text
        // upright along the bar.
        ItemLabelPosition ilp = new ItemLabelPosition(
                ItemLabelAnchor.OUTSIDE12,
                TextAnchor.CENTER_LEFT,
                TextAnchor.CENTER_LEFT,
                -Math.PI / 2.0);
        rendererMTBF.setBasePositiveItemLabelPosition(ilp);
        rendererMTBF.setBaseItemLabelsVisible(Boolean.TRUE);

        // Draws lines only, with no point shapes. The stroke and color below apply only to series
        // 0; series for further subsystems use the renderer's defaults.
        LineAndShapeRenderer rendererMTTR = new LineAndShapeRenderer(true, false);
        rendererMTTR.setBaseItemLabelGenerator(new StandardCategoryItemLabelGenerator(
                "{2}",
                RmesNumberFormat.getDecimalFormat(2)));
        rendererMTTR.setSeriesStroke(0, new BasicStroke(3f));

        // Color index 7 is used for one configuration flavor and index 1 otherwise.
        int indexColor = MainConfig.getInstance().getActualFlavor().isEscondida() ? 7 : 1;
        rendererMTTR.setSeriesPaint(0, MesColorFactory.getMesColor(indexColor));

        plot.setRenderer(0, rendererMTBF);
        plot.setRenderer(1, rendererMTTR);
        // FORWARD paints dataset 0 first, so the line sits over the bars.
        plot.setDatasetRenderingOrder(DatasetRenderingOrder.FORWARD);
        // Without this mapping, dataset 1 would be scaled on axis 0 together with the bars; here
        // it gets axis 1 instead.
        plot.mapDatasetToRangeAxis(1, 1);

        chart = new JFreeChart(plot);
        chart.setTitle(
                Keys.MTBF + " - " + Keys.MTTR);
        chart.addSubtitle(
                new TextTitle(chartData.getSubtitle()));
        chart.setBackgroundPaint(
                Color.white);
    }

    /**
     * Builds a new dataset with one row per subsystem and one column per interval, then installs
     * it at the given index. For example, 3 subsystems and 6 intervals give 18 values. If the same
     * row and column keys recur, addValue overwrites the earlier value.
     */
    private void setDataset(PluginIndicator pi, int index) {
        DefaultCategoryDataset dataset = new DefaultCategoryDataset();
        List<Subsystem> ssList = piToSubsystems.get(pi);
        if (ssList != null && !ssList.isEmpty()) {
            for (Subsystem ss : ssList) {
                for (int j = 0; j < intvList.size(); j++) {
                    double value = pluginData.getValue(
                            ss, pi, intvList.get(j));
                    // The category key is the RmesXPoint object itself, not its title string, and
                    // the series key is the subsystem name plus the indicator name, so each
                    // subsystem gets its own series. Equal categories therefore depend on how
                    // RmesXPoint compares.
                    dataset.addValue(
                            value,
                            ss.getName() + " " + pi.getName(),
                            (Comparable) points.get(j));
                }
            }
        }
        // Installed even when no subsystems were found, so the renderer at this index always has a
        // dataset, possibly empty.
        plot.setDataset(index, dataset);
    }

    public JFreeChart getChart() {
        return chart;
    }
}
