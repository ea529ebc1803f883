/*
 * Builds a line chart of mean-time indicators: one dataset per entry in listIndicators, each with
 * one series per subsystem over the ordered intervals, plus an optional goal series. The
 * constructor keeps its inputs and calls initChart, which builds points and intvArray before any
 * dataset is created. While building datasets, createDataSet also records each subsystem's
 * accumulated value for every indicator in mapSsToAcc, which is read through getMapSsToAcc after
 * construction. Two range axes are labelled from the first two listed indicators, and dataset 1 is
 * mapped to the second axis.
 */
package cl.cgs.rac.ui.chart;

import cl.cgs.rmes.calculators.statisticshist.MeanTimesHistIndicators;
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
import cl.cgs.rmes.utilities.RmesNumberFormat;
import cl.cgs.rmes.utilities.chart.UtilitiesChart;
import cl.cgs.rmes.utilities.components.jfree.utils.RmesXPoint;
import cl.cgs.rmes.utilities.date.DateFormatRmes;

import java.awt.Color;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jfree.chart.JFreeChart;
import org.jfree.chart.axis.CategoryAxis;
import org.jfree.chart.axis.NumberAxis;
import org.jfree.chart.labels.StandardCategoryItemLabelGenerator;
import org.jfree.chart.plot.CategoryPlot;
import org.jfree.chart.renderer.category.LineAndShapeRenderer;
import org.jfree.data.category.DefaultCategoryDataset;

public class RacChartMeanTimesChart {

	JFreeChart chart;
	CategoryPlot plot;
	/**
	 * Assigned only by createDatasetGoals, so it stays null when no goal was given.
	 */
	private DefaultCategoryDataset datasetGoals;
	private final PluginCalculatorPeriodData periodicData;
	private final List<Subsystem> listSs;
	private final IIntervalCutter intervalCutter;
	private final IInterval interval;
	private final Goal goal;
	private final String titleChart;
	private final List<Integer> listIndicators;
	/**
	 * Each subsystem gets one container that gathers the accumulated values of every plotted
	 * indicator.
	 */
	private Map<Subsystem, MeanTimesAccContainer> mapSsToAcc = new HashMap<Subsystem, MeanTimesAccContainer>();

	private List<RmesXPoint> points;
	private IInterval[] intvArray;
	
	public RacChartMeanTimesChart(PluginCalculatorPeriodData periodicData,
			List<Subsystem> listSs, IIntervalCutter ic, Goal goal, String title, List<Integer> listIndicators) {
		super();
		this.periodicData = periodicData;
		this.listSs = listSs;
		this.intervalCutter = ic;
		this.interval = intervalCutter.getFullInterval();
		this.goal = goal;
		this.titleChart = title;
		this.listIndicators = listIndicators;
		initChart();
	}

	private void initChart() {
		plot = new CategoryPlot();

		// one category point per ordered interval
		points = new ArrayList<RmesXPoint>();
		intvArray = periodicData.getOrdererIntervalsArray();
		for (int i = 0; i < intvArray.length; i++) {
			RmesXPoint point = new RmesXPoint(i, DateFormatRmes.getInstance()
					.formatIntervalOnlyDateFormatB(intvArray[i]));
			points.add(point);
		}
		
		CategoryAxis domainAxis = UtilitiesChart
				.createDomainAxisCategory(Keys.Fecha);
		UtilitiesChart.spinDomainAxisLabels(domainAxis, 25);
		// Naming both axes reads listIndicators.get(0) and get(1), so the list needs at least two
		// entries or construction throws IndexOutOfBoundsException.
		NumberAxis rangeMTBFAxis = UtilitiesChart.createNumberAxis(
			getMTTName(0) + "[Hrs]", false, 0);				
		NumberAxis rangeMTTRAxis = UtilitiesChart.createNumberAxis(
			getMTTName(1) + "[Hrs]", false, 0);				
		
		plot.setDomainAxis(domainAxis);
		plot.setRangeAxis(0, rangeMTBFAxis);
		plot.setRangeAxis(1, rangeMTTRAxis);
		
		// The dataset index equals the list position. Index 0 uses the primary axis, index 1 is
		// moved to the second axis below, and any later index stays on the primary axis.
		for (int i = 0; i < listIndicators.size(); i++) {
			createDataSet(listIndicators.get(i), i);
		}

		if (goal != null) {
			createDatasetGoals();
			if (datasetGoals != null) {
				final LineAndShapeRenderer rendererGoal = new LineAndShapeRenderer();
				UtilitiesChart.setRendererLineSettingsDefault(datasetGoals,
						rendererGoal);
				rendererGoal
						.setBaseItemLabelGenerator(new StandardCategoryItemLabelGenerator(
								"{2}", RmesNumberFormat.getDecimalFormat(2)));
				rendererGoal.setSeriesPaint(0, Color.black);
				// The goal takes the slot just after the indicator datasets. For example, with two
				// indicators the goal lands in slot 2 and is drawn against the primary axis.
				plot.setDataset(listIndicators.size(), datasetGoals);
				plot.setRenderer(listIndicators.size(), rendererGoal);
			}
		}

		// Only dataset 1 is tied to the second range axis. This call can run after the datasets
		// are set because the mapping is independent of them.
		plot.mapDatasetToRangeAxis(1, 1);
		
		chart = new JFreeChart(plot);

		chart.setTitle(titleChart);
		chart.setBackgroundPaint(Color.white);
	}

