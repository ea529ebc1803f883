/*
 * Builds a one-series line chart of availability per period for a single subsystem. The boolean
 * chosen at construction decides whether periods and values come from the critical-equipment lists
 * or the bad-actor lists of the context. initValues first makes one date-labelled category per
 * period, then sets up the axes, fills the dataset, and finally adds the renderer and titles.
 * Callers only read the finished chart through getChart.
 */
package cl.cgs.relpro.ui.optionalReports;

import cl.cgs.relpro.model.RelProContext;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.ide.common.calendar.HistoricPeriodData;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.RmesNumberFormat;
import cl.cgs.rmes.utilities.chart.UtilitiesChart;
import cl.cgs.rmes.utilities.components.jfree.utils.RmesXPoint;
import cl.cgs.rmes.utilities.date.DateFormatRmes;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;

import org.jfree.chart.JFreeChart;
import org.jfree.chart.axis.CategoryAxis;
import org.jfree.chart.axis.NumberAxis;
import org.jfree.chart.labels.StandardCategoryItemLabelGenerator;
import org.jfree.chart.plot.CategoryPlot;
import org.jfree.chart.renderer.category.LineAndShapeRenderer;
import org.jfree.chart.title.TextTitle;
import org.jfree.data.category.DefaultCategoryDataset;

public class RelProOptionalAvailChart {

    private final RelProContext context;
    private JFreeChart chart;
    private CategoryPlot plot;
    /**
     * Filled once by setDatasetAvail and shared as dataset 0 of the plot.
     */
    private DefaultCategoryDataset dataset = new DefaultCategoryDataset();
    /**
     * One category per period, keyed by its position i, so value i of the data list lands on
     * period i.
     */
    private List<RmesXPoint> points;
    private List<HistoricPeriodData> intervals;
    private Subsystem ss;
    private boolean isCritEquip;

    public RelProOptionalAvailChart(RelProContext context, Subsystem ssSelected, boolean isCritEquip) {
        this.context = context;

        // Periods and data must come from the same mode, because setDatasetAvail pairs them by
        // index.
        intervals = isCritEquip ? context.getPeriodsMeanTimesCritEquip() : context.getPeriodsMeanTimesBadActors();
        ss = ssSelected;
        this.isCritEquip = isCritEquip;

        initValues();
    }

    /**
     * Points must exist before setDatasetAvail runs, since each value is placed on points.get(i).
     */
    private void initValues() {
        plot = new CategoryPlot();

        points = new ArrayList<RmesXPoint>();
        for (int i = 0; i < intervals.size(); i++) {
            // Rótulo solo con fecha
            RmesXPoint point =
                new RmesXPoint(i,
                               DateFormatRmes.getInstance().formatIntervalOnlyDateFormatB(intervals.get(i).getInterval()));
            points.add(point);
        }

        CategoryAxis domainAxis = UtilitiesChart.createDomainAxisCategory(Keys.Fecha);
        UtilitiesChart.spinDomainAxisLabels(domainAxis, 25);

        NumberAxis rangeAxis = UtilitiesChart.createNumberAxis(Keys.Disponibilidad + " " + Keys.get("[%]"), true, 2);

        plot.setDomainAxis(domainAxis);
        plot.setRangeAxis(rangeAxis);

        setDatasetAvail();

        LineAndShapeRenderer renderAvail = new LineAndShapeRenderer();
        UtilitiesChart.setRendererLineSettingsDefault(dataset, renderAvail);
        // The "{2}" pattern labels each item with its value, formatted as a percentage with two
        // decimals.
        renderAvail.setBaseItemLabelGenerator(new StandardCategoryItemLabelGenerator("{2}",
                                                                                     RmesNumberFormat.getPercentualDecimalFormat(2)));
        // Series 0 is the only series, as setDatasetAvail puts every value under one key.
        renderAvail.setSeriesPaint(0, Color.red);

        plot.setRenderer(0, renderAvail);
        chart = new JFreeChart(plot);
        chart.setTitle(Keys.Disponibilidad);
        chart.addSubtitle(new TextTitle(ss.getName()));
        chart.setBackgroundPaint(Color.WHITE);
    }

    /**
     * The subsystem must have an entry in the chosen map, and that list may have no more entries
     * than there are periods. For example, three periods and three beans give three points, one
     * per period.
     */
    private void setDatasetAvail() {
        List<RelProOptionalIndicatorsBean> availList;
        availList = isCritEquip ? context.getData().getDataCritEquip().get(ss) : context.getData().getDataBadActors().get(ss);

        for (int i = 0; i < availList.size(); i++) {
            Double value = availList.get(i).getAvail();
            // The series key is the subsystem name followed by the "(A)" label. A null
            // availability is stored as a missing value for that period.
            dataset.addValue(value, ss.getName() + " " + Keys.get("(A)"), points.get(i));
        }

        plot.setDataset(0, dataset);
    }

    public JFreeChart getChart() {
        return chart;
    }
}
