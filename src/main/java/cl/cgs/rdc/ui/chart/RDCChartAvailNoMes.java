/*
 * Builds a JFreeChart category chart of one subsystem's availability per period, with an optional
 * usage line and optional goal lines for availability and usage. The constructor reads the ordered
 * intervals from the input data's period data and turns each one into an RmesXPoint category keyed
 * by its position and start date. It then adds the datasets to the plot one after another. The bar
 * dataset always takes index 0, and each optional line takes the next free index, so the colours
 * chosen from that index shift with whichever lines are enabled. Every dataset uses the same point
 * list as column keys, matched to the data by position, so all series share the x axis.
 */
package cl.cgs.rdc.ui.chart;

import cl.cgs.rdc.gui.RDCContext;
import cl.cgs.rdc.gui.RDCInputData;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCoreImpl.metric.intervalcut.IIntervalCutter;
import cl.cgs.rmes.ide.chartThemes.color.MesColorFactory;
import cl.cgs.rmes.ide.goals.Goal;
import cl.cgs.rmes.main.core.Flavor;
import cl.cgs.rmes.main.core.MainConfig;
import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;
import cl.cgs.rmes.plugins.calculator.PluginCalculatorPeriodData;
import cl.cgs.rmes.plugins.calculator.PluginIndicator;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.RmesNumberFormat;
import cl.cgs.rmes.utilities.TitleGetter;
import cl.cgs.rmes.utilities.chart.UtilitiesChart;
import cl.cgs.rmes.utilities.components.jfree.utils.RmesXPoint;
import cl.cgs.rmes.utilities.date.DateFormatRmes;

import java.awt.BasicStroke;
import java.awt.Color;
import java.util.ArrayList;
import java.util.List;

import org.jfree.chart.JFreeChart;
import org.jfree.chart.axis.CategoryAxis;
import org.jfree.chart.axis.CategoryLabelPosition;
import org.jfree.chart.axis.CategoryLabelPositions;
import org.jfree.chart.axis.NumberAxis;
import org.jfree.chart.labels.ItemLabelAnchor;
import org.jfree.chart.labels.ItemLabelPosition;
import org.jfree.chart.labels.StandardCategoryItemLabelGenerator;
import org.jfree.chart.plot.CategoryPlot;
import org.jfree.chart.plot.DatasetRenderingOrder;
import org.jfree.chart.renderer.category.BarRenderer;
import org.jfree.chart.renderer.category.LineAndShapeRenderer;
import org.jfree.chart.renderer.category.StandardBarPainter;
import org.jfree.data.category.DefaultCategoryDataset;
import org.jfree.text.TextBlockAnchor;
import org.jfree.ui.RectangleAnchor;
import org.jfree.ui.TextAnchor;

public class RDCChartAvailNoMes {
    private static final PluginLogger LOG = PluginServices.getLogger(RDCChartAvailNoMes.class);
    private final Subsystem ss;
    private final String title;
    private final RDCContext context;
    private final RDCInputData rid;
    private final boolean plotGoals;
    private final boolean plotUsage;
    private JFreeChart chart;
    private CategoryPlot plot;
    /**
     * One category per interval in intvArray order; every dataset looks up its column key here by
     * position, so values from different sources line up on the same date.
     */
    private List<RmesXPoint> points;
    private IInterval[] intvArray;

    public RDCChartAvailNoMes(String title, Subsystem SelectedSs, boolean plotUsage, RDCContext context, boolean plotGoals) {
        this.ss = SelectedSs;
        this.title = title;
        this.plotUsage = plotUsage;
        this.context = context;
        rid = context.getRid();
        this.plotGoals = plotGoals;
        initValues();
    }

