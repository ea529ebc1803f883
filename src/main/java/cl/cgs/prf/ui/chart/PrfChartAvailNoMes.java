/*
 * Builds a JFreeChart line chart of per-interval percentages for a list of subsystems. The
 * constructor stores its inputs and calls initValues, which turns the ordered intervals into
 * x-axis category points, sets up the axes, and then calls addDatasets. When there is no goal,
 * addDatasets plots availability (indicator 0) and, if plotUsage is set, usage (indicator 1). When
 * a goal is given, it plots only the goal line. The availability and usage builders also record
 * accumulated values per subsystem in mapSsToData, so usage must be built after availability.
 */
package cl.cgs.prf.ui.chart;

import cl.cgs.prf.model.PrfAccContainer;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCoreImpl.metric.intervalcut.IIntervalCutter;
import cl.cgs.rmes.ide.goals.Goal;
import cl.cgs.rmes.plugins.calculator.PluginCalculatorPeriodData;
import cl.cgs.rmes.plugins.calculator.PluginIndicator;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.chart.UtilitiesChart;
import cl.cgs.rmes.utilities.components.jfree.utils.RmesXPoint;
import cl.cgs.rmes.utilities.date.DateFormatRmes;

import java.awt.Color;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jfree.chart.JFreeChart;
import org.jfree.chart.axis.CategoryAxis;
import org.jfree.chart.axis.CategoryLabelPosition;
import org.jfree.chart.axis.CategoryLabelPositions;
import org.jfree.chart.axis.NumberAxis;
import org.jfree.chart.labels.StandardCategoryItemLabelGenerator;
import org.jfree.chart.plot.CategoryPlot;
import org.jfree.chart.renderer.category.LineAndShapeRenderer;
import org.jfree.chart.title.TextTitle;
import org.jfree.data.category.DefaultCategoryDataset;
import org.jfree.text.TextBlockAnchor;
import org.jfree.ui.RectangleAnchor;

/**
 * Chart de disponibilidad, uso, y meta para caso de no-meses.
 * 
 */
public class PrfChartAvailNoMes {

    /**
     * Built once in the constructor and returned as is by getChart.
     */
    private JFreeChart chart;

    private PluginCalculatorPeriodData pluginData;

    /**
     * Replaced by the constructor argument; its size chooses the subtitle.
     */
    private List<Subsystem> listSs = new ArrayList<Subsystem>();

    private boolean useLogoBg = true;

    /**
     * Cortador de intervalos.
     */
    private IIntervalCutter intervalCutter;

    /**
     * Map con los Subsistemas y datos acumulados.
     */
    private Map<Subsystem, PrfAccContainer> mapSsToData = new HashMap<Subsystem, PrfAccContainer>();

    /**
     * When not null, the chart shows only the goal line, with no availability or usage series.
     */
    private Goal goal;

    /**
     * Only takes effect when goal is null: it adds the usage series and changes the axis title.
     */
    private boolean plotUsage = false;

    private String titleChart;

    /**
     * Created first in initValues, because the dataset builders attach their datasets to it.
     */
    private CategoryPlot plot;

    private LineAndShapeRenderer renderer;

    /**
     * Each dataset stays null when its branch in addDatasets is not taken, for example
     * datasetAvail when a goal is set.
     */
    private DefaultCategoryDataset datasetAvail;

    private DefaultCategoryDataset datasetUsage;

    private DefaultCategoryDataset datasetGoals;

    /**
     * One category key per interval, with index i matching intvArray[i]; every dataset value is
     * keyed by these objects.
     */
    private List<RmesXPoint> points;

    /**
     * Crea Chart para disponibilidad, utilizacion, etc.
     * 
     * @param pluginData
     * @param listSs
     * @param ic
     *            Cortador de intervalos.
     * @param goal
     * @param plotUsage
     * @param title
     */
    public PrfChartAvailNoMes(PluginCalculatorPeriodData pluginData,
            List<Subsystem> listSs, IIntervalCutter ic, Goal goal,
            boolean plotUsage, String title) {
        this.pluginData = pluginData;
        this.listSs = listSs;
        this.intervalCutter = ic;
        this.goal = goal;
        this.plotUsage = plotUsage;
        this.titleChart = title;
        // Runs last, because it reads every field assigned above.
        initValues();
    }

    public JFreeChart getChart() {
        return chart;
    }

