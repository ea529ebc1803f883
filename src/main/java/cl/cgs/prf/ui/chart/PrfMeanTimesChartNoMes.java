package cl.cgs.prf.ui.chart;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCoreImpl.metric.intervalcut.IIntervalCutter;
import cl.cgs.rmes.ide.goals.Goal;
import cl.cgs.rmes.ide.reports.chart.MeanTimesAccContainer;
import cl.cgs.rmes.plugins.calculator.PluginCalculatorPeriodData;
import cl.cgs.rmes.plugins.calculator.PluginCalculatorPeriodManager;
import cl.cgs.rmes.plugins.calculator.PluginIndicator;
import cl.cgs.rmes.plugins.calculator.PluginPeriodValue;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.chart.UtilitiesChart;
import cl.cgs.rmes.utilities.components.jfree.utils.RmesXPoint;
import cl.cgs.rmes.utilities.date.DateFormatRmes;

import java.awt.Color;
import java.text.DecimalFormat;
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
import org.jfree.chart.plot.DatasetRenderingOrder;
import org.jfree.chart.renderer.category.LineAndShapeRenderer;
import org.jfree.data.category.CategoryDataset;
import org.jfree.data.category.DefaultCategoryDataset;
import org.jfree.text.TextBlockAnchor;
import org.jfree.ui.RectangleAnchor;

/**
 * Chart de tiempos promedios, en caso de no-meses.
 * 
 */
public class PrfMeanTimesChartNoMes {

    private JFreeChart chart;

    /**
     * Plugin data.
     */
    private PluginCalculatorPeriodData periodicData;

    /**
     * Lista de Subsistemas que participan en el grafico.
     */
    private List<Subsystem> listSs = new ArrayList<Subsystem>();

    /**
     * Dataset con los valores de tiempos promedios.
     */
    private CategoryDataset dataset;

    /**
     * Dataset con datos de la meta.
     */
    private CategoryDataset datasetGoals;

    private IInterval interval;

    /**
     * Cortador de intervalos.
     */
    private IIntervalCutter intervalCutter;

    private Goal goal;

    private String titleChart;

    /**
     * Lista de indicadores a graficar.
     */
    private List<Integer> listIndicators;

    /**
     * Map con los Subsistemas y datos acumulados.
     */
    private Map<Subsystem, MeanTimesAccContainer> mapSsToAcc = new HashMap<Subsystem, MeanTimesAccContainer>();

    /**
     * Determina si se dibujan los puntos en la grafica.
     */
    private boolean showPoints = false;

    private CategoryPlot plot;

    private LineAndShapeRenderer renderer;

    private List<RmesXPoint> points;

    /**
     * Crea chart de tiempos promedios.
     * 
     * @param periodicData
     * @param listSs
     * @param ic
     * @param goal
     * @param title
     * @param listIndicators
     * @param showPoints
     */
    public PrfMeanTimesChartNoMes(PluginCalculatorPeriodData periodicData,
            List<Subsystem> listSs, IIntervalCutter ic, Goal goal,
            String title, List<Integer> listIndicators, boolean showPoints) {

        this.periodicData = periodicData;
        this.listSs = listSs;
        this.showPoints = showPoints;

        this.intervalCutter = ic;
        // Only intervalCutter is dereferenced here, so a null cutter fails construction even
        // though the stored interval is never read again.
        this.interval = intervalCutter.getFullInterval();

        this.goal = goal;
        this.titleChart = title;
        this.listIndicators = listIndicators;

        initValues();
    }

    public JFreeChart getChart() {
        return chart;
    }