    private void initValues() {
        this.points = new ArrayList<>();
        // Interval i becomes point i, labelled with its start date only.
        intvArray = rid.getPluginDataHistAuue().getOrdererIntervalsArray();
        for (int i = 0; i < intvArray.length; i++) {
            RmesXPoint point = new RmesXPoint(i, DateFormatRmes.getInstance().formatOnlyDateFormatB(intvArray[i].getFromAsDate()));
            points.add(point);
        }
        plot = new CategoryPlot();
        CategoryAxis domainAxis = new CategoryAxis(Keys.Fecha);
        // Replaces only the bottom label position of the standard set, then the labels are turned
        // 45 degrees.
        CategoryLabelPosition pos = new CategoryLabelPosition(RectangleAnchor.CENTER, TextBlockAnchor.BOTTOM_CENTER);
        CategoryLabelPositions catpos = CategoryLabelPositions.replaceBottomPosition(CategoryLabelPositions.STANDARD, pos);
        domainAxis.setCategoryLabelPositions(catpos);
        UtilitiesChart.spinDomainAxisLabels(domainAxis, 45.0);
        // The range axis label is the title followed by the percent key.
        NumberAxis rangeAvailUsageAxis = UtilitiesChart.createNumberAxis(title + " " + Keys.get("[%]"), true, 0);
        //BAR            
        plot.setDomainAxis(domainAxis);
        plot.setRangeAxis(rangeAvailUsageAxis);

        // Next free dataset/renderer index on the plot; it is bumped after each dataset added, so
        // optional series take consecutive slots with no gaps.
        int i = 0;

        DefaultCategoryDataset datasetAvail = createDatasetDisponibilidad(ss, rid);
        plot.setDataset(i, datasetAvail);
        BarRenderer barRenderer = new BarRenderer();

        // "{2}" prints each bar's value through the percent format with two decimals.
        barRenderer.setBaseItemLabelGenerator(new StandardCategoryItemLabelGenerator("{2}", RmesNumberFormat.getPercentualDecimalFormat(2)));
        barRenderer.setSeriesItemLabelsVisible(0, true);
        barRenderer.setMaximumBarWidth(0.1);
        barRenderer.setShadowVisible(false);
        barRenderer.setAutoPopulateSeriesShape(false);
        barRenderer.setBarPainter(new StandardBarPainter());
        barRenderer.setSeriesPaint(0, MesColorFactory.getMesColor(0));
        barRenderer.setBaseItemLabelsVisible(Boolean.TRUE);
        // bar labels drawn vertically above each bar
        ItemLabelPosition ilp = new ItemLabelPosition(ItemLabelAnchor.OUTSIDE12, TextAnchor.CENTER_LEFT, TextAnchor.CENTER_LEFT, -Math.PI / 2);
        barRenderer.setBasePositiveItemLabelPosition(ilp);
        plot.setRenderer(i, barRenderer);
        i++;
        if (plotUsage) {
            DefaultCategoryDataset datasetUsage = createDataSetUtilizacion(ss, rid);
            LineAndShapeRenderer usageRenderer = new LineAndShapeRenderer(true, false);
            // With usage enabled i is 1 here, so the usage line normally takes colour 2; on the
            // Escondida or Coloso flavour it takes colour 7 instead.
            final int indexColor = !MainConfig.getInstance().getActualFlavor().isEscondida() && !MainConfig.getInstance().getActualFlavor().isColoso() ? i + 1 : 7;
            usageRenderer.setSeriesPaint(0, MesColorFactory.getMesColor(indexColor));
            usageRenderer.setBaseItemLabelGenerator(new StandardCategoryItemLabelGenerator("{2}", RmesNumberFormat.getPercentualDecimalFormat(2)));
            usageRenderer.setSeriesStroke(0, new BasicStroke(2.0f));
            plot.setDataset(i, datasetUsage);
            plot.setRenderer(i, usageRenderer);
            i++;
        }
        // Goal lines are drawn only when requested and the context holds a systemic availability
        // goal.
        if (plotGoals && context.getGoalAvailSys() != null) {
            DefaultCategoryDataset datasetGoalsAvail = createDatasetGoalsAvail(rid);
            if (datasetGoalsAvail != null) {
                //avail goals dataset
                LineAndShapeRenderer goalAvailRenderer = new LineAndShapeRenderer(true, false);
                // With usage shown, i is 2 here, giving colour 3; without usage, i is 1, giving
                // colour 2. The Coloso flavour always uses the factory's blue.
                final Color avGoalColor = MainConfig.getInstance().getActualFlavor().isColoso() ? MesColorFactory.getBlueColor() : MesColorFactory.getMesColor(i + 1);
                goalAvailRenderer.setSeriesPaint(0, avGoalColor);
                goalAvailRenderer.setBaseItemLabelGenerator(new StandardCategoryItemLabelGenerator("{2}", RmesNumberFormat.getPercentualDecimalFormat(2)));
                goalAvailRenderer.setSeriesStroke(0, new BasicStroke(2.0f));
                plot.setDataset(i, datasetGoalsAvail);
                plot.setRenderer(i, goalAvailRenderer);
                i++;
            }
        }
        if (plotGoals && context.getGoalEffUsageSys() != null) {
            //GOAL USAGE                    
            DefaultCategoryDataset datasetGoalsUsage = createDatasetGoalsUsage(rid);
            if (datasetGoalsUsage != null) {
                LineAndShapeRenderer goalUsageRenderer = new LineAndShapeRenderer(true, false);
                // Last optional series, so i is not incremented after it; with every option on it
                // sits at index 3 with colour 4, or a fixed green on Coloso.
                goalUsageRenderer.setSeriesPaint(0, MainConfig.getInstance().getActualFlavor().isColoso() ? new Color(0, 151, 3) : MesColorFactory.getMesColor(i + 1));
                goalUsageRenderer.setSeriesStroke(0, new BasicStroke(2.0f));
                plot.setDataset(i, datasetGoalsUsage);
                plot.setRenderer(i, goalUsageRenderer);
            }
        }

        // FORWARD draws index 0 first, so the bars go underneath and every line is painted over
        // them.
        plot.setDatasetRenderingOrder(DatasetRenderingOrder.FORWARD);
        chart = new JFreeChart(plot);
        chart.setTitle(title);
        chart.setBackgroundPaint(Color.WHITE);
        // Runs after the datasets are set, so the axis range already fits the data; stretching the
        // top by 10.8% leaves room for the vertical labels above the bars, e.g. an upper bound of
        // 100 becomes 110.8.
        rangeAvailUsageAxis.setUpperBound(rangeAvailUsageAxis.getUpperBound() * 1.108);
    }