    private void initValues() {
        plot = new CategoryPlot();
        /*
         * Crear labels para el eje x.
         */

        points = new ArrayList<RmesXPoint>();
        // The dataset builders read the same ordered array, so point i always lines up with
        // interval i; an empty array gives a chart with no categories.
        IInterval[] intvArray = pluginData.getOrdererIntervalsArray();
        for (int i = 0; i < intvArray.length; i++) {
            String intervalStr = DateFormatRmes.getInstance()
                    .formatIntervalOnlyDateFormatB(intvArray[i]);
            points.add(new RmesXPoint(i, intervalStr));
        }

        CategoryAxis domainAxis = new CategoryAxis();
        CategoryLabelPosition pos = new CategoryLabelPosition(
                RectangleAnchor.CENTER, TextBlockAnchor.BOTTOM_CENTER);
        CategoryLabelPositions catpos = CategoryLabelPositions
                .replaceBottomPosition(CategoryLabelPositions.STANDARD, pos);
        domainAxis.setCategoryLabelPositions(catpos);

        // Rotates the category labels 45 degrees upward so that long interval date labels can fit
        // along the x axis.
        domainAxis.setCategoryLabelPositions(CategoryLabelPositions.UP_45);

        plot.setDomainAxis(domainAxis);

        String title;
        if (plotUsage)
            title = Utilities.getString("Disponibilidad/Utilizacion");
        else
            title = Utilities.getString("Disponibilidad");
        // The looked-up title text gets " [%]" appended as the unit.
        title = title + " [%]";

        NumberAxis rangeAxis = new NumberAxis(title);
        // Percent formatting means a fractional value such as 0.95 is labeled 95%.
        rangeAxis.setNumberFormatOverride(NumberFormat.getPercentInstance());

        plot.setRangeAxis(rangeAxis);

        // Must run after points and plot exist and before the JFreeChart is created around the
        // plot.
        addDatasets();

        plot.setBackgroundPaint(Color.white);

        /* Crear chart. */
        chart = new JFreeChart(plot);
        chart.setTitle(titleChart);

        String subtitle;
        // With exactly one subsystem its name is the subtitle; zero or several subsystems fall to
        // the generic text.
        if (listSs.size() == 1) {
            subtitle = listSs.get(0).getName();
        } else {
            subtitle = Utilities.getString("Seleccion_de_multiples_equipos");
        }
        chart.addSubtitle(new TextTitle(subtitle));

        chart.setBackgroundPaint(Color.WHITE);

    }

    /**
     * index tracks the dataset and renderer slot: availability goes to 0 and usage to 1, while the
     * goal branch uses 0 because index is still 0 there.
     */
    private void addDatasets() {
        // creacion del dataset y renders
        int index = 0;

        /*
         * Series de disponibilidad o utilizacion. (si goal == null) la data
         * viene del plugin calculator. sino, la data es una linea con el
         * valor de la meta.
         */
        if (goal == null) {

            // Fills datasetAvail, attaches it to slot 0 and creates a container for each subsystem
            // in mapSsToData.
            createDataSetDisponibilidad();

            LineAndShapeRenderer renderAvail = new LineAndShapeRenderer();

            UtilitiesChart.setRendererLineSettingsDefault(datasetAvail,
                    renderAvail);

            // "{2}" labels each point with its value, so 0.9534 is shown as 95.34%.
            renderAvail
                    .setBaseItemLabelGenerator(new StandardCategoryItemLabelGenerator(
                            "{2}", new DecimalFormat("#0.00%")));
            // Only series 0, the first subsystem, gets an explicit color here.
            renderAvail.setSeriesPaint(0, Color.red);
            plot.setRenderer(index, renderAvail);
            index++;

            /*
             * Agregar serie de utilizacion (si corresponde)
             */
            if (plotUsage) {
                // Reads the containers that the availability pass stored, so it must follow
                // createDataSetDisponibilidad.
                createDataSetUtilizacion();
                LineAndShapeRenderer renderUsage = new LineAndShapeRenderer();
                UtilitiesChart.setRendererLineSettingsDefault(datasetUsage,
                        renderUsage);
                renderUsage
                        .setBaseItemLabelGenerator(new StandardCategoryItemLabelGenerator(
                                "{2}", new DecimalFormat("#0.00%")));
                renderUsage.setSeriesItemLabelsVisible(0, true);
                renderUsage.setSeriesPaint(0, Color.blue);
                plot.setRenderer(index, renderUsage);
                index++;
            }
        } else {
            /*
             * Agregar serie de meta. Habilitar renderer de meta.
             */
            createDatasetGoals(index);
            LineAndShapeRenderer renderGoal = new LineAndShapeRenderer();
            UtilitiesChart.setRendererLineSettingsDefault(datasetGoals,
                    renderGoal);
            renderGoal
                    .setBaseItemLabelGenerator(new StandardCategoryItemLabelGenerator(
                            "{2}", new DecimalFormat("#0.00%")));
            renderGoal.setSeriesItemLabelsVisible(0, true);
            renderGoal.setSeriesPaint(0, Color.green);
            // Goal line in slot 0, the same slot that availability uses in the other branch.
            plot.setRenderer(index, renderGoal);
        }

    }

