/*
 * Builds a single-page Pareto chart of failure modes and refills it on each updateForm call. The
 * constructor creates the chart once over three fixed datasets: bars on the left axis, and the
 * accumulated and individual shares as lines on a percent axis. updateForm turns a list of
 * FmParetoData into ParetoFmChartData rows, ranks them by their total for the chosen ParetoType,
 * works out the shares and repopulates the datasets. setLimitFmCount and setLineNumbers change the
 * bars and labels only from the next updateForm, so call them before it.
 */
package cl.cgs.rmes.calculators.pareto;

import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.RmesNumberFormat;
import cl.cgs.rmes.utilities.components.jfree.RmesChartPanelOptionsDialogAction;
import cl.cgs.rmes.utilities.style.ColorsUtil;

import java.awt.BorderLayout;
import java.awt.Color;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.JPanel;
import javax.swing.JSeparator;

import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.axis.CategoryAxis;
import org.jfree.chart.axis.CategoryLabelPositions;
import org.jfree.chart.axis.NumberAxis;
import org.jfree.chart.labels.StandardCategoryItemLabelGenerator;
import org.jfree.chart.plot.CategoryPlot;
import org.jfree.chart.plot.DatasetRenderingOrder;
import org.jfree.chart.renderer.category.LineAndShapeRenderer;
import org.jfree.chart.renderer.category.StackedBarRenderer;
import org.jfree.chart.renderer.category.StandardBarPainter;
import org.jfree.chart.title.TextTitle;
import org.jfree.data.category.DefaultCategoryDataset;

/**
 * Pareto chart of failure modes on one page (no page controls): the first N modes by total
 * (hours or count), as bars, with the accumulated and individual share of the grand total of all
 * modes as lines.
 */
public class ParetoFmChartPanelNoPagination extends JPanel {

    /**
     * These indices serve as dataset and renderer slots, and BARS and ACCUM also serve as range
     * axis slots in createChart, so ACCUM being 1 makes it the percent axis.
     */
    public static final int BARS = 0;
    public static final int ACCUM = 1;
    public static final int INDIVIDUAL = 2;

    private final ParetoType paretoType;
    private final String element;
    private final JFreeChart chart;
    private final ChartPanel chartPanel;
    private final DefaultCategoryDataset datasetBars = new DefaultCategoryDataset();
    private final DefaultCategoryDataset datasetAccum = new DefaultCategoryDataset();
    private final DefaultCategoryDataset datasetIndividual = new DefaultCategoryDataset();
    private final RmesChartPanelOptionsDialogAction optionsAction;
    /**
     * Ranked rows with a nonzero total from the last updateForm; a new list is built on each call,
     * so a list fetched earlier keeps the old rows.
     */
    private List<ParetoFmChartData> pfmcdList = new ArrayList<ParetoFmChartData>();
    /**
     * A value of -1 means there is no limit.
     */
    private int limitFmCount = -1;
    /**
     * When this is above 1, updateForm cuts each label with divide.
     */
    private int lines = 1;

    public ParetoFmChartPanelNoPagination(ParetoType paretoType, String title, String element, String subtitle) {
        super(new BorderLayout());
        this.paretoType = paretoType;
        this.element = element;
        chart = createChart(title, subtitle);
        chartPanel = new ChartPanel(chart);
        // When the panel is larger than 1920x1080, ChartPanel draws at this size and scales the
        // drawing up.
        chartPanel.setMaximumDrawWidth(1920);
        chartPanel.setMaximumDrawHeight(1080);
        // The options action is added to the popup menu after a separator; setLineNumbers keeps
        // its line count in step with the axis.
        optionsAction = new RmesChartPanelOptionsDialogAction(null, chart);
        chartPanel.getPopupMenu().add(new JSeparator());
        chartPanel.getPopupMenu().add(optionsAction);
        add(chartPanel, BorderLayout.CENTER);
    }

