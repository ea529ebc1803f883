/*
 * Builds a bar chart of OEE per calendar period. The main calendar periods come first (blue),
 * followed by the subperiods of the last main period (orange). The constructor takes the calendar
 * from the context and runs initChart. initChart creates the chart and range axis, fills the
 * dataset, then installs a renderer that colours bars by the blue and orange counts, and a fixed
 * two-entry legend. For each period, createDataset propagates the chain over the interval,
 * recalculates the metric and computes the effectiveness KPI. An incalculable (NaN) OEE is shown
 * as 1, its label gets an asterisk, and the context is flagged.
 */
package cl.cgs.rae.ui.oee;

import cl.cgs.rae.model.RaeContext;
import cl.cgs.rmes.calculators.oee.OeeDataset;
import cl.cgs.rmes.calculators.oee.refactor.EffectivenessCalculator;
import cl.cgs.rmes.calculators.oee.refactor.EffectivenessContextData;
import cl.cgs.rmes.calculators.oee.refactor.EffectivenessReport;
import cl.cgs.rmes.historicCore.ex.PropagationException;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCoreImpl.metric.ISsMetric;
import cl.cgs.rmes.historicCoreImpl.metric.MetricFactory;
import cl.cgs.rmes.ide.common.calendar.HistoricCalendarPanelVertical;
import cl.cgs.rmes.ide.common.calendar.HistoricPeriodData;
import cl.cgs.rmes.ide.common.calendar.exception.CalendarException;
import cl.cgs.rmes.properties.Configuration;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.RmesNumberFormat;
import cl.cgs.rmes.utilities.chart.UtilitiesChart;
import cl.cgs.rmes.utilities.components.jfree.utils.RmesXPoint;

import java.awt.Color;
import java.awt.Rectangle;
import java.awt.Shape;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.jfree.chart.JFreeChart;
import org.jfree.chart.LegendItem;
import org.jfree.chart.LegendItemCollection;
import org.jfree.chart.axis.NumberAxis;
import org.jfree.chart.labels.ItemLabelAnchor;
import org.jfree.chart.labels.ItemLabelPosition;
import org.jfree.chart.labels.StandardCategoryItemLabelGenerator;
import org.jfree.chart.plot.CategoryPlot;
import org.jfree.chart.renderer.category.BarRenderer;
import org.jfree.chart.renderer.category.StandardBarPainter;
import org.jfree.chart.title.TextTitle;
import org.jfree.data.category.DefaultCategoryDataset;
import org.jfree.ui.TextAnchor;

public class RaeOeeChart {

    /* Jfree Chart */
    private JFreeChart chart;
    /**
     * Holds a single row, keyed by configuration name plus "(OEE)", with one RmesXPoint column per
     * period.
     */
    private DefaultCategoryDataset dataset;
    private CategoryPlot plot;
    private final HistoricCalendarPanelVertical calendar;
    /**
     * Filled by getPeriodNames from the no-argument period list.
     */
    private String[] periodNames;
    private final RaeContext context;
    /**
     * The renderer and the legend use these same constants, so the legend colours match the bars.
     */
    private static final Color COLOR_BLUE = new Color(91, 155, 213);
    private static final Color COLOR_ORANGE = new Color(237, 125, 49);

    public RaeOeeChart(RaeContext context) {
        this.context = context;
        this.calendar = context.getCalendar();
        initChart();

    }