    public void initValues() {
        plot = new CategoryPlot();

        /*
         * Crear labels para el eje x.
         */
        points = new ArrayList<RmesXPoint>();
        IInterval[] intvArray = periodicData.getOrdererIntervalsArray();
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

        // asigna el angulo de muestra de los labels del eje X.
        domainAxis.setCategoryLabelPositions(CategoryLabelPositions.UP_45);

        // No space is inserted, so a title "MTTR" gives the axis label "MTTR[Hrs]".
        NumberAxis Rangeaxis = new NumberAxis(titleChart + "[Hrs]");

        plot.setDomainAxis(domainAxis);
        plot.setRangeAxis(Rangeaxis);

        dataset = createDataSet(listIndicators);

        renderer = new LineAndShapeRenderer();

        UtilitiesChart.setRendererLineSettingsDefault(dataset, renderer);

        renderer.setBaseItemLabelGenerator(new StandardCategoryItemLabelGenerator(
                "{2}", new DecimalFormat("#0.00")));

        // Only series 0 gets a fixed color: blue when the title is exactly "MTBF", red for any
        // other title.
        renderer.setSeriesPaint(0, (titleChart.equals("MTBF") ? Color.blue
                : Color.red));
        renderer.setSeriesItemLabelsVisible(0, true);
        plot.setRenderer(renderer);

        // FORWARD draws dataset 0 first, so the goal line at index 1 is painted on top of the mean
        // times.
        plot.setDatasetRenderingOrder(DatasetRenderingOrder.FORWARD);
        plot.setRangeGridlinePaint(new Color(142, 82, 136));
        plot.setBackgroundPaint(Color.white);

        plot.setDataset(0, dataset); // serie de tiempos promedios.

        // dibujar la meta.
        if (goal != null) {
            datasetGoals = createDatasetGoals();
            // createDatasetGoals never returns null, so this check always passes once goal is set.
            if (datasetGoals != null) {
                plot.setDataset(1, datasetGoals);
                LineAndShapeRenderer rendergoals = new LineAndShapeRenderer();
                UtilitiesChart.setRendererLineSettingsDefault(datasetGoals,
                        rendergoals);
                rendergoals.setSeriesPaint(0, Color.green);
                plot.setRenderer(1, rendergoals);
            }
        }
        /*
         * Crear chart.
         */
        chart = new JFreeChart(plot);
        chart.setTitle(titleChart);
        chart.setBackgroundPaint(Color.WHITE);
    }

    /**
     * Crea datasetGoals.
     * 
     * @return datasetGoals, dataset de la meta.
     */
    private DefaultCategoryDataset createDatasetGoals() {
        IInterval[] intvArray = periodicData.getOrdererIntervalsArray();
        PluginIndicator[] piArray = periodicData.getOrdererIndicatorsArray();

        /* Tomamos el primer indicador de los que fueron elegidos. */
        int indicatorNumber = listIndicators.get(0);
        PluginIndicator indicator = piArray[indicatorNumber];

        DefaultCategoryDataset set = new DefaultCategoryDataset();
        for (int i = 0; i < intvArray.length; i++) {
            double value = goal.getGoalValue(intvArray[i]);
            // Series name combines goal name and indicator name, so it cannot collide with the
            // subsystem-named series in dataset 0.
            set.addValue(value, Keys.get("Meta") + " - " + goal.getName() + " ("
                    + indicator.getName() + ")", points.get(i));
        }
        return set;
    }

    /**
     * @return Map de subsistemas a datos de promedios de tiempos.
     */
    public Map<Subsystem, MeanTimesAccContainer> getMapSsToAcc() {
        return mapSsToAcc;
    }

    /**
     * @param listIndicators
     * @return (DefaultCategoryDataset) dataset de tiempos promedios.
     */
    private DefaultCategoryDataset createDataSet(List<Integer> listIndicators) {
        PluginIndicator[] piArray = periodicData.getOrdererIndicatorsArray();
        IInterval[] intvArray = periodicData.getOrdererIntervalsArray();
        Map<Subsystem, PluginCalculatorPeriodManager> ssToPcpm = periodicData
                .getSubsystemToDataMap();

        /* Dataset de tiempos promedios (MTBF o MTTR). */
        DefaultCategoryDataset mttdataset = new DefaultCategoryDataset();

        /* Por cada indicador. */
        for (int indicator : listIndicators) {
            PluginIndicator pi = piArray[indicator];

            /* Por cada Subsystem/indicador. */
            for (Subsystem ss : listSs) {
                PluginCalculatorPeriodManager pcpm = ssToPcpm.get(ss);
                // The same integer picks both the PluginIndicator from the array and the period
                // value from the manager, so both must share one indexing; a subsystem missing
                // from the data map gives null here.
                PluginPeriodValue ppv = pcpm.get(indicator);

                // The container is reused across indicators, so after all loops each subsystem
                // holds one accumulated value per chosen indicator.
                MeanTimesAccContainer accContainer = mapSsToAcc.get(ss);
                if (accContainer == null) {
                    accContainer = new MeanTimesAccContainer();
                }
                accContainer.setValue(indicator, ppv.getAcumValue());

                /* Por cada intervalo. */
                for (int intvIndex = 0; intvIndex < intvArray.length; intvIndex++) {

                    // Series key is the subsystem name, plus the indicator name when two or more
                    // indicators are chosen, so each indicator keeps its own series.
                    double value = ppv.getData(intvIndex);

                    String seriesKey = listIndicators.size() > 1 ? ss.getName()
                            + " (" + pi.getName() + ")" : ss.getName();
                    mttdataset.addValue(value, seriesKey,
                            points.get(intvIndex));
                }
                mapSsToAcc.put(ss, accContainer);
            }
        }
        return mttdataset;
    }
}
