/*
 * Builds a Pareto chart of failure modes with JFreeChart: bars show each failure mode's hours on
 * the left axis, and a black line shows their cumulative share of the total hours on a percentage
 * axis. The constructor assembles the axes, renderers, plot, chart and a panel with extra popup
 * actions, all around two empty datasets. updateForm then refills both datasets from the
 * ParetoFmDataRf data, sorted by descending hours and cut at the limit from setLimitFmCount. That
 * limit therefore has to be set before updateForm for it to apply. Callers embed the panel
 * returned by getChartPanel.
 */
package cl.cgs.rmes.calculators.pareto;

import cl.cgs.rmes.calculators.pareto.sistemic.ParetoSystemicChartLineRenderer;
import cl.cgs.rmes.common.simocarf.manager.simocaobjects.FailureModeRf;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.RmesNumberFormat;
import cl.cgs.rmes.utilities.chart.UtilitiesChart;
import cl.cgs.rmes.utilities.components.jfree.RmesChartPanelAxisDialogAction;
import cl.cgs.rmes.utilities.components.jfree.RmesChartPanelLegendMenu;
import cl.cgs.rmes.utilities.components.jfree.RmesChartPanelLineRenderOptionsAction;
import cl.cgs.rmes.utilities.components.jfree.RmesChartPanelOptionsDialogAction;
import cl.cgs.rmes.utilities.components.jfree.RmesChartPanelSeriesDialogAction;
import cl.cgs.rmes.utilities.components.jfree.utils.ComparableFailureMode;
import cl.cgs.rmes.utilities.style.ColorsUtil;

import java.awt.Color;
import java.awt.Font;
import java.awt.geom.Ellipse2D;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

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
import org.jfree.chart.renderer.category.StandardBarPainter;
import org.jfree.data.category.DefaultCategoryDataset;

public class ParetoFmChart {

    private static final int FMPARETO_THRESHOLD = 10;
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
    private RmesChartPanelOptionsDialogAction options;
    private ParetoFmDataRf fmParetoData;
    /**
     * No limit until setLimitFmCount is called; there -1 also means "no limit" and is turned into
     * Integer.MAX_VALUE.
     */
    private int limitFmCount = Integer.MAX_VALUE;

    /**
     * Keeps a reference to fmParetoData instead of reading it now, so each updateForm call uses
     * the data's state at that moment.
     */
    public ParetoFmChart(ParetoType type, ParetoFmDataRf fmParetoData) {
        this.type = type;
        this.fmParetoData = fmParetoData;
        initValues();
    }

    private void initValues() {
        domainAxis = UtilitiesChart.createDomainAxisCategory(Keys.get("Modo_de_detencion"));
        Font font = domainAxis.getTickLabelFont();
        // This 11-point font is shared by the category labels and the tick labels of both range
        // axes.
        font = font.deriveFont(11F);
        domainAxis.setCategoryLabelPositions(CategoryLabelPositions.UP_45);
        domainAxis.setTickLabelFont(font);

        rangeAxisBars = new NumberAxis(type.getName());
        rangeAxisBars.setTickLabelFont(font);
        rangeAxisLine = new NumberAxis("% " + Keys.Acumulado);
        rangeAxisLine.setTickLabelFont(font);
        // Line values are fractions, so 0.8 is shown as 80.00%.
        rangeAxisLine.setNumberFormatOverride(new DecimalFormat("#0.00%"));

        datasetBars = new DefaultCategoryDataset();
        datasetLine = new DefaultCategoryDataset();

        // In JFreeChart's label pattern {2} is the item's value, so each bar is labeled with its
        // own number in 0.00 format.
        String dlfs = "{2}";

        rendererBars = new BarRenderer();
        rendererBars.setShadowVisible(false);
        // Caps each bar at 10% of the plot width, so a chart with few failure modes does not get
        // very wide bars.
        rendererBars.setMaximumBarWidth(0.1);
        rendererBars.setAutoPopulateSeriesShape(false);
        rendererBars.setBarPainter(new StandardBarPainter());

        rendererBars.setSeriesPaint(0, ColorsUtil.PARETOFMBARYELLOW);
        rendererBars.setSeriesItemLabelsVisible(0, true);
        rendererBars.setSeriesItemLabelGenerator(0, new StandardCategoryItemLabelGenerator(dlfs, new DecimalFormat("0.00")));

        rendererLine = new LineAndShapeRenderer(true, true);
        rendererLine.setSeriesPaint(0, Color.BLACK);
        rendererLine.setSeriesShape(0, new Ellipse2D.Double(-2, -2, 4, 4));
        rendererLine.setBaseItemLabelGenerator(new ParetoSystemicChartLineRenderer("{2}", RmesNumberFormat.getUserPercentualDecimalFormat()));
        rendererLine.setBaseItemLabelsVisible(true);

        plot = new CategoryPlot();
        plot.setDomainAxis(domainAxis);
        plot.setRangeAxis(0, rangeAxisBars);
        plot.setRangeAxis(1, rangeAxisLine);

        plot.setDataset(0, datasetBars);
        plot.setDataset(1, datasetLine);
        plot.setRenderer(0, rendererBars);
        plot.setRenderer(1, rendererLine);
        // Dataset 0 (bars) uses axis 0 and dataset 1 (line) uses axis 1; FORWARD draws dataset 0
        // first, so the line is painted over the bars.
        plot.mapDatasetToRangeAxis(0, 0);
        plot.mapDatasetToRangeAxis(1, 1);
        plot.setDatasetRenderingOrder(DatasetRenderingOrder.FORWARD);

        chart = new JFreeChart(plot);
        chart.setBackgroundPaint(Color.WHITE);

        chart.getLegend().setVisible(false);
        createChartPanel();

        // The datasets were just created empty, so this branch runs on every construction.
        // JFreeChart shows the message only while the plot has no data, so it disappears once
        // updateForm adds values.
        if (datasetBars.getColumnCount() == 0) {
            plot.setNoDataMessage(Keys.get("Sin_Datos_Suficientes"));
            plot.setNoDataMessageFont(new Font("Helvetica", Font.BOLD, 15));
        }
    }

