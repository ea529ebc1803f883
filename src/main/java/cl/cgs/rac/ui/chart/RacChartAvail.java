/*
 * Builds a line chart of one subsystem's values per ordered interval, taken from the context's
 * historic plugin data, and can add a second series and a goal series. The constructor stores its
 * inputs and then calls initChart. initChart fills intvArray and points first, and both dataset
 * builders read those two fields, so that order is required. Each dataset gets its own index and
 * renderer on one shared CategoryPlot, and getChart hands out the finished chart.
 */
package cl.cgs.rac.ui.chart;

import cl.cgs.rac.ui.RacContext;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCoreImpl.metric.intervalcut.IIntervalCutter;
import cl.cgs.rmes.ide.goals.Goal;
import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;
import cl.cgs.rmes.plugins.calculator.PluginCalculatorPeriodData;
import cl.cgs.rmes.plugins.calculator.PluginIndicator;
import cl.cgs.rmes.resources.Utilities;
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
import org.jfree.data.category.DefaultCategoryDataset;

public class RacChartAvail {
	private static final PluginLogger log = PluginServices
			.getLogger(RacChartAvail.class);

	/**
	 * Set once by initChart during construction; getChart returns it as is.
	 */
	private JFreeChart chart;
	private CategoryPlot plot;
	private final String title;
	private final Subsystem ss;
	private final RacContext context;
	private final boolean plotUsage;
	private final boolean plotGoals;
	/**
	 * Kept parallel to intvArray: points.get(i) is the x-axis category for intvArray[i], and the
	 * dataset builders rely on that pairing.
	 */
	private List<RmesXPoint> points;
	private IInterval[] intvArray;

	public RacChartAvail(Subsystem ss, String title, boolean plotUsage,
			RacContext context, boolean plotGoals) {
		this.title = title;
		this.ss = ss;
		this.context = context;
		this.plotUsage = plotUsage;
		this.plotGoals = plotGoals;

		initChart();
	}

	private void initChart() {
		plot = new CategoryPlot();

		// one category point per ordered interval
		points = new ArrayList<RmesXPoint>();
		// The order of this array sets the left-to-right order of the categories on the domain
		// axis.
		intvArray = context.getPluginDataHistAuue()
				.getOrdererIntervalsArray();
		for (int i = 0; i < intvArray.length; i++) {
			RmesXPoint point = new RmesXPoint(i,
					DateFormatRmes.getInstance()
							.formatIntervalOnlyDateFormatB(intvArray[i]));
			points.add(point);
		}

		CategoryAxis domainAxis = UtilitiesChart
				.createDomainAxisCategory(Keys.Fecha);
		UtilitiesChart.spinDomainAxisLabels(domainAxis, 25);
		final NumberAxis rangeAxis = UtilitiesChart.createNumberAxis(title
				+ " " + Keys.get("[%]"), true, 0);
		plot.setDomainAxis(domainAxis);
		plot.setRangeAxis(rangeAxis);

		// Next free dataset and renderer slot. The first series always takes slot 0, the optional
		// second series takes slot 1, and the goal series takes slot 1 or 2 depending on whether
		// the second series was added.
		int i = 0;
		final DefaultCategoryDataset datasetAvail = createDatasetDisponibilidad(ss);
		plot.setDataset(i, datasetAvail);
		final LineAndShapeRenderer renderAvail = new LineAndShapeRenderer();
		UtilitiesChart.setRendererLineSettingsDefault(datasetAvail,
				renderAvail);
		renderAvail
				.setBaseItemLabelGenerator(new StandardCategoryItemLabelGenerator(
						"{2}", RmesNumberFormat.getPercentualDecimalFormat(2)));
		// Each dataset holds a single row key (one subsystem), so painting series 0 colours the
		// whole line.
		renderAvail.setSeriesPaint(0, Color.red);
		plot.setRenderer(i, renderAvail);
		i++;

		// usage
		if (plotUsage) {
			final DefaultCategoryDataset datasetUsage = createDataSetUtilizacion(ss);
			plot.setDataset(i, datasetUsage);
			final LineAndShapeRenderer renderUsage = new LineAndShapeRenderer();
			UtilitiesChart.setRendererLineSettingsDefault(datasetUsage,
					renderUsage);
			renderUsage
					.setBaseItemLabelGenerator(new StandardCategoryItemLabelGenerator(
							"{2}", RmesNumberFormat
									.getPercentualDecimalFormat(2)));
			renderUsage.setSeriesPaint(0, Color.blue);
			plot.setRenderer(i, renderUsage);
			i++;
		}

		// goals
		if (plotGoals && context.getGoalAvail() != null) {
			final DefaultCategoryDataset datasetGoals = createDatasetGoals();
			if (datasetGoals != null) {
				plot.setDataset(i, datasetGoals);
				final LineAndShapeRenderer renderGoals = new LineAndShapeRenderer();
				UtilitiesChart.setRendererLineSettingsDefault(datasetGoals,
						renderGoals);
				renderGoals
						.setBaseItemLabelGenerator(new StandardCategoryItemLabelGenerator(
								"{2}", RmesNumberFormat
										.getPercentualDecimalFormat(2)));
				renderGoals.setSeriesPaint(0, Color.black);
				plot.setRenderer(i, renderGoals);
			}
		}

		chart = new JFreeChart(plot);
		chart.setTitle(title);
		chart.setBackgroundPaint(Color.white);
	}

