/*
 * Draws a Pareto chart of failure modes: stacked bars show each mode's total for the configured
 * ParetoType on the left axis, and a black line shows the running share of the shown total on a
 * second percentage axis. initValues builds the axes, two datasets, renderers, plot and popup menu
 * once. Each refresh is then setData followed by updateForm, which refills both datasets in place
 * so the existing chart redraws. The datasets and chart are also exposed through getters so the
 * owning panel can set titles.
 */
package cl.cgs.kpicluster.uicore.auto.single.fm;

import cl.cgs.rmes.calculators.pareto.FmParetoData;
import cl.cgs.rmes.calculators.pareto.ParetoType;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.RmesNumberFormat;
import cl.cgs.rmes.utilities.components.jfree.RmesChartPanelAxisDialogAction;
import cl.cgs.rmes.utilities.components.jfree.RmesChartPanelLegendMenu;
import cl.cgs.rmes.utilities.components.jfree.RmesChartPanelOptionsDialogAction;
import cl.cgs.rmes.utilities.components.jfree.RmesChartPanelSeriesDialogAction;

import java.awt.Color;
import java.awt.Font;
import java.awt.geom.Ellipse2D;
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
import org.jfree.chart.plot.DatasetRenderingOrder;
import org.jfree.chart.renderer.category.BarRenderer;
import org.jfree.chart.renderer.category.LineAndShapeRenderer;
import org.jfree.chart.renderer.category.StackedBarRenderer;
import org.jfree.chart.renderer.category.StandardBarPainter;
import org.jfree.data.category.DefaultCategoryDataset;

public class KpiClusterReportSingleFMParetoChartPanel extends JPanel {
    /**
     * Maximum number of failure modes plotted; longer lists are cut to their first 15 entries in
     * list order.
     */
    private static final int FMPARETO_THRESHOLD = 15;
    private ParetoType type;
    private DefaultCategoryDataset datasetBars;
    private DefaultCategoryDataset datasetLine;
    private CategoryAxis domainAxis;
    private NumberAxis rangeAxisBars;
    private NumberAxis rangeAxisLine;
    private BarRenderer rendererBars;
    private LineAndShapeRenderer rendererLine;
    private CategoryPlot plot;
    private JFreeChart chart;
    private ChartPanel chartPanel;
    private List<FmParetoData> fmParetoData;

    public KpiClusterReportSingleFMParetoChartPanel(ParetoType type) {
        this.type = type;
        initComponents();
        initValues();
    }

