/*
 * Builds a JFreeChart stacked bar chart that counts a subsystem's stops in consecutive duration
 * ranges, with one series per tuple type that has a count. The constructor works out how many
 * ranges of width intervalDuration fit between minDuration and maxDuration, then calls initValues.
 * For each range, initValues asks DataGridTuplesDurationGraphMetric for counts by type and adds
 * them to a DefaultCategoryDataset. Colors are collected in the order in which types first appear
 * so they line up with the dataset's series indexes. getChart returns the finished chart, and
 * nothing is recomputed after construction.
 */
package cl.cgs.rmes.calculators.datagrid;

import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.ide.chartThemes.color.MesColorFactory;
import cl.cgs.rmes.imported.Tuple;
import cl.cgs.rmes.imported.tupleManagment.TupleType;
import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.RmesNumberFormat;
import cl.cgs.rmes.utilities.chart.UtilitiesChart;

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
import org.jfree.chart.renderer.category.StackedBarRenderer;
import org.jfree.chart.renderer.category.StandardBarPainter;
import org.jfree.data.category.DefaultCategoryDataset;
import org.jfree.text.TextBlockAnchor;
import org.jfree.ui.RectangleAnchor;
import org.jfree.ui.TextAnchor;

public class DataGridTuplesDurationChartNoMes {

    /** The logger. */
    protected static transient PluginLogger logger = PluginServices.getLogger(DataGridTuplesDurationChartNoMes.class.getName());

    // CHART VIEW VARIABLES
    private String unitSymbol;
    /**
     * Rows are tuple type codes and columns are duration range labels.
     */
    private DefaultCategoryDataset dataset;
    private String ssName;

    private double maxDuration;

    /**
     * initValues moves this field to each range's upper bound in turn, so after construction it
     * holds the last bound rather than the value passed in.
     */
    private double minDuration;

    private int intervals;

    private double intervalDuration;

    private List<Tuple> tuples;

    JFreeChart chart;

    CategoryPlot plot;

    /**
     * Series colors in the order each type first received a value, indexed the same way as the
     * dataset rows.
     */
    private List<Color> listColors;

    /**
     * Each flag turns true once its type's color has been added, so every color is added at most
     * once.
     */
    boolean hasMCE = false;

    boolean hasMCI = false;

    boolean hasMCM = false;

    boolean hasMP = false;

    boolean hasDCE = false;

    public DataGridTuplesDurationChartNoMes(Chain chain, List<Tuple> tuples, String ssName, double minDuration, double maxDuration, double intervalDuration) {
        this.tuples = tuples;
        this.ssName = ssName;
        this.maxDuration = maxDuration;
        this.minDuration = minDuration;
        this.intervalDuration = intervalDuration;
        // Number of ranges, rounded up so that a partial last range is kept: min 0, max 5 and
        // width 2 give ceil(2.5) = 3 ranges. With a positive width and max not above min, the
        // count is zero or below and no range is built.
        this.intervals = (int) Math.ceil((this.maxDuration - this.minDuration) / this.intervalDuration);
        chain.getProductivityUnit();
        // Appended to every series name; since it is empty, the series names are just the type
        // codes.
        unitSymbol = "";
        // Everything is built here, so the chart is ready as soon as the constructor returns.
        initValues();

    }