    private void createChartPanel() {
        chartPanel = new ChartPanel(chart);
        JPopupMenu popupPlot = chartPanel.getPopupMenu();
        popupPlot.add(new JSeparator());
        popupPlot.add(new RmesChartPanelSeriesDialogAction(null, chartPanel.getChart(), true, false, true));
        popupPlot.add(new RmesChartPanelAxisDialogAction(null, chartPanel.getChart()));
        popupPlot.add(new RmesChartPanelLegendMenu(chartPanel.getChart()));
        popupPlot.add(new JSeparator());
        // Kept in a field because setLineNumbers configures this action after construction.
        options = new RmesChartPanelOptionsDialogAction(null, chartPanel.getChart(), true, true, true);
        options.setUpdateLineNumbersValidation(true);
        popupPlot.add(options);

        popupPlot.add(new RmesChartPanelLineRenderOptionsAction(null, chartPanel.getChart()));
    }

    public void setLineNumbers() {
        options.setLineNumbers(2);

    }

    /**
     * @return the domainAxis
     */
    public CategoryAxis getDomainAxis() {
        return domainAxis;
    }

    /**
     * @return the bar dataset
     */
    public DefaultCategoryDataset getDatasetBars() {
        return datasetBars;
    }

    /**
     * @return the cumulative line dataset
     */
    public DefaultCategoryDataset getDatasetLine() {
        return datasetLine;
    }

    /**
     * @return the chart
     */
    public org.jfree.chart.JFreeChart getChart() {
        return chart;
    }

    /**
     * @return the chartPanel
     */
    public org.jfree.chart.ChartPanel getChartPanel() {
        return chartPanel;
    }

    /**
     * 0, or any negative value other than -1, makes updateForm plot nothing; the new limit takes
     * effect on the next updateForm call.
     */
    public void setLimitFmCount(int n) {
        limitFmCount = n == -1 ? Integer.MAX_VALUE : n;

    }

    public void updateForm() {
        // A null map is treated as empty, which clears both datasets and leaves the line axis at 0
        // to 1.1.
        final Map<FailureModeRf, Double> fmToHours = fmParetoData.getFmToHours() == null ? new HashMap<FailureModeRf, Double>() : fmParetoData.getFmToHours();
        // Cleared first so failure modes from an earlier call do not linger as stale columns.
        getDatasetBars().clear();
        List<FailureModeRf> sortedKeys = new ArrayList<>(fmToHours.keySet());
        // descending by hours
        Collections.sort(sortedKeys, new Comparator<FailureModeRf>() {

            @Override
            public int compare(FailureModeRf o1, FailureModeRf o2) {
                // Negating the comparison puts larger hours first; Collections.sort is stable, so
                // equal hours keep the map's key iteration order.
                return -Double.compare(fmToHours.get(o1), fmToHours.get(o2));
            }
        });
        double total = 0;
        int count = 0;
        // Both loops use the same order and the same limit, which keeps the bars and the line on
        // the same failure modes.
        for (FailureModeRf key : sortedKeys) {
            if (count >= limitFmCount) {
                break;
            }
            double value = fmToHours.get(key) != null ? fmToHours.get(key) : 0;
            ComparableFailureMode fmKey = new ComparableFailureMode(key);

            getDatasetBars().addValue(value, Keys.Modo_de_Falla, fmKey);
            total += value;
            count++;
        }

        getDatasetLine().clear();

        double perAcum = 0;
        count = 0;
        for (FailureModeRf data : sortedKeys) {
            if (count >= limitFmCount) {
                break;
            }
            double value = fmToHours.get(data) != null ? fmToHours.get(data) : 0;
            double per = fmParetoData.getTotalHours() > 0 ? value / fmParetoData.getTotalHours() : 0;
            perAcum += per;
            ComparableFailureMode fmdata = new ComparableFailureMode(data);
            getDatasetLine().addValue(perAcum, Keys.Acumulado, fmdata);
            count++;
        }
        // 10% headroom above the last cumulative value, e.g. 0.8 gives an axis up to 0.88; with
        // nothing plotted (or no hours) the axis goes from 0 to 1.1.
        plot.getRangeAxis(1).setRange(0, perAcum > 0 ? perAcum * 1.1 : 1.1);

    }

}
