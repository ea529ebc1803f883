/*
 * Builds a stacked-bar JFreeChart showing, for each period and sub-period, what share of the total
 * count is validated, completed, or neither. The constructor reads the three count arrays and
 * zeroes them in checkValues if they are entirely missing. initchart then builds the period axis
 * from the calendar, fills the dataset, and sets up the renderer, labels and legend. The fields
 * points, dataset and the count arrays are shared across these steps: each dataset column is
 * mapped back to its array index through points, so the arrays must be indexed like allPeriods.
 */
package cl.cgs.relpro.ui.quality;

import cl.cgs.relpro.RelProUtilities;
import cl.cgs.relpro.model.RelProContext;
import cl.cgs.rmes.ide.common.calendar.HistoricCalendarPanelVertical;
import cl.cgs.rmes.ide.common.calendar.HistoricPeriodData;
import cl.cgs.rmes.ide.common.calendar.exception.CalendarException;
import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.RmesNumberFormat;
import cl.cgs.rmes.utilities.chart.UtilitiesChart;
import cl.cgs.rmes.utilities.components.jfree.utils.RmesXPoint;

import java.awt.Color;
import java.awt.Paint;
import java.awt.Rectangle;
import java.awt.Shape;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.jfree.chart.JFreeChart;
import org.jfree.chart.LegendItem;
import org.jfree.chart.LegendItemCollection;
import org.jfree.chart.axis.CategoryAxis;
import org.jfree.chart.axis.NumberAxis;
import org.jfree.chart.labels.StandardCategoryItemLabelGenerator;
import org.jfree.chart.plot.CategoryPlot;
import org.jfree.chart.renderer.category.StackedBarRenderer;
import org.jfree.chart.renderer.category.StandardBarPainter;
import org.jfree.data.category.CategoryDataset;
import org.jfree.data.category.DefaultCategoryDataset;

public class RelProQualityDataChart {

    private static final PluginLogger log = PluginServices.getLogger(RelProQualityDataChart.class);

    JFreeChart chart;
    CategoryPlot plot;
    DefaultCategoryDataset dataset;

    private final RelProContext context;
    private final HistoricCalendarPanelVertical calendar;

    private List<HistoricPeriodData> listData;//lista con todos los historico 
    private List<HistoricPeriodData> listSubData;//lista con los subperiodos del último

    private String[] subPeriodNames;
    private String[] allPeriods;
    private int[] arrPI;
    private int[] arrValid;
    private int[] arrCompl;

    private Color COLOR_PI = new Color(255, 192, 0);
    private Color COLOR_PISUB = new Color(237, 125, 49);

    private Color COLOR_VALID = new Color(91, 155, 213);
    private Color COLOR_VALIDSUB = new Color(43, 108, 168);

    private Color COLOR_COMP = new Color(165, 165, 165);//gris
    private Color COLOR_COMPSUB = new Color(138, 138, 138);//gris oscuro

    /**
     * Set only when every checked entry of all three arrays was -1, and read through isAllNull()
     * to tell an empty result apart from real data.
     */
    private boolean isAllNull = false;

    /**
     * Holds one point per entry of allPeriods, with x equal to its index, and these points are the
     * dataset's column keys. indexOf on this list recovers a column's array index even when
     * earlier columns were skipped.
     */
    private List<RmesXPoint> points;

    /**
     * checkValues has to run before initchart so that an all-missing result is already zeroed when
     * the bars are built.
     */
    public RelProQualityDataChart(RelProContext context, Map<String, int[]> piValidCompl) {

        this.context = context;
        this.calendar = context.getCalendar();

        this.arrPI = piValidCompl.get(Keys.get("totales"));
        this.arrValid = piValidCompl.get(Keys.get("validadas"));
        this.arrCompl = piValidCompl.get(Keys.get("completadas"));

        checkValues();
        initchart();

    }