    private void initChart() {

        chart = UtilitiesChart.createChartCategory(Keys.get("OEE_Historico"), Keys.get("Fecha"));
        chart.addSubtitle(new TextTitle(context.getSelectedConfiguration().getName()));

        // plot must be assigned before createDataset runs, because createDataset calls
        // plot.setDataset.
        plot = chart.getCategoryPlot();
        // añadimos Axis de OEE desde 0 (valor de OEE)
        NumberAxis numberAxisBars = UtilitiesChart.createNumberAxis("%" + Keys.get("OEE"), true, 2);
        // Fixes the lower bound at 0 so bars start from zero instead of an auto-ranged minimum.
        numberAxisBars.setLowerBound(0);
        plot.setRangeAxis(numberAxisBars);

        // CREAMOS LOS DATOS OEE
        createDataset();

        // Creamos el BarRenderer y lo seteamos
        try {
            // The renderer recounts the blue and orange periods from the calendar independently of
            // createDataset. Both counts must match the dataset's bar order for the colours to
            // line up.
            BarRenderer renderer = this.createBarRenderer();
            plot.setRenderer(0, renderer);

            // creamos la leyenda
            LegendItemCollection chartLegend = new LegendItemCollection();
            Shape shape = new Rectangle(10, 10);

            String periodo = calendar.getTimeMetricName();
            String subperiodo = calendar.getSubMetric().getName();
            chartLegend.add(new LegendItem(context.getSelectedConfiguration().getName()
                    + " (" + periodo + ")", null, null, null, shape, COLOR_BLUE));
            chartLegend.add(new LegendItem(context.getSelectedConfiguration().getName()
                    + " (" + subperiodo + ")", null, null, null, shape, COLOR_ORANGE));
            plot.setFixedLegendItems(chartLegend);
        } catch (CalendarException ex) {
            Logger.getLogger(RaeOeeChart.class.getName()).log(Level.SEVERE, null, ex);
            // A CalendarException here is rethrown unchecked, so construction fails rather than
            // leaving a chart without a renderer or legend. createDataset, by contrast, only logs.
            throw new RuntimeException(ex);
        }

    }

    /**
     * Requires at least one main period, because the last one is read at index totalBlue - 1. For
     * example, with 4 periods and the last split into 3 subperiods, renderBarColors receives 4 and
     * 7.
     */
    private BarRenderer createBarRenderer() throws CalendarException {
        // CONTAMOS LA CANTIDAD DE ELEMENTOS QUE HAY EN LA LINEA AZUL Y EN LA NARANJA
        HistoricCalendarPanelVertical calendarPanelVert = context.getCalendar();
        List<HistoricPeriodData> listPeriodsBlue = calendarPanelVert.createPeriodsDataList(true);
        int totalBlue = listPeriodsBlue.size();

        // A copy of the last main period, with the same from, to and name, is the period whose
        // subperiods form the orange bars.
        HistoricPeriodData periodLast = new HistoricPeriodData(listPeriodsBlue.get(totalBlue - 1).getFrom(),
                listPeriodsBlue.get(totalBlue - 1).getTo(), listPeriodsBlue.get(totalBlue - 1).getName());
        List<HistoricPeriodData> listPeriodsOrange = calendarPanelVert.createSubPeriodsDataList(periodLast);
        int totalOrange = listPeriodsOrange.size();

        BarRenderer renderer = UtilitiesChart.renderBarColors(totalBlue, totalOrange + totalBlue, COLOR_ORANGE, COLOR_BLUE);
        // The "{2}" pattern labels each bar with its value, formatted by the two-decimal percent
        // format.
        renderer.setBaseItemLabelGenerator(new StandardCategoryItemLabelGenerator("{2}",
                RmesNumberFormat.getPercentualDecimalFormat(2)));
        // Configuramos las barras y la posición del label
        renderer.setMaximumBarWidth(0.1);
        renderer.setShadowVisible(false);
        renderer.setAutoPopulateSeriesShape(false);
        renderer.setBarPainter(new StandardBarPainter());
        // Only series 0 is configured, because every value is added under the same row key.
        renderer.setSeriesPositiveItemLabelPosition(0, new ItemLabelPosition(ItemLabelAnchor.CENTER, TextAnchor.TOP_CENTER));
        renderer.setSeriesItemLabelsVisible(0, true);
        renderer.setBaseItemLabelsVisible(true);

        return renderer;
    }