	public JFreeChart getChart() {
		return chart;
	}

	private void createDataSet(int indicator, int index) {
		final PluginIndicator[] piArray = this.periodicData
				.getOrdererIndicatorsArray();
		final Map<Subsystem, PluginCalculatorPeriodManager> ssToPcpm = periodicData
				.getSubsystemToDataMap();
		final DefaultCategoryDataset dataset = new DefaultCategoryDataset();
		// The same indicator number serves three purposes: it indexes the ordered indicator array,
		// it is the key for pcpm.get, and it is the key for the container's setValue.
		PluginIndicator pi = piArray[indicator];
		for (Subsystem ss : listSs) {
			// Every subsystem in listSs must be present in the plugin's map; a missing one yields
			// null here and a NullPointerException on the next line.
			PluginCalculatorPeriodManager pcpm = ssToPcpm.get(ss);
			final PluginPeriodValue ppv = pcpm.get(indicator);

			// The existing container is reused, so calling this once per indicator leaves each
			// subsystem holding values for all of them.
			MeanTimesAccContainer accContainer = mapSsToAcc.get(ss);
			if (accContainer == null) {
				accContainer = new MeanTimesAccContainer();
			}
			accContainer.setValue(indicator, ppv.getAcumValue());

			// Assumes that the data positions of ppv follow the same order as intvArray.
			for (int intvIndex = 0; intvIndex < intvArray.length; intvIndex++) {
				double value = ppv
						.getData(intvIndex);
				// Keying each series by subsystem and indicator name gives every subsystem its own
				// line within this dataset.
				dataset.addValue(value, ss.getName() + " (" + pi.getName()
						+ ")", points.get(intvIndex));
			}

			mapSsToAcc.put(ss, accContainer);
		}

		final LineAndShapeRenderer renderer = new LineAndShapeRenderer();
		Color color = MeanTimesHistIndicators.getInstance().getPlotColor(pi,
				false);
		// Only series 0, the first subsystem in listSs, gets the indicator's colour; the other
		// subsystems keep the renderer's default paint.
		renderer.setSeriesPaint(0, color);
		renderer.setBaseItemLabelGenerator(new StandardCategoryItemLabelGenerator(
				"{2}", RmesNumberFormat.getDecimalFormat(2)));
		UtilitiesChart.setRendererLineSettingsDefault(dataset, renderer);

		plot.setDataset(index, dataset);
		plot.setRenderer(index, renderer);
	}

	private void createDatasetGoals() {
		final PluginIndicator[] piArray = this.periodicData
				.getOrdererIndicatorsArray();
		// The goal series is labelled with the first listed indicator, whichever indicators are
		// plotted.
		int indicatorNumber = listIndicators.get(0);
		PluginIndicator indicator = piArray[indicatorNumber];

		datasetGoals = new DefaultCategoryDataset();
		int i = 0;
		// Categories come from points indexed by position in the cutter's list, so that list must
		// not be longer than intvArray or points.get throws.
		for (IInterval intrval : intervalCutter.getIntervalList()) {
			double value = goal.getGoalValue(intrval);
			datasetGoals.addValue(value,
					Keys.get("Meta") + " - " + goal.getName() + " ("
							+ indicator.getName() + ")", points.get(i));
			i++;
		}
	}

	/**
	 * Returns the live map that the dataset builders filled, not a copy.
	 */
	public Map<Subsystem, MeanTimesAccContainer> getMapSsToAcc() {
		return mapSsToAcc;
	}
	
	/**
	 * Maps the i-th listed indicator's name to the matching key constant; any other name gives
	 * "-".
	 */
	private String getMTTName(int i) {
		final PluginIndicator[] piArray = this.periodicData
				.getOrdererIndicatorsArray();
		int indicatorNumber = listIndicators.get(i);
		PluginIndicator indicator = piArray[indicatorNumber];
		if (indicator.getName().equals(Keys.MTBF))
			return Keys.MTBF;
		else if (indicator.getName().equals(Keys.MTTR))
			return Keys.MTTR;
		else if (indicator.getName().equals(Keys.MTBS))
			return Keys.MTBS;
		else if (indicator.getName().equals(Keys.MTTI))
			return Keys.MTTI;
		else if (indicator.getName().equals(Keys.MTBF_TUM))
			return Keys.MTBF_TUM;
		else
			return "-";
	}	
	
}