    private void initchart() {
        System.lineSeparator();
        plot = new CategoryPlot();

        // setPoints comes first because setDataset keys every value by points. setLegend comes
        // after setDataset because it reads the dataset's row count.
        setPoints();
        setDataset();

        CategoryAxis domainAxis = UtilitiesChart.createDomainAxisCategory(Keys.Fecha);
        NumberAxis RangeAxis = UtilitiesChart.createNumberAxis(Keys.get("PI_Completado_Validado") + "[%]", true, 2);
        RangeAxis.setLowerBound(0);

        plot.setDomainAxis(domainAxis);
        plot.setRangeAxis(RangeAxis);

        // renderers
        StackedBarRenderer stRenderer = new StackedBarRenderer() {
            @Override
            public Paint getItemPaint(int row, int column) {
                // Each drawn column adds all three series, so the row count is either 0 or 3. Rows
                // follow the order in which setBars adds them (validated, completed, PI), which is
                // why row 0 gets the validated colour.
                if (dataset.getRowCount() == 3) {
                    // Periods after index 2 are drawn in the darker sub-period shades, so this
                    // assumes the first three periods are whole periods.
                    if (points.indexOf(dataset.getColumnKey(column)) > 2) {
                        switch (row) {
                            case 0:
                                return COLOR_VALIDSUB;
                            case 1:
                                return COLOR_COMPSUB;
                            case 2:
                                return COLOR_PISUB;
                            default:
                                return null;
                        }
                    } else {
                        switch (row) {
                            case 0:
                                return COLOR_VALID;
                            case 1:
                                return COLOR_COMP;
                            case 2:
                                return COLOR_PI;
                            default:
                                return null;
                        }
                    }
                }

                return null;
            }

        };

        stRenderer.setSeriesItemLabelsVisible(0, true);
        stRenderer.setShadowVisible(false);
        stRenderer.setAutoPopulateSeriesShape(false);
        stRenderer.setBarPainter(new StandardBarPainter());

        // Labels are recomputed from the raw arrays instead of read from the dataset. For example,
        // total 200, completed 50 and validated 100 give rows 0, 1 and 2 the labels 50, 25 and 25
        // percent, with the PI share being 100 minus the other two.
        stRenderer.setBaseItemLabelGenerator(new StandardCategoryItemLabelGenerator() {
            @Override
            public String generateLabel(CategoryDataset dataset, int row, int column) {

                //información necesaria para el % en cada barra
                int index = points.indexOf(dataset.getColumnKey(column));
                // The index comes from points.indexOf on the column key, not from the column
                // number, because columns with no total are absent from the dataset.
                double pi = arrPI[index];
                double piPert = 100;

                if (Double.isNaN(pi))
                    log.info("RelProQualityDataChart: generateLabel() pi es NULL!!... nullpointerexc?");

                double comp = arrCompl[index];
                double comPert = (comp / pi) * 100;

                double valid = arrValid[index];
                double validPert = (valid / pi) * 100;

                String piStr = RmesNumberFormat.format(2, piPert - comPert - validPert) + "%";
                String compStr = RmesNumberFormat.format(2, comPert) + "%";
                String validStr = RmesNumberFormat.format(2, validPert) + "%";

                switch (row) {
                    case 0:
                        return validStr;
                    case 1:
                        return compStr;
                    case 2:
                        return piStr;
                    default:
                        return "-";
                }

            }
        });
        stRenderer.setBaseItemLabelsVisible(true);

        plot.setRenderer(stRenderer);
        
        setLegend();

        chart = new JFreeChart(Keys.get("Calidad_de_Datos"), plot);

        chart.setBackgroundPaint(Color.white);

    }

    /**
     * Makes one setBars call per period name. Columns whose total is 0 or -1 add nothing, so the
     * dataset may end up with fewer columns than allPeriods, or with none.
     */
    private void setDataset() {

        dataset = new DefaultCategoryDataset();

        for (int i = 0; i < allPeriods.length; i++) {
            setBars(i);
        }

        plot.setDataset(dataset);

    }

    /**
     * Copies each sub-period's name into subPeriodNames in list order.
     */
    private void getSubPeriodNames(List<HistoricPeriodData> listData) throws CalendarException {

        int totalPeriods = listData.size(); //se quiere la lista de subperiodos mas no los datos
        subPeriodNames = new String[totalPeriods];

        for (int i = 0; i < totalPeriods; i++) {

            subPeriodNames[i] = listData.get(i).getName();

        }

    }

    public boolean isAllNull() {
        return this.isAllNull;
    }

    /**
     * listData holds the whole periods. The last one is rebuilt from its own start to the
     * calendar's end date and split into sub-periods, and getAllPeriodNames joins both lists into
     * the axis names. A CalendarException is logged, and any of these fields not yet assigned stay
     * null.
     */
    private void setPoints() {

        try {

            listData = calendar.createPeriodsDataList(true);

            //último periodo hasta la fecha final, para obtener nombre de subperiodos
            HistoricPeriodData lastPeriod = new HistoricPeriodData(listData.get(listData.size() - 1).getFrom(), calendar.getToDate(), listData.get(listData.size() - 1).getName());
            listSubData = calendar.createSubPeriodsDataList(lastPeriod);
            getSubPeriodNames(listSubData);

            allPeriods = RelProUtilities.getAllPeriodNames(listData, listSubData);

            points = new ArrayList<>();

            for (int i = 0; i < allPeriods.length; i++) {
                points.add(new RmesXPoint(i, allPeriods[i]));
            }

        } catch (CalendarException ex) {
            Logger.getLogger(RelProQualityDataChart.class.getName()).log(Level.SEVERE, null, ex);
        }

    }