    private void initValues() {
        plot = new CategoryPlot();
        CategoryAxis domainAxis = new CategoryAxis(Keys.get("Rango_de_duracion_[h]"));
        CategoryLabelPosition pos = new CategoryLabelPosition(RectangleAnchor.CENTER, TextBlockAnchor.BOTTOM_CENTER);
        CategoryLabelPositions catpos = CategoryLabelPositions.replaceBottomPosition(CategoryLabelPositions.STANDARD, pos);
        domainAxis.setCategoryLabelPositions(catpos);
        UtilitiesChart.spinDomainAxisLabels(domainAxis, 25D);

        NumberAxis numberAxisBars = UtilitiesChart.createNumberAxis(Keys.get("Cantidad_de_detenciones"), false, 2);

        plot.setDomainAxis(domainAxis);
        plot.setRangeAxis(numberAxisBars);

        listColors = new ArrayList<>();
        dataset = new DefaultCategoryDataset();
        int indexColor = 0;
        // Upper bound of the range being built; it starts at minDuration and grows by one width
        // per iteration.
        double accumulatedIntervalDuration = minDuration;

        for (int iteration = 0; iteration < intervals; iteration++) {
            accumulatedIntervalDuration = accumulatedIntervalDuration + intervalDuration;
            // Clamps the last range to maxDuration; in the 0 to 5 example with width 2, the ranges
            // are 0-2, 2-4 and 4-5.
            if (accumulatedIntervalDuration > maxDuration) {
                accumulatedIntervalDuration = maxDuration;
            }
            // The last argument is true only for the first range.
            DataGridTuplesDurationGraphMetric metric = new DataGridTuplesDurationGraphMetric(tuples, minDuration, accumulatedIntervalDuration, iteration == 0);
            Map<String, Integer> data = metric.getMetricMap();

            // A type missing from the map adds no value for this range, so its series has no
            // segment in that column.
            Integer value = data.get(TupleType.MCE.name());
            if (value != null) {
                dataset.addValue(value, Keys.getTypeCode("MCE") + unitSymbol,
                        RmesNumberFormat.format(2, minDuration) + " - " + RmesNumberFormat.format(2, accumulatedIntervalDuration));
                // DefaultCategoryDataset numbers rows in the order their keys are first added, and
                // types are checked in the same fixed order in every range, so appending a color
                // on a type's first value keeps color i matched to series i.
                if (!hasMCE) {
                    listColors.add(MesColorFactory.getOrangeColor());
                    hasMCE = true;
                }
            }

            value = data.get(TupleType.MCI.name());
            if (value != null) {
                dataset.addValue(value, Keys.getTypeCode("MCI") + unitSymbol,
                        RmesNumberFormat.format(2, minDuration) + " - " + RmesNumberFormat.format(2, accumulatedIntervalDuration));
                if (!hasMCI) {
                    listColors.add(MesColorFactory.getBrownColor());
                    hasMCI = true;
                }
            }

            value = data.get(TupleType.MCM.name());
            if (value != null) {
                dataset.addValue(value, Keys.getTypeCode("MCM") + unitSymbol,
                        RmesNumberFormat.format(2, minDuration) + " - " + RmesNumberFormat.format(2, accumulatedIntervalDuration));
                if (!hasMCM) {
                    listColors.add(MesColorFactory.getPurpleColor());
                    hasMCM = true;
                }
            }

            value = data.get(TupleType.MP.name());
            if (value != null) {
                dataset.addValue(value, Keys.getTypeCode("MP") + unitSymbol,
                        RmesNumberFormat.format(2, minDuration) + " - " + RmesNumberFormat.format(2, accumulatedIntervalDuration));
                if (!hasMP) {
                    listColors.add(MesColorFactory.getBlueColor());
                    hasMP = true;
                }
            }

            value = data.get(TupleType.DCE.name());
            if (value != null) {
                dataset.addValue(value, Keys.getTypeCode("DCE") + unitSymbol,
                        RmesNumberFormat.format(2, minDuration) + " - " + RmesNumberFormat.format(2, accumulatedIntervalDuration));
                if (!hasDCE) {
                    listColors.add(MesColorFactory.getLightGreenColor());
                    hasDCE = true;
                }
            }
            // The next range starts where this one ended; this overwrites the minDuration field.
            minDuration = accumulatedIntervalDuration;
        }
        plot.setDataset(dataset);
        BarRenderer renderer = new StackedBarRenderer();

        // Segment labels show the value ({2}) with one decimal; labels are on for all series, and
        // series 0 also gets an explicit centered position.
        renderer.setBaseItemLabelGenerator(new StandardCategoryItemLabelGenerator("{2}", RmesNumberFormat.getDecimalFormat(1)));
        renderer.setMaximumBarWidth(0.15);
        renderer.setShadowVisible(false);
        renderer.setAutoPopulateSeriesShape(false);
        renderer.setBarPainter(new StandardBarPainter());
        renderer.setSeriesPositiveItemLabelPosition(0, new ItemLabelPosition(ItemLabelAnchor.CENTER, TextAnchor.TOP_CENTER));
        renderer.setSeriesItemLabelsVisible(0, true);
        renderer.setBaseItemLabelsVisible(true);
        // Paints each series by index, using the color order built in the loop above.
        for (int i = 0; i < listColors.size(); i++) {
            renderer.setSeriesPaint(i, listColors.get(i));
        }
        plot.setRenderer(renderer);

        plot.setDatasetRenderingOrder(DatasetRenderingOrder.FORWARD);

        chart = new JFreeChart(plot);
        // The title appends the subsystem name passed to the constructor.
        chart.setTitle(Keys.get("Duracion_de_detenciones") + " - " + ssName);
        chart.setBackgroundPaint(Color.white);
    }

    public JFreeChart getChart() {
        return chart;
    }

}