    /**
     * Gets chart
     *
     * @return chart
     */
    public JFreeChart getChart() {
        return chart;
    }

    /**
     * Creates DATASET disponibilidad
     *
     * @param ss        Ss seleccionado.
     * @param rid       Datos de entrada (InputData).
     * @return dataset como Bar o como linea.
     */
    private DefaultCategoryDataset createDatasetDisponibilidad(Subsystem ss, RDCInputData rid) {
        PluginCalculatorPeriodData pluginData = rid.getPluginDataHistAuue();
        PluginIndicator[] ordererIndicators = pluginData.getOrdererIndicatorsArray();
        int i = 0;
        // Availability is always read from the first indicator in the period data's ordered
        // indicator array.
        PluginIndicator pindicator = ordererIndicators[i];
        DefaultCategoryDataset datasetAvail = new DefaultCategoryDataset();
        i = 0;
        Double value;
        for (IInterval intrval : intvArray) {
            value = pluginData.getValue(ss, pindicator, intrval);
            // Series key is the subsystem name plus the "(A)" key; the column key is the point at
            // the same position as the interval.
            datasetAvail.addValue(value, ss.getName() + " " + Keys.get("(A)"), points.get(i));
            i++;
        }
        return datasetAvail;
    }

    private DefaultCategoryDataset createDataSetUtilizacion(Subsystem ss, RDCInputData rid) {
        PluginCalculatorPeriodData pluginData = rid.getPluginDataHistAuue();
        PluginIndicator[] ordererIndicators = pluginData.getOrdererIndicatorsArray();
        int i;
        PluginIndicator pindicator = null;
        String symbol;
        // The Toquepala flavour plots plain usage (ordered indicator 1); every other flavour plots
        // effective usage (indicator 2) with a matching series suffix.
        if (MainConfig.getInstance().getActualFlavor() == Flavor.Toquepala) {
            i = 1;
            pindicator = ordererIndicators[i];//U
            symbol = ss.getName() + Keys.get("(U)");
        } else {
            i = 2;
            pindicator = ordererIndicators[i];//UE
            symbol = ss.getName() + Keys.get("(UE)");
        }
        DefaultCategoryDataset datasetUsage = new DefaultCategoryDataset();
        // i was only used to choose the indicator; it is reset here to walk points alongside the
        // intervals.
        i = 0;
        double value;
        for (IInterval intrval : intvArray) {
            value = pluginData.getValue(ss, pindicator, intrval);
            datasetUsage.addValue(value, symbol, points.get(i));
            i++;
        }
        return datasetUsage;
    }

    /**
     * Creates Goals Avail for LINE CHART.
     *
     * @param rid       Datos de entrada (InputData).
     * @return dataset con Meta aplicada.
     */
    private DefaultCategoryDataset createDatasetGoalsAvail(RDCInputData rid) {
        Goal goalAvailSystemic = context.getGoalAvailSys();
        IIntervalCutter ic = context.getIntervalCutter();
        DefaultCategoryDataset datasetGoals = new DefaultCategoryDataset();
        int i = 0;
        double value;
        // Walks the context's interval cutter, not intvArray, and pairs its intervals with points
        // by position, so the cutter must yield no more intervals than the period data has points.
        for (IInterval intrval : ic.getIntervalList()) {
            // The goal's value for that interval becomes one point of a single "(M)" series.
            value = goalAvailSystemic.getGoalValue(intrval);
            datasetGoals.addValue(value, TitleGetter.getShortName("A") + " (M)", points.get(i));
            i++;
        }

        return datasetGoals;
    }

    /**
     * Creates Goals usage, para LINE CHART.
     *
     * @param rid       Datos de entrada (InputData).
     * @return dataset con Meta aplicada.
     */
    private DefaultCategoryDataset createDatasetGoalsUsage(RDCInputData rid) {
        Goal goalUsageSystemic = context.getGoalEffUsageSys();
        IIntervalCutter ic = context.getIntervalCutter();
        DefaultCategoryDataset datasetGoals = new DefaultCategoryDataset();
        int i = 0;
        double value;
        for (IInterval intrval : ic.getIntervalList()) {
            value = goalUsageSystemic.getGoalValue(intrval);
            String symbol;
            // Same flavour rule as the usage dataset: the Toquepala flavour labels the goal as U,
            // all other flavours as UE.
            if (MainConfig.getInstance().getActualFlavor() == Flavor.Toquepala) {
                symbol = TitleGetter.getShortName("U") + " (M)";
            } else {
                symbol = TitleGetter.getShortName("UE") + " (M)";
            }
            datasetGoals.addValue(value, symbol, points.get(i));
            i++;
        }
        return datasetGoals;
    }
}