    /**
     * Values are fractions of the total, so each column stacks to 1. For example, total 200,
     * completed 50 and validated 100 give validated 0.5, completed 0.25 and PI 0.25. The order of
     * the three addValue calls fixes the row order that getItemPaint and the label generator
     * switch on.
     */
    private void setBars(int index) {

        double total = this.arrPI[index];
        double comp = this.arrCompl[index];
        double valid = this.arrValid[index];

        // Zero or missing (-1) totals leave this column with no bars, which also avoids dividing
        // by zero in the ratios below.
        if (total == 0 || total == -1)
            return;//No seteas barras si no hubo totales.

        double piPert = (total - (comp + valid)) / total;
        double comPert = comp / total;
        double validPert = valid / total;

        dataset.addValue(validPert, Keys.get("Validado"), points.get(index));
        dataset.addValue(comPert, Keys.get("Completado"), points.get(index));
        dataset.addValue(piPert, Keys.get("PI"), points.get(index));

    }

    /**
     * The legend is fixed rather than taken from the renderer, pairing each series' period colour
     * with its darker sub-period colour under the calendar's metric and sub-metric names. With an
     * empty dataset only the two PI entries appear; otherwise the row count is 3 and all six show.
     */
    private void setLegend() {

        String periodo = calendar.getTimeMetricName();
        String subperiodo = calendar.getSubMetric().getName();

        LegendItemCollection chartLegend = new LegendItemCollection();
        Shape shape = new Rectangle(10, 10);

        chartLegend.add(new LegendItem(Keys.get("PI") + " (" + periodo + ")", null, null, null, shape, this.COLOR_PI));
        chartLegend.add(new LegendItem(Keys.get("PI") + " (" + subperiodo + ")", null, null, null, shape, this.COLOR_PISUB));
        if (dataset.getRowCount() > 0) {
            chartLegend.add(new LegendItem(Keys.get("Completado") + " (" + periodo + ")", null, null, null, shape, this.COLOR_COMP));
            chartLegend.add(new LegendItem(Keys.get("Completado") + " (" + subperiodo + ")", null, null, null, shape, this.COLOR_COMPSUB));
        }
        if (dataset.getRowCount() > 1) {
            chartLegend.add(new LegendItem(Keys.get("Validado") + " (" + periodo + ")", null, null, null, shape, this.COLOR_VALID));
            chartLegend.add(new LegendItem(Keys.get("Validado") + " (" + subperiodo + ")", null, null, null, shape, this.COLOR_VALIDSUB));
        }

        plot.setFixedLegendItems(chartLegend);
       
    }

    /**
     * Counts -1 entries per series over the context's periods and compares each count with the
     * length of its array. Only when all three series are entirely -1 are the entries set to 0 and
     * isAllNull raised. For example, three periods with every value -1 become zeros, so setBars
     * later skips every column. A mix such as PI {-1, 10, 20} is left as it is, and only its first
     * column is skipped.
     */
    private void checkValues() {

        // 3 Casos, una o más intervalos con NULL, todos los intervalos son null, ninguno son NULL.
        boolean allPiNull = false;
        boolean allComNull = false;
        boolean allValNull = false;

        int pi = 0;
        int com = 0;
        int val = 0;

        for (int i = 0; i < context.getPeriods().size(); i++) {

            if (this.arrPI[i] == -1)
                pi++;

            if (this.arrCompl[i] == -1)
                com++;

            if (this.arrValid[i] == -1)
                val++;

        }

        allPiNull = (pi == this.arrPI.length);
        allComNull = (com == this.arrCompl.length);
        allValNull = (val == this.arrValid.length);

        if (allPiNull && allComNull && allValNull) {
            for (int i = 0; i < context.getPeriods().size(); i++) {

                this.arrPI[i] = 0;
                this.arrCompl[i] = 0;
                this.arrValid[i] = 0;
            }
            this.isAllNull = true;
        }

    }

    public JFreeChart getChart() {
        return chart;
    }

}
