/*
 * Builds a stacked bar chart of availability, usage and CM coefficient for the selected subsystem.
 * It has one column per calendar period, followed by one column per subperiod of the last period.
 * The constructor pulls the calendar and bean list from the context and runs initchart. initchart
 * creates the categories and stacks each bean into segments whose heights are differences between
 * its values. It then attaches a renderer that colors by series and column, a label generator that
 * prints the bean's own percentages, an availability annotation per column and a fixed legend.
 * Columns, points and beans share one index.
 */
package cl.cgs.relpro.ui.avail;

import cl.cgs.relpro.RelProUtilities;
import cl.cgs.relpro.model.RelProContext;
import cl.cgs.rmes.ide.common.calendar.HistoricCalendarPanelVertical;
import cl.cgs.rmes.ide.common.calendar.HistoricPeriodData;
import cl.cgs.rmes.ide.common.calendar.exception.CalendarException;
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
import java.util.logging.Level;
import java.util.logging.Logger;

import org.jfree.chart.JFreeChart;
import org.jfree.chart.LegendItem;
import org.jfree.chart.LegendItemCollection;
import org.jfree.chart.annotations.CategoryTextAnnotation;
import org.jfree.chart.axis.CategoryAnchor;
import org.jfree.chart.axis.CategoryAxis;
import org.jfree.chart.axis.NumberAxis;
import org.jfree.chart.labels.StandardCategoryItemLabelGenerator;
import org.jfree.chart.plot.CategoryPlot;
import org.jfree.chart.renderer.category.StackedBarRenderer;
import org.jfree.chart.renderer.category.StandardBarPainter;
import org.jfree.data.category.CategoryDataset;
import org.jfree.data.category.DefaultCategoryDataset;
import org.jfree.ui.TextAnchor;

/** Clase que arma el gráfico de Disponibilidad, utilización y CMH
 * 
 */
public class RelProAvailUsageChart {

    /**
     * These fields are package-visible; the dataset is read again by the anonymous renderer and
     * label generator each time the chart paints.
     */
    JFreeChart chart;
    CategoryPlot plot;
    DefaultCategoryDataset dataset;
    private final RelProContext context;
    private final HistoricCalendarPanelVertical calendar;
    private List<HistoricPeriodData> listData;
    private List<HistoricPeriodData> listSubData;
    private String[] subPeriodNames;
    private List<RelProAvailUsageBean> beans;
    private String[] allPeriods;
    /**
     * Set by setBars when any bean has usage equal to CM; setLegend then leaves out the CM legend
     * items. It is never reset.
     */
    private boolean sameUsageCM = false;
    /**
     * Set by setBars when any bean has avail equal to CM while usage differs; setLegend then
     * leaves out the usage legend items.
     */
    private boolean sameAvailCM = false;
    /**
     * Each series has a lighter color for period columns and a darker SUB variant for subperiod
     * columns.
     */
    private Color COLOR_AVAIL = new Color(255, 192, 0);
    private Color COLOR_AVAILSUB = new Color(237, 125, 49);
    private Color COLOR_USAGE = new Color(165, 165, 165);
    private Color COLOR_USAGESUB = new Color(138, 138, 138);
    private Color COLOR_CM = new Color(91, 155, 213);
    private Color COLOR_CMSUB = new Color(43, 108, 168);
    /**
     * Holds one category per entry of allPeriods, in the same order; index i also selects
     * beans.get(i).
     */
    private List<RmesXPoint> points;

    public RelProAvailUsageChart(RelProContext context) {
        this.context = context;
        this.calendar = context.getCalendar();
        // The bean list must line up with allPeriods: bean i describes category i, so there must
        // be at least as many beans as periods.
        this.beans = context.getData().getRelProAvailUsageBeans();
        initchart();
    }