    private JFreeChart createChart(String title, String subtitle) {
        Color darkGrey = ColorsUtil.DARKGREY;
        // The axis title is element, the same string used as the bar series key in updateForm.
        CategoryAxis domainAxis = new CategoryAxis(element);
        domainAxis.setCategoryLabelPositions(CategoryLabelPositions.UP_45);
        domainAxis.setLabelPaint(darkGrey);
        domainAxis.setTickLabelPaint(darkGrey);
        NumberAxis numberAxisBars = new NumberAxis(paretoType.getName());
        numberAxisBars.setLabelPaint(darkGrey);
        numberAxisBars.setTickLabelPaint(darkGrey);
        NumberAxis numberAxisLines = new NumberAxis("%");
        // Shares are fractions, so 0.25 shows as 25.00%. The fixed range of 0 to 1.1 leaves room
        // above 100% for the labels on the accumulated line.
        numberAxisLines.setNumberFormatOverride(new DecimalFormat("#0.00%"));
        numberAxisLines.setLabelPaint(darkGrey);
        numberAxisLines.setTickLabelPaint(darkGrey);
        numberAxisLines.setRange(0, 1.1);

        // A stacked renderer with a single series draws plain bars, with white value labels in the
        // user decimal format.
        StackedBarRenderer rendererBar = new StackedBarRenderer();
        rendererBar.setSeriesPaint(0, ColorsUtil.PARETOFMBARYELLOW);
        rendererBar.setBaseItemLabelGenerator(new StandardCategoryItemLabelGenerator("{2}", RmesNumberFormat.getUserDecimalFormat()));
        rendererBar.setShadowVisible(false);
        rendererBar.setMaximumBarWidth(0.1);
        rendererBar.setBarPainter(new StandardBarPainter());
        rendererBar.setBaseItemLabelsVisible(Boolean.TRUE);
        rendererBar.setBaseItemLabelPaint(Color.white);
        LineAndShapeRenderer rendererAccum = new LineAndShapeRenderer();
        rendererAccum.setBaseItemLabelGenerator(new StandardCategoryItemLabelGenerator("{2}", RmesNumberFormat.getUserPercentualDecimalFormat()));
        rendererAccum.setBaseItemLabelsVisible(Boolean.TRUE);
        rendererAccum.setSeriesPaint(0, darkGrey);
        // This renderer never turns its item labels on, so only the accumulated line shows its
        // values.
        LineAndShapeRenderer rendererIndividual = new LineAndShapeRenderer();
        rendererIndividual.setBaseItemLabelGenerator(new StandardCategoryItemLabelGenerator("{2}", RmesNumberFormat.getUserPercentualDecimalFormat()));
        rendererIndividual.setSeriesPaint(0, ColorsUtil.PARETOFMLINERED);

        CategoryPlot plot = new CategoryPlot();
        plot.setDomainAxis(domainAxis);
        plot.setRangeAxis(BARS, numberAxisBars);
        plot.setRangeAxis(ACCUM, numberAxisLines);
        plot.setDataset(BARS, datasetBars);
        plot.setDataset(ACCUM, datasetAccum);
        plot.setDataset(INDIVIDUAL, datasetIndividual);
        plot.setRenderer(BARS, rendererBar);
        plot.setRenderer(ACCUM, rendererAccum);
        plot.setRenderer(INDIVIDUAL, rendererIndividual);
        // The bars use axis 0, and both share lines use the percent axis 1.
        plot.mapDatasetToRangeAxis(BARS, 0);
        plot.mapDatasetToRangeAxis(ACCUM, 1);
        plot.mapDatasetToRangeAxis(INDIVIDUAL, 1);
        // FORWARD renders dataset 0 first, so the lines are painted over the bars.
        plot.setDatasetRenderingOrder(DatasetRenderingOrder.FORWARD);

        JFreeChart newChart = new JFreeChart(plot);
        newChart.setTitle(new TextTitle(title));
        // A null or empty subtitle adds no subtitle.
        if (subtitle != null && !subtitle.isEmpty()) {
            newChart.addSubtitle(new TextTitle(subtitle));
        }
        newChart.setBackgroundPaint(Color.white);
        return newChart;
    }

