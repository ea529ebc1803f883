/*
 * Builds a one-series JFreeChart line chart of a mean-time indicator for one subsystem, with one
 * point per period. The report value picks the data source: 0 reads the context's calculator data
 * for indicatorIndex, 1 reads the critical-equipment beans, and any other value reads the
 * bad-actor beans. The constructor builds everything at once. The title serves as series key,
 * legend text and color selector, and callers take the result through getChart, optionally after
 * setLegend.
 */
package cl.cgs.relpro.ui;

import cl.cgs.relpro.model.RelProContext;
import cl.cgs.relpro.ui.optionalReports.RelProOptionalIndicatorsBean;
import cl.cgs.rmes.calculators.statisticshist.MeanTimesHistRelProIndicators;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.ide.common.calendar.HistoricPeriodData;
import cl.cgs.rmes.plugins.calculator.PluginCalculatorPeriodData;
import cl.cgs.rmes.plugins.calculator.PluginIndicator;
import cl.cgs.rmes.utilities.IntervalUtilities;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.RmesNumberFormat;
import cl.cgs.rmes.utilities.chart.UtilitiesChart;
import cl.cgs.rmes.utilities.components.jfree.utils.RmesXPoint;

import java.awt.Color;
import java.util.List;

import org.jfree.chart.JFreeChart;
import org.jfree.chart.LegendItem;
import org.jfree.chart.LegendItemCollection;
import org.jfree.chart.axis.CategoryAxis;
import org.jfree.chart.axis.NumberAxis;
import org.jfree.chart.labels.StandardCategoryItemLabelGenerator;
import org.jfree.chart.plot.CategoryPlot;
import org.jfree.chart.renderer.category.LineAndShapeRenderer;
import org.jfree.data.category.DefaultCategoryDataset;

public class RelProMeanTimesChart {

    private JFreeChart chart;
    private CategoryPlot plot;
    private LineAndShapeRenderer renderer;
    private DefaultCategoryDataset dataset;
    private final String title;
    private final RelProContext context;
    private final Subsystem ss;
    private final int indicatorIndex;
    private final int report;

    public RelProMeanTimesChart(String title, RelProContext context, Subsystem ss, int indicatorIndex, int report) {
        this.title = title;
        this.context = context;
        this.ss = ss;
        this.indicatorIndex = indicatorIndex;
        this.report = report;
        initValues();
    }

    private void initValues() {
        // The plot has to exist before setDataSet, which attaches the new dataset to it.
        plot = new CategoryPlot();
        // The dataset is filled before the renderer is set up because the default line settings
        // are applied from that dataset.
        setDataSet();
        renderer = new LineAndShapeRenderer();
        UtilitiesChart.setRendererLineSettingsDefault(dataset, renderer);

        // Labels each point with its value ({2}) at two decimals, for example 12.3456 shown as
        // 12.35.
        renderer.setBaseItemLabelGenerator(new StandardCategoryItemLabelGenerator("{2}", RmesNumberFormat.getDecimalFormat(2)));
        setlineColors();

        plot.setRenderer(renderer);
        plot.setRangeGridlinePaint(new Color(142, 82, 136));

        CategoryAxis domainaxis = new CategoryAxis();
        UtilitiesChart.spinDomainAxisLabels(domainaxis, 25.0);
        NumberAxis Rangeaxis = new NumberAxis(this.title + "[Hrs]");

        plot.setDomainAxis(domainaxis);
        plot.setRangeAxis(Rangeaxis);
        plot.setBackgroundPaint(Color.white);
        plot.setDataset(0, dataset);

        this.chart = new JFreeChart(plot);
        chart.setTitle(title);
        chart.setBackgroundPaint(Color.WHITE);
    }

    private void setDataSet() {
        dataset = new DefaultCategoryDataset();
        if (report == 0) {
            List<HistoricPeriodData> listPeriods = context.getMeanTimesPeriods();
            PluginCalculatorPeriodData data = context.getMeanTimesData();
            int i = 0;
            // Period i reads value i of indicatorIndex from the calculator data, so the positions
            // in both must match.
            for (HistoricPeriodData hpd : listPeriods) {
                IInterval interval = hpd.getInterval();
                double value = data.getValue(ss, indicatorIndex, i);
                RmesXPoint point = new RmesXPoint(i, IntervalUtilities.toString(interval, true));
                dataset.addValue(value, title, point);
                i++;
            }
        } else {
            // report 1 selects critical equipment, and any other nonzero value selects bad actors;
            // each source brings its own period list.
            boolean isCrit = report == 1;
            List<RelProOptionalIndicatorsBean> beans
                    = isCrit ? context.getData().getDataCritEquip().get(ss)
                    : context.getData().getDataBadActors().get(ss);
            List<HistoricPeriodData> listPeriods
                    = isCrit ? context.getPeriodsMeanTimesCritEquip()
                    : context.getPeriodsMeanTimesBadActors();
            int i = 0;
            // Bean i is paired with period i, so the period list needs at least as many entries as
            // the bean list, or get(i) throws IndexOutOfBoundsException.
            for (RelProOptionalIndicatorsBean bean : beans) {
                IInterval interval = listPeriods.get(i).getInterval();
                // In the bean reports, indicatorIndex 0 charts MTBF and every other index charts
                // MTTR.
                double value = indicatorIndex == 0 ? bean.getMTBF() : bean.getMTTR();
                RmesXPoint point = new RmesXPoint(i, IntervalUtilities.toString(interval, true));
                dataset.addValue(value, title, point);
                i++;
            }
        }

        plot.setDataset(dataset);
    }

    public JFreeChart getChart() {
        return chart;
    }

    /**
     * Picks the single series' color from the title: red for MTBF, magenta for MTTOW, blue for
     * MTTR and cyan for MTBOW. MTTOW and MTBOW are matched through Keys.get, while MTBF and MTTR
     * use Keys constants.
     */
    private void setlineColors() {
        if (title.equals(Keys.MTBF)) {
            renderer.setSeriesPaint(0, Color.red);
        } else if (title.equals(Keys.get("MTTOW"))) {
            renderer.setSeriesPaint(0, Color.magenta);
        } else if (title.equals(Keys.MTTR)) {
            renderer.setSeriesPaint(0, Color.blue);
        } else if (title.equals(Keys.get("MTBOW"))) {
            renderer.setSeriesPaint(0, Color.CYAN);
        } else {
            // Any other title takes the plot color configured for the indicator at indicatorIndex.
            PluginIndicator pi = MeanTimesHistRelProIndicators.getInstance().getPluginIndicator(indicatorIndex);
            renderer.setSeriesPaint(0, MeanTimesHistRelProIndicators.getInstance().getPlotColor(pi,false));
        }
    }

    /**
     * Replaces the automatically generated legend with one item named after the title; it works
     * after construction because the plot is built in the constructor.
     */
    public void setLegend() {
        LegendItemCollection ChartLegend = new LegendItemCollection();
        ChartLegend.add(new LegendItem(title));
        plot.setFixedLegendItems(ChartLegend);
    }
}
