/*
 * Builds a JFreeChart category chart comparing real availability with its goal for each interval
 * of one subsystem. Each interval gets its own dataset and bar renderer, whose colour shows
 * whether the goal was reached. All goals go into one more dataset, drawn as a line. The
 * constructor reads the subsystem's interval data from the context and builds the chart at once;
 * getChart returns it.
 */
package cl.cgs.rse.ui.chart;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.RmesNumberFormat;
import cl.cgs.rmes.utilities.TitleGetter;
import cl.cgs.rmes.utilities.chart.UtilitiesChart;
import cl.cgs.rmes.utilities.components.jfree.utils.RmesXPoint;
import cl.cgs.rse.ui.RSECalculatorIntervalData;
import cl.cgs.rse.ui.RSEContext;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.Paint;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jfree.chart.JFreeChart;
import org.jfree.chart.axis.CategoryAxis;
import org.jfree.chart.axis.NumberAxis;
import org.jfree.chart.axis.ValueAxis;
import org.jfree.chart.labels.StandardCategoryItemLabelGenerator;
import org.jfree.chart.plot.CategoryPlot;
import org.jfree.chart.plot.DatasetRenderingOrder;
import org.jfree.chart.renderer.category.BarRenderer;
import org.jfree.chart.renderer.category.LineAndShapeRenderer;
import org.jfree.chart.renderer.category.StandardBarPainter;
import org.jfree.chart.title.TextTitle;
import org.jfree.data.category.DefaultCategoryDataset;

public class RSEAvailChart {

    /**
     * Green when availability meets or exceeds the goal, red when it falls below, blue for the
     * goal line.
     */
    private Color COLOR_POSITIVEBAR = new Color(61, 186, 61);
    private Color COLOR_NEGATIVEBAR = new Color(243, 67, 67);
    private Color COLOR_GOAL = new Color(86, 129, 233);
    private JFreeChart chart;
    private DefaultCategoryDataset datasetGoals;
    private CategoryPlot plot;
    private List<RmesXPoint> points;
    private List<IInterval> intvList;
    private final RSEContext context;
    private Subsystem ss;
    /**
     * Per-interval results for this subsystem; the renderers read it at paint time, so it must be
     * set before initValues runs.
     */
    private Map<IInterval, RSECalculatorIntervalData> data;

    public RSEAvailChart(RSEContext context, Subsystem ss) {
        this.context = context;
        this.ss = ss;
        data = context.getData().get(ss).getMap();
        initValues();
    }
 