    private void initchart() {
        plot = new CategoryPlot();
        // Order matters: setPoints builds allPeriods and points, which setDataset needs, and the
        // renderer, annotations and legend below need the filled dataset and the flags that
        // setBars sets.
        setPoints();
        setDataset();

        CategoryAxis domainAxis = UtilitiesChart.createDomainAxisCategory(Keys.Fecha);
        NumberAxis RangeAxis = UtilitiesChart.createNumberAxis(Keys.get("Disp_Util_CM") + "[%]", true, 0);
        plot.setDomainAxis(domainAxis);
        plot.setRangeAxis(RangeAxis);

        /**
         * ********************************************************************
         * Modificación de renderizado ********************************************************************
         */
        StackedBarRenderer stRenderer = new StackedBarRenderer() {
            @Override
            public Paint getItemPaint(int row, int column) {

                // Only three series means CM is present; rows are mapped by key so CM is 0. Columns
                // above 2 get the darker colors of the subperiod bars.
                if (dataset.getRowCount() == 3) {
                    if (column > 2) {
                        switch (canonicalRow(row)) {
                            case 0:
                                return COLOR_CMSUB;
                            case 1:
                                return COLOR_USAGESUB;
                            case 2:
                                return COLOR_AVAILSUB;
                        }
                    } else {
                        switch (canonicalRow(row)) {
                            case 0:
                                return COLOR_CM;
                            case 1:
                                return COLOR_USAGE;
                            case 2:
                                return COLOR_AVAIL;
                        }
                    }
                }
                // With two rows the raw index is used: row 0 is painted as usage and row 1 as
                // availability.
                if (dataset.getRowCount() == 2) {
                    if (column > 2) {
                        switch (row) {
                            case 0:
                                return COLOR_USAGESUB;
                            case 1:
                                return COLOR_AVAILSUB;
                            case 2:
                                return COLOR_CMSUB;
                        }
                    } else {
                        switch (row) {
                            case 0:
                                return COLOR_USAGE;
                            case 1:
                                return COLOR_AVAIL;
                            case 2:
                                return COLOR_CM;
                        }
                    }
                }

                if (dataset.getRowCount() == 1) {
                    if (column > 2) {
                        return COLOR_AVAILSUB;
                    } else {
                        return COLOR_AVAIL;
                    }
                }
                return null; // use default
            }
        };

        stRenderer.setSeriesItemLabelsVisible(0, true);
        stRenderer.setShadowVisible(false);
        stRenderer.setAutoPopulateSeriesShape(false);
        stRenderer.setBarPainter(new StandardBarPainter());

        StandardCategoryItemLabelGenerator itemLabel = new StandardCategoryItemLabelGenerator() {

            @Override
            public String generateLabel(CategoryDataset dataset, int row, int column) {

                // Labels show the bean values as percentages, not the segment heights: with cm
                // 0.5, usage 0.8 and avail 0.95, the usage segment is 0.3 tall but its label reads
                // 80.00%.
                double cm = beans.get(column).coef;
                double cmPert = cm * 100;
                double usage = beans.get(column).usage;
                double usagePert = usage * 100;
                double avail = beans.get(column).avail;
                double availPert = avail * 100;

                String availStr = RmesNumberFormat.format(2, availPert) + "%";
                String usageStr = RmesNumberFormat.format(2, usagePert) + "%";
                String cmStr = RmesNumberFormat.format(2, cmPert) + "%";

                if (dataset.getRowCount() == 3) {
                    switch (canonicalRow(row)) {
                        case 0:
                            return cmStr;
                        case 1:
                            // The usage label is blanked when usage and availability are both
                            // exactly 1.
                            return usage == avail && avail == 1 ? "" : usageStr;
                        case 2:
                            return availStr;
                        default:
                            return "-";
                    }
                } else if (dataset.getRowCount() <= 2) {
                    // With two rows or fewer, row 0 takes the usage text and row 1 the
                    // availability text.
                    switch (row) {
                        case 0:
                            return usage == avail && avail == 1 ? "" : usageStr;
                        case 1:
                            return availStr;
                        default:
                            return "-";
                    }
                } else {
                    return "-";
                }

            }
        };

        stRenderer.setBaseItemLabelGenerator(itemLabel);

        stRenderer.setBaseItemLabelsVisible(true);
        boolean hasCM = dataset.getRowCount() == 3;
        // Hides the labels of the availability series, found by key when CM is present and taken
        // as row 1 otherwise, because the annotations added below already print availability.
        stRenderer.setSeriesItemLabelsVisible(hasCM ? dataset.getRowIndex(Keys.Disponibilidad) : 1, false);

        plot.setRenderer(stRenderer);

        //Incorpora rotulos del valor de disponibilidad
        for (int i = 0; i < allPeriods.length; i++) {
            double avail = this.beans.get(i).avail;
            String msg = RmesNumberFormat.format(2, avail * 100.0) + "%";
            CategoryTextAnnotation annotation = new CategoryTextAnnotation(msg, points.get(i), avail);
            //Se posiciona en el centro de la barra.
            annotation.setCategoryAnchor(CategoryAnchor.MIDDLE);
            annotation.setTextAnchor(TextAnchor.BASELINE_CENTER);
            plot.addAnnotation(annotation);
        }

        setLegend();

        // The title is the Disp_Util_CM text, with the selected subsystem's name on a second line.
        chart = new JFreeChart(Keys.get("Disp_Util_CM") + " \n" + context.getSsSelected().getName(), plot);
        chart.setBackgroundPaint(Color.white);
    }