    private void initValues() {
        domainAxis = new CategoryAxis(Keys.Modos_de_Falla);
        // A 13-point copy of the default tick font is shared by the domain axis and both range
        // axes so all tick labels match.
        Font font = domainAxis.getTickLabelFont();
        font = font.deriveFont(13f);
        domainAxis.setCategoryLabelPositions(CategoryLabelPositions.UP_45);
        domainAxis.setTickLabelFont(font);

        rangeAxisBars = new NumberAxis(type.getName());
        rangeAxisBars.setTickLabelFont(font);

        rangeAxisLine = new NumberAxis("% " + Keys.Acumulado);
        rangeAxisLine.setTickLabelFont(font);
        // The cumulative axis holds fractions from 0 to 1, shown as percentages with two decimals.
        rangeAxisLine.setNumberFormatOverride(RmesNumberFormat.getPercentualDecimalFormat(2));

        datasetBars = new DefaultCategoryDataset();
        datasetLine = new DefaultCategoryDataset();

        rendererBars = new StackedBarRenderer();
        // In the label generator, "{2}" is the item value, so each bar is labelled with its total
        // rounded to a whole number.
        rendererBars.setBaseItemLabelGenerator(new StandardCategoryItemLabelGenerator("{2}", new DecimalFormat("#0")));
        rendererBars.setShadowVisible(false);
        rendererBars.setAutoPopulateSeriesShape(false);
        rendererBars.setBarPainter(new StandardBarPainter());
        rendererBars.setBaseItemLabelsVisible(Boolean.TRUE);

        // The two true flags turn on both lines and shapes, so every cumulative point gets a
        // 4-pixel circle centred on it, joined by a line.
        rendererLine = new LineAndShapeRenderer(true, true);
        rendererLine.setSeriesPaint(0, Color.BLACK);
        rendererLine.setSeriesShape(0, new Ellipse2D.Double(-2d, -2d, 4d, 4d));
        rendererLine.setBaseItemLabelGenerator(new StandardCategoryItemLabelGenerator("{2}", RmesNumberFormat.getPercentualDecimalFormat(2)));
        rendererLine.setBaseItemLabelsVisible(true);

        plot = new CategoryPlot();
        plot.setDomainAxis(domainAxis);
        plot.setRangeAxis(0, rangeAxisBars);
        plot.setRangeAxis(1, rangeAxisLine);

        plot.setDataset(0, datasetBars);
        plot.setDataset(1, datasetLine);
        plot.setRenderer(0, rendererBars);
        plot.setRenderer(1, rendererLine);
        // Dataset 0 (bars) uses the primary range axis and dataset 1 (cumulative line) uses the
        // secondary one, so counts and percentages keep separate scales.
        plot.mapDatasetToRangeAxis(0, 0);
        plot.mapDatasetToRangeAxis(1, 1);
        // FORWARD draws dataset 0 first, so the cumulative line is painted over the bars.
        plot.setDatasetRenderingOrder(DatasetRenderingOrder.FORWARD);

        chart = new JFreeChart(plot);
        chart.setBackgroundPaint(Color.WHITE);
        // The JFreeChart(plot) constructor creates a legend; it is hidden because the chart has
        // only one bar series and one line series.
        chart.getLegend().setVisible(false);

        chartPanel = new ChartPanel(chart);
        chartPanel.setMaximumDrawWidth(1920);
        chartPanel.setMaximumDrawHeight(1080);
        JPopupMenu popupPlot = chartPanel.getPopupMenu();
        popupPlot.add(new JSeparator());
        popupPlot.add(new RmesChartPanelSeriesDialogAction(null, chart, true, false, true));
        popupPlot.add(new RmesChartPanelAxisDialogAction(null, chart));
        popupPlot.add(new RmesChartPanelLegendMenu(chart));
        popupPlot.add(new JSeparator());
        RmesChartPanelOptionsDialogAction options = new RmesChartPanelOptionsDialogAction(null, chart);
        options.setUpdateLineNumbersValidation(true);
        popupPlot.add(options);

        add(chartPanel);
    }

    public CategoryAxis getDomainAxis() {
        return domainAxis;
    }

    public DefaultCategoryDataset getDatasetBars() {
        return datasetBars;
    }

    public DefaultCategoryDataset getDatasetLine() {
        return datasetLine;
    }

    public JFreeChart getChart() {
        return chart;
    }

    /**
     * Stores the list only; nothing is drawn until updateForm runs, and updateForm needs this call
     * first.
     */
    void setData(List<FmParetoData> fmParetoData) {
        this.fmParetoData = fmParetoData;
    }


    /**
     * Llena los datasets con los primeros modos de falla y su porcentaje acumulado
     */
    void updateForm() {
        // For example, 20 entries give toIndex 15 and 8 entries give 8; an empty list gives 0, and
        // both datasets end up cleared.
        int toIndex = fmParetoData.size() > FMPARETO_THRESHOLD ? FMPARETO_THRESHOLD : fmParetoData.size();
        List<FmParetoData> subList = fmParetoData.subList(0, toIndex);
        // The total covers only the plotted entries, so the cumulative line always ends at 100% of
        // what is shown, not of the full list.
        double total = 0;

        getDatasetBars().clear();
        for (FmParetoData data : subList) {
            double value = data.getTotal(type);
            // Each FmParetoData object is its own category key, so its toString gives the axis
            // label; adding an equal key again replaces the earlier value instead of adding a bar.
            getDatasetBars().addValue(value, Keys.Modo_de_Falla, data);
            total += value;
        }

        // The second pass is needed because every percentage depends on the total from the first
        // pass.
        getDatasetLine().clear();
        double perAcum = 0;
        for (FmParetoData data : subList) {
            double value = data.getTotal(type);
            // Worked example: values 6, 3 and 1 give a total of 10 and cumulative points 0.6, 0.9
            // and 1.0. If the total is 0, every share is 0 and the line stays flat.
            double per = total > 0 ? (value / total) : 0;
            perAcum += per;

            getDatasetLine().addValue(perAcum, Keys.Acumulado, data);
        }
    }

    private void initComponents() {
        setLayout(new BoxLayout(this, BoxLayout.LINE_AXIS));
    }
}