    private void initValues() {

        points = new ArrayList();
        intvList = context.getIntervals();

        // One category point per interval, in interval order, labelled with the interval name.
        for (int i = 0; i < intvList.size(); i++) {
            RmesXPoint point = new RmesXPoint(i, context.getIntervals().get(i).getName());
            points.add(point);
        }

        plot = new CategoryPlot();
        final CategoryAxis domainAxis = UtilitiesChart.createDomainAxisCategory(Keys.Fecha);
        UtilitiesChart.spinDomainAxisLabels(domainAxis, 25d);
        final NumberAxis rangeAxis = UtilitiesChart.createNumberAxis(TitleGetter.getTitle("A"), true, 0);
        plot.setDomainAxis(domainAxis);
        plot.setRangeAxis(rangeAxis);

        double maxY = 0;
        int indexDatasets = 0;
        datasetGoals = new DefaultCategoryDataset();
        for (int i = 0; i < points.size(); i++) {
            RSECalculatorIntervalData bean = data.get(intvList.get(i));
            DefaultCategoryDataset dataset = new DefaultCategoryDataset();
            // Every dataset lists all categories in the same order with null values, so a
            // renderer's column index equals the index in intvList. The next addValue replaces the
            // null at the dataset's own category instead of adding a column.
            for (int j = 0; j < points.size(); j++) {
                dataset.addValue(null, points.get(i).toString(), points.get(j));
            }
            // A bar is drawn only for intervals that end before the full interval ends; later
            // intervals stay null, though their goal is still added below.
            dataset.addValue(context.getFullInterval().getToAsDate().after(intvList.get(i).getToAsDate())
                    ? bean.getAvail() : null, points.get(i).toString(), points.get(i));
            plot.setDataset(i, dataset);
            // Colours each bar by comparing goal and availability for the interval at column
            // x_col: a goal above availability gives red, otherwise green. So 0.92 against a goal
            // of 0.95 is red, and equal values are green. A colour other than these two, set from
            // outside through setSeriesPaint, is kept in mapColors and takes precedence.
            BarRenderer rendererAvail = new BarRenderer() {
                Map<Integer, Color> mapColors = new HashMap();

                @Override
                public Paint getItemPaint(int x_row, int x_col) {
                    RSECalculatorIntervalData bean = data.get(intvList.get(x_col));
                    double realPoint = bean.getAvail();
                    double goalPoint = bean.getAvailMeta();
                    if (goalPoint > realPoint) {
                        if (mapColors.get(x_row) != null) {
                            return mapColors.get(x_row);
                        }
                        // Calling super directly makes the computed colour the series paint
                        // without passing through the override, so it is not stored in mapColors.
                        super.setSeriesPaint(x_row, COLOR_NEGATIVEBAR);
                        return COLOR_NEGATIVEBAR;
                    } else {
                        if (mapColors.get(x_row) != null) {
                            return mapColors.get(x_row);
                        }
                        super.setSeriesPaint(x_row, COLOR_POSITIVEBAR);
                        return COLOR_POSITIVEBAR;
                    }
                }

                @Override
                public void setSeriesPaint(int series, Paint paint) {
                    if (paint != null && paint != COLOR_POSITIVEBAR && paint != COLOR_NEGATIVEBAR) {
                        mapColors.put(series, (Color) paint);
                    }
                    super.setSeriesPaint(series, paint);
                }
            };
            // Caps each bar at 15% of the category axis width.
            rendererAvail.setMaximumBarWidth(0.15d);
            rendererAvail.setShadowVisible(false);
            rendererAvail.setAutoPopulateSeriesShape(false);
            rendererAvail.setBarPainter(new StandardBarPainter());
            rendererAvail.setBaseItemLabelGenerator(new StandardCategoryItemLabelGenerator("{2}", RmesNumberFormat.getPercentualDecimalFormat(1)));
            rendererAvail.setBaseItemLabelsVisible(true);
            plot.setRenderer(i, rendererAvail);

            // maxY counts availability even for intervals whose bar is null; goals are not
            // counted.
            if (bean.getAvail() > maxY) {
                maxY = bean.getAvail();
            }
            datasetGoals.addValue(bean.getAvailMeta(), Keys.Meta, points.get(i));
            indexDatasets = i;
        }
        // The goal dataset takes the index after the last bar dataset, n for n intervals. With
        // forward rendering order it is drawn last, over the bars.
        int indexDatasetGoals = indexDatasets + 1;
        //Set Goals
        plot.setDataset(indexDatasetGoals, datasetGoals);
        // Draws lines without shapes.
        final LineAndShapeRenderer rendererGoals = new LineAndShapeRenderer(true, false);
        UtilitiesChart.setRendererLineSettingsDefault(datasetGoals, rendererGoals);
        //To reset paints used by default
        rendererGoals.setSeriesPaint(0, COLOR_GOAL);
        rendererGoals.setBaseStroke(new BasicStroke(4f));
        rendererGoals.setBaseItemLabelGenerator(new StandardCategoryItemLabelGenerator("{2}", RmesNumberFormat.getPercentualDecimalFormat(1)));
        rendererGoals.setBaseItemLabelsVisible(true);
        plot.setRenderer(indexDatasetGoals, rendererGoals);

        // Leaves 10% headroom above the tallest availability for the labels; for example, 0.9
        // gives an upper bound of 0.99.
        rangeAxis.setUpperBound(maxY * 1.1);

        //Render datasets in forward order
        plot.setDatasetRenderingOrder(DatasetRenderingOrder.FORWARD);

        chart = new JFreeChart(plot);
        chart.setTitle(Keys.get("Disponibilidad_Real_vs_Budget"));
        chart.addSubtitle(new TextTitle(ss.getName()));
        chart.setBackgroundPaint(Color.white);

        //Larger tick label font
        Font fontOriginal = plot.getDomainAxis().getTickLabelFont();
        // The same 13-point font is applied to the domain tick labels and to every range axis.
        Font fontNew = fontOriginal.deriveFont(13f);
        plot.getDomainAxis().setTickLabelFont(fontNew);

        for (int i = 0; i < plot.getRangeAxisCount(); i++) {
            ValueAxis axis = plot.getRangeAxis(i);
            axis.setTickLabelFont(fontNew);
        }
    }

    public JFreeChart getChart() {
        return chart;
    }

}