    private void createDataset() {

        dataset = new DefaultCategoryDataset();

        try {
            // This no-argument list is used only for the period names; the bars come from the
            // lists built below.
            List<HistoricPeriodData> listData = calendar.createPeriodsDataList();
            getPeriodNames(listData);

            // CONTAMOS LA CANTIDAD DE ELEMENTOS QUE HAY EN LA LINEA AZUL Y EN LA NARANJA
            HistoricCalendarPanelVertical calendarPanelVert = context.getCalendar();
            List<HistoricPeriodData> listPeriodsBlue = calendarPanelVert.createPeriodsDataList(true);
            int totalBlue = listPeriodsBlue.size();

            HistoricPeriodData periodLast = new HistoricPeriodData(listPeriodsBlue.get(totalBlue - 1).getFrom(),
                    listPeriodsBlue.get(totalBlue - 1).getTo(), listPeriodsBlue.get(totalBlue - 1).getName());
            List<HistoricPeriodData> listPeriodsOrange = calendarPanelVert.createSubPeriodsDataList(periodLast);

            // Blue periods followed by orange subperiods fix the bar order; i counts positions
            // across this combined list.
            List<HistoricPeriodData> listPeriodsTotal = new ArrayList<>(listPeriodsBlue);
            listPeriodsTotal.addAll(listPeriodsOrange);

            Configuration conf = Configuration.getInstance();
            ISsMetric metric = MetricFactory.getMetric(conf);

            // ITERACION DE CADA PERIODO ES UNA BARRA DEL DATASET
            int i = 0;
            for (HistoricPeriodData histData : listPeriodsTotal) {
                IInterval interval = histData.getInterval();

                try {
                    // Propagation must run before metric.calculate for the same interval. A
                    // PropagationException is only logged, and an OEE is still computed for that
                    // interval.
                    context.getPropagator().propagate(context.getChain().getRootSubsystem(), interval);
                    metric.calculate(context.getPropagator(), context.getSelectedConfiguration(), interval);
                } catch (PropagationException ex) {
                    Logger.getLogger(RaeOeeChart.class.getName()).log(Level.SEVERE, null, ex);
                }

                // SOLO CALCULAMOS EL EFFECTIVNESS
                // =====================================
                EffectivenessContextData effectivenessContextData = new EffectivenessContextData(conf);
                // A fresh report, calculator and OeeDataset are built for each interval, so
                // accumulated values do not carry from one bar to the next.
                EffectivenessReport reportOee = effectivenessContextData.getReportManager().getReportOee();
                EffectivenessCalculator effcalculator = new EffectivenessCalculator();
                OeeDataset datasetAcum = new OeeDataset("oee");

                effcalculator.updateDataset(reportOee, context.getSelectedConfiguration(),
                        interval, metric, false, datasetAcum);
                double oee = effcalculator.calculateKpi(datasetAcum);
                // un OEE no calculable (NaN) se muestra como 1
                oee = Double.isNaN(oee)?1:oee;
                // =====================================       

                // Y LA AGREGAMOS AL DATASET; los periodos con OEE igual a 1 se marcan con un asterisco
                String intervalLabel = histData.getName() + (oee==1.0 ? " * " : "");
                if(intervalLabel.contains("*")){
                    // The flag is only ever set to true here and never cleared, so one marked
                    // period leaves it set.
                    context.setHasNullOEE(true);
                }
                RmesXPoint point = new RmesXPoint(i, intervalLabel);
                dataset.addValue(oee, context.getSelectedConfiguration().getName() + " " + Utilities.getString("(OEE)"), point);
                i++;
            }

            // The dataset is attached only after the loop. If a CalendarException occurs earlier,
            // this call attaches nothing.
            plot.setDataset(0, dataset);

        } catch (CalendarException ex) {
            Logger.getLogger(RaeOeeChart.class.getName()).log(Level.SEVERE, null, ex);
        }

    }

    /**
     * Copies each period name into an array sized to the list; an empty list gives an empty array.
     */
    private void getPeriodNames(List<HistoricPeriodData> listData) {
        // agregamos el nombre de los periodos
        int totalPeriods = listData.size();
        periodNames = new String[totalPeriods];

        for (int i = 0; i < totalPeriods; i++) {
            periodNames[i] = listData.get(i).getName();
        }

    }

    public JFreeChart getChart() {
        return this.chart;
    }
}