    /**
     * Only the first count modes are drawn; a negative count draws them all.
     */
    public void setLimitFmCount(int count) {
        this.limitFmCount = count;
    }

    /**
     * Category labels cut in two lines, also as the chart options start.
     */
    public void setLineNumbers() {
        // The count is fixed at two. Labels already in the datasets are cut only on the next
        // updateForm.
        this.lines = 2;
        chart.getCategoryPlot().getDomainAxis().setMaximumCategoryLabelLines(lines);
        optionsAction.setUpdateLineNumbersValidation(true);
        optionsAction.setLineNumbers(lines);
    }

    /**
     * Sorts the modes by total, drops those with 0, works out the individual and accumulated
     * share of the grand total and draws the first ones.
     */
    public void updateForm(List<FmParetoData> fmParetoDataList) {
        pfmcdList = new ArrayList<ParetoFmChartData>();
        double totalSum = 0;
        for (FmParetoData fmData : fmParetoDataList) {
            ParetoFmChartData pfmcd = new ParetoFmChartData(fmData);
            double value = fmData.getTotal(paretoType);
            pfmcd.setSumTotal(value);
            // The grand total counts every mode, including any beyond the drawn limit, so the
            // shares are taken against all modes.
            totalSum += value;
            if (value != 0) {
                pfmcdList.add(pfmcd);
            }
        }
        // Highest total comes first, and equal totals keep their input order because
        // Collections.sort is stable.
        Collections.sort(pfmcdList, (o1, o2) -> Double.compare(o2.getSumTotal(), o1.getSumTotal()));
        double perAccum = 0;
        for (ParetoFmChartData pfmcd : pfmcdList) {
            // Example: totals 6, 3 and 1 give individual shares of 0.6, 0.3 and 0.1 and
            // accumulated shares of 0.6, 0.9 and 1.0. When totalSum is not positive, every share
            // is 0.
            double perIndividual = totalSum > 0 ? pfmcd.getSumTotal() / totalSum : 0;
            perAccum += perIndividual;
            pfmcd.setPerIndividual(perIndividual);
            pfmcd.setPerAccum(perAccum);
            if (lines > 1) {
                pfmcd.divide(lines);
            }
        }
        datasetBars.clear();
        datasetAccum.clear();
        datasetIndividual.clear();
        // Example: a limit of 5 with 3 rows draws 3 bars, a limit of 0 draws none, and -1 draws
        // all of them.
        int n = limitFmCount >= 0 ? Math.min(limitFmCount, pfmcdList.size()) : pfmcdList.size();
        for (int i = 0; i < n; i++) {
            ParetoFmChartData pfmcd = pfmcdList.get(i);
            // Each row object is its own column key and is shown through toString. Rows with equal
            // labels still form separate columns, because the class does not override equals.
            datasetBars.addValue(pfmcd.getSumTotal(), element, pfmcd);
            datasetAccum.addValue(pfmcd.getPerAccum(), Keys.get("Acumulado"), pfmcd);
            datasetIndividual.addValue(pfmcd.getPerIndividual(), Keys.get("Individual"), pfmcd);
        }
        // The bar axis runs to 110% of the largest total, which is the first row after sorting.
        // With no rows, the previous range stays.
        if (!pfmcdList.isEmpty()) {
            chart.getCategoryPlot().getRangeAxis(BARS).setRange(0, pfmcdList.get(0).getSumTotal() * 1.1);
        }
    }

    /**
     * This is the live list, including rows beyond the drawn limit.
     */
    public List<ParetoFmChartData> getPfmcdList() {
        return pfmcdList;
    }

    public JFreeChart getChart() {
        return chart;
    }

    public ChartPanel getChartPanel() {
        return chartPanel;
    }
}