    private void setPoints() {
        try {
            listData = calendar.createPeriodsDataList(true);
            // Rebuilds the last period with its own start and name but ending at the calendar's
            // to-date, then splits it into the subperiods charted after the periods. An empty
            // period list makes get(-1) throw IndexOutOfBoundsException, which the catch below
            // does not handle.
            HistoricPeriodData lastPeriod = new HistoricPeriodData(listData.get(listData.size() - 1).getFrom(), calendar.getToDate(), listData.get(listData.size() - 1).getName());
            listSubData = calendar.createSubPeriodsDataList(lastPeriod);
            getSubPeriodNames(listSubData);
            // allPeriods combines period and subperiod names as built by
            // RelProUtilities.getAllPeriodNames, and it fixes the number of categories.
            allPeriods = RelProUtilities.getAllPeriodNames(listData, listSubData);

            points = new ArrayList<>();
            for (int i = 0; i < allPeriods.length; i++) {
                points.add(new RmesXPoint(i, allPeriods[i]));
            }
        } catch (CalendarException ex) {
            // On CalendarException the error is only logged, and allPeriods and points stay null.
            Logger.getLogger(RelProAvailUsageChart.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    private void setDataset() {
        dataset = new DefaultCategoryDataset();
        for (int i = 0; i < allPeriods.length; i++) {
            setBars(i);
        }
        plot.setDataset(dataset);
    }

    private void getSubPeriodNames(List<HistoricPeriodData> listData) throws CalendarException {
        int totalPeriods = listData.size();
        subPeriodNames = new String[totalPeriods];
        for (int i = 0; i < totalPeriods; i++) {
            subPeriodNames[i] = listData.get(i).getName();
        }
    }

    /**
     * Maps a row to a fixed slot by its key: 2 for Disponibilidad, 1 for Utilizacion and 0 for
     * anything else (CM). Rows keep the order in which their keys were first added, so the index
     * alone is not enough. For example, if the first bean has usage equal to CM but below avail,
     * the rows come out as Utilizacion then Disponibilidad, and a later CM becomes row 2.
     */
    private int canonicalRow(int row) {
        Object key = dataset.getRowKey(row);
        if (Keys.Disponibilidad.equals(key)) {
            return 2;
        }
        return Keys.Utilizacion.equals(key) ? 1 : 0;
    }

    /**
     * Stacks one column as segments: CM, then usage minus CM, then avail minus usage. For example,
     * cm 0.5, usage 0.8 and avail 0.95 give dif1 0.3 and dif2 0.15, adding CM 0.5, Utilizacion 0.3
     * and Disponibilidad 0.15.
     */
    private void setBars(int index) {
        double avail = this.beans.get(index).avail;
        double usage = this.beans.get(index).usage;
        double cm = this.beans.get(index).coef;

        double dif2 = avail - usage;
        double dif1 = usage - cm;

        // When usage equals CM, this column gets no CM segment and usage is drawn whole: cm 0.7,
        // usage 0.7 and avail 0.9 give Utilizacion 0.7 and Disponibilidad about 0.2.
        if (dif1 == 0) {
            if (dif2 != 0) {
                // Skipped when avail equals usage, in which case the availability segment below
                // carries the whole height.
                dataset.addValue(usage, Keys.Utilizacion, points.get(index));
            }

            // Equal nonzero avail and usage draws a single segment of avail instead of a
            // zero-height bar.
            dataset.addValue((dif2 == 0 && avail != 0) ? avail : dif2, Keys.Disponibilidad, points.get(index));
            sameUsageCM = true;
        } else {
            // When avail equals CM, the CM segment is left out and sameAvailCM is set.
            if (avail != cm) {
                dataset.addValue(cm, Keys.Coeficiente_de_marcha, points.get(index));
            } else {
                sameAvailCM = true;
            }
            dataset.addValue(dif1, Keys.Utilizacion, points.get(index));

            // When avail equals usage, no availability segment is added for this column.
            if (dif2 != 0) {
                dataset.addValue((dif2 == 0) ? 1 : dif2, Keys.Disponibilidad, points.get(index));
            }
        }

    }

    /**
     * Builds a fixed legend of 10x10 squares, with one period entry and one subperiod entry per
     * series, in the colors the renderer uses.
     */
    private void setLegend() {
        String periodo, subperiodo;
        periodo = this.calendar.getTimeMetricName();
        subperiodo = this.calendar.getSubMetric().getName();

        LegendItemCollection ChartLegend = new LegendItemCollection();
        Shape shape = new Rectangle(10, 10);
        ChartLegend.add(new LegendItem(Keys.Disponibilidad + " (" + periodo + ")", null, null, null, shape, COLOR_AVAIL));
        ChartLegend.add(new LegendItem(Keys.Disponibilidad + " (" + subperiodo + ")", null, null, null, shape, COLOR_AVAILSUB));

        // A dataset with only availability stops after the two availability entries.
        if (dataset.getRowCount() == 1) {
            plot.setFixedLegendItems(ChartLegend);
            return;
        }

        // A single column with avail equal to CM is enough to drop the usage entries for the whole
        // chart, and a single column with usage equal to CM drops the CM entries.
        if (!this.sameAvailCM) {
            //Leyendas de Utilizacion
            ChartLegend.add(new LegendItem(Keys.Utilizacion + " (" + periodo + ")", null, null, null, shape, COLOR_USAGE));
            ChartLegend.add(new LegendItem(Keys.Utilizacion + " (" + subperiodo + ")", null, null, null, shape, COLOR_USAGESUB));
        }
        if (!this.sameUsageCM) {
            //Leyendas de CM
            ChartLegend.add(new LegendItem(Keys.Coeficiente_de_marcha + " (" + periodo + ")", null, null, null, shape, COLOR_CM));
            ChartLegend.add(new LegendItem(Keys.Coeficiente_de_marcha + " (" + subperiodo + ")", null, null, null, shape, COLOR_CMSUB));
        }
        plot.setFixedLegendItems(ChartLegend);
    }

    public JFreeChart getChart() {
        return chart;
    }
}