	public JFreeChart getChart() {
		return chart;
	}

	private DefaultCategoryDataset createDatasetDisponibilidad(Subsystem ss) {
		final PluginCalculatorPeriodData pluginData = context
				.getPluginDataHistAuue();
		final PluginIndicator[] ordererIndicators = pluginData
				.getOrdererIndicatorsArray();
		// Takes the first ordered indicator as the source of this series.
		final PluginIndicator pindicator = ordererIndicators[0];
		final DefaultCategoryDataset datasetAvail = new DefaultCategoryDataset();
		int i = 0;
		for (IInterval intrval : intvArray) {
			final Double value = pluginData.getValue(ss, pindicator, intrval);
			datasetAvail.addValue(value,
					ss.getName() + " " + Keys.get("(A)"), points.get(i));
			i++;
		}
		return datasetAvail;
	}

	private DefaultCategoryDataset createDataSetUtilizacion(Subsystem ss) {
		final PluginCalculatorPeriodData pluginData = context
				.getPluginDataHistAuue();
		final PluginIndicator[] ordererIndicators = pluginData
				.getOrdererIndicatorsArray();
		// Takes the third ordered indicator, so the plugin data must expose at least three
		// indicators or this line throws ArrayIndexOutOfBoundsException.
		final PluginIndicator pindicator = ordererIndicators[2];
		final DefaultCategoryDataset datasetUsage = new DefaultCategoryDataset();
		int i = 0;
		for (IInterval intrval : intvArray) {
			final double value = pluginData.getValue(ss, pindicator, intrval);
			datasetUsage.addValue(value,
					ss.getName() + " " + Utilities.getString("(UE)"),
					points.get(i));
			i++;
		}
		return datasetUsage;
	}

	private DefaultCategoryDataset createDatasetGoals() {
		Goal goalAvail = context.getGoalAvail();
		IIntervalCutter ic = context.getIntervalCutter();
		final DefaultCategoryDataset datasetGoals = new DefaultCategoryDataset();
		int i = 0;
		// Iterates the cutter's interval list instead of intvArray and builds fresh RmesXPoint
		// categories. They use the same index-and-formatted-label scheme as points.
		for (IInterval intrval : ic.getIntervalList()) {
			final String intervalStr = DateFormatRmes.getInstance()
					.formatIntervalOnlyDateFormatB(intrval);
			final double value = goalAvail.getGoalValue(intrval);
			RmesXPoint point = new RmesXPoint(i, intervalStr);
			// Suffixing the goal name keeps this row key apart from the subsystem series' keys.
			datasetGoals.addValue(value, goalAvail.getName() + " (M)", point);
			i++;
		}

		return datasetGoals;
	}

}