    /**
     * @return Map de subsystemas a datos acumulados.
     */
    public Map<Subsystem, PrfAccContainer> getMapSsToData() {
        // Filled during construction; it stays empty when a goal was given, since no availability
        // or usage is built.
        return mapSsToData;
    }

    /**
     * Crea dataset para el calculo de disponibilidad.
     */
    private void createDataSetDisponibilidad() {
        PluginIndicator[] piArray = pluginData.getOrdererIndicatorsArray();
        IInterval[] intvArray = pluginData.getOrdererIntervalsArray();

        // Availability is taken as the first ordered indicator; an empty indicator array would
        // throw here.
        PluginIndicator pindicator = piArray[0];

        datasetAvail = new DefaultCategoryDataset();

        for (Subsystem ss : listSs) {
            for (int i = 0; i < intvArray.length; i++) {
                // The series key is the subsystem name plus the looked-up "(A)" text, so each
                // subsystem forms its own series across all intervals.
                double value = pluginData.getValue(ss, pindicator, intvArray[i]);
                datasetAvail.addValue(value, ss.getName() + " "
                        + Utilities.getString("(A)"), points.get(i));
            }
            // A fresh container per subsystem replaces any earlier entry and holds the accumulated
            // availability.
            PrfAccContainer dataAcc = new PrfAccContainer();
            dataAcc.setAccAvail(pluginData.getAcumValue(ss, pindicator));
            mapSsToData.put(ss, dataAcc);
            // Attaches the same dataset to slot 0 on each pass; with an empty subsystem list it is
            // never attached.
            plot.setDataset(0, datasetAvail);
        }
    }

    /**
     * Crea dataset para el calculo de utilizacion.
     */
    private void createDataSetUtilizacion() {
        PluginIndicator[] piArray = pluginData.getOrdererIndicatorsArray();
        IInterval[] intvArray = pluginData.getOrdererIntervalsArray();

        // Usage is the second ordered indicator, so at least two indicators are required.
        PluginIndicator pindicator = piArray[1];

        datasetUsage = new DefaultCategoryDataset();

        for (Subsystem ss : listSs) {
            for (int i = 0; i < intvArray.length; i++) {
                double value = pluginData.getValue(ss, pindicator, intvArray[i]);
                datasetUsage.addValue(value, ss.getName() + " "
                        + Utilities.getString("(U)"), points.get(i));
            }
            // This container came from the availability pass; without that pass it would be null
            // and setAccUsage would fail.
            PrfAccContainer dataAcc = mapSsToData.get(ss);
            dataAcc.setAccUsage(pluginData.getAcumValue(ss, pindicator));
            mapSsToData.put(ss, dataAcc);
            plot.setDataset(1, datasetUsage);
        }
    }

    /**
     * Crea datasetGoals.
     * 
     * @param indexPlot
     */
    private void createDatasetGoals(int indexPlot) {
        IInterval[] intvArray = pluginData.getOrdererIntervalsArray();

        datasetGoals = new DefaultCategoryDataset();

        for (int i = 0; i < intvArray.length; i++) {
            // The goal may give a different value per interval, so the line is built point by
            // point rather than as a constant.
            double value = goal.getGoalValue(intvArray[i]);
            datasetGoals.addValue(value, Keys.get("Meta") + " - "
                    + goal.getName() + " (A)", points.get(i));
        }

        // addDatasets passes 0 here, so the goal dataset takes the slot that its renderer uses.
        plot.setDataset(indexPlot, datasetGoals);
    }
}
