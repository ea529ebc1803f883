/*
 * Builds a JFreeChart category plot of mean times for a list of subsystems over the intervals in
 * the period data, with an optional goal line. The constructor stores its inputs and then calls
 * createChart. createChart sets up the date axis and two hour axes, then runs createDataSets, then
 * runs createDatasetGoals when a goal is given. The series counter is shared across these steps:
 * each dataset and its renderer are registered at the counter's current value, so the order of
 * calls decides which index each layer gets. createDatasetGoals reuses the X points built in
 * createDataSets, so createDataSets must run first.
 */
package cl.cgs.rdc.ui.chart;

import cl.cgs.rdc.gui.RDCContext;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.indicator.IIndicator;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCoreImpl.metric.intervalcut.IIntervalCutter;
import cl.cgs.rmes.ide.chartThemes.color.MesColorFactory;
import cl.cgs.rmes.ide.goals.Goal;
import cl.cgs.rmes.ide.reports.chart.MeanTimesAccContainer;
import cl.cgs.rmes.main.core.MainConfig;
import cl.cgs.rmes.plugins.calculator.PluginCalculatorPeriodData;
import cl.cgs.rmes.plugins.calculator.PluginCalculatorPeriodManager;
import cl.cgs.rmes.plugins.calculator.PluginIndicator;
import cl.cgs.rmes.plugins.calculator.PluginPeriodValue;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.RmesNumberFormat;
import cl.cgs.rmes.utilities.chart.UtilitiesChart;
import cl.cgs.rmes.utilities.components.jfree.utils.RmesXPoint;
import cl.cgs.rmes.utilities.date.DateFormatRmes;

import java.awt.BasicStroke;
import java.awt.Color;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jfree.chart.JFreeChart;
import org.jfree.chart.axis.CategoryAxis;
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
import org.jfree.ui.TextAnchor;

public class RDCMeanTimesChartNoMes {
	

	private final PluginCalculatorPeriodData periodicData;
	private List<Subsystem> listSs = new ArrayList<>();
	private DefaultCategoryDataset datasetGoals;
	private final IInterval interval;
	private final IIntervalCutter intervalCutter;
	private final Goal goal;
	private final String titleChart;
	/**
	 * Only the size is read: createDataSets walks indicator indices 0 through size inclusive.
	 */
	private final List<Integer> listIndicators;
	/**
	 * Accumulated value of each indicator per subsystem, filled while createDataSets runs.
	 */
	private final Map<Subsystem, MeanTimesAccContainer> mapSsToAcc = new HashMap<>();
	JFreeChart chart;
	CategoryPlot plot;
	/**
	 * Next dataset and renderer index on the plot; both createDataSets and createDatasetGoals
	 * advance it.
	 */
	int series = 0;
	/**
	 * One X category per interval, in interval order; the goal dataset also uses these as its
	 * categories.
	 */
	private List<RmesXPoint> points;
	private RDCContext context;

	public RDCMeanTimesChartNoMes(PluginCalculatorPeriodData periodicData, List<Subsystem> listSs,
			IIntervalCutter ic, Goal goal, String title, List<Integer> listIndicators,RDCContext context) {
		this.context=context;
		this.periodicData = periodicData;
		this.listSs = listSs;
		this.intervalCutter = ic;
		this.interval = intervalCutter.getFullInterval();
		this.goal = goal;
		this.titleChart = title;
		this.listIndicators = listIndicators;
		// The chart is fully built during construction, so getChart can be called right after the
		// constructor returns.
		createChart();
	}

	private void createChart() {
		 this.plot = new CategoryPlot();

		CategoryAxis domainAxis = new CategoryAxis(Keys.Fecha);
		UtilitiesChart.spinDomainAxisLabels(domainAxis, 45.0);

		 NumberAxis rangeAxisMTTR = UtilitiesChart.createNumberAxis(Keys.MTTR + " [h]", false, 2);
		 NumberAxis rangeAxisMTBF = UtilitiesChart.createNumberAxis(Keys.MTBF + " [h]", false, 0);
		
		// MTBF goes on primary axis 0 and MTTR on axis 1; createDataSets maps the MTTR line
		// datasets to axis 1.
		plot.setDomainAxis(domainAxis);
		plot.setRangeAxis(0, rangeAxisMTBF);
		plot.setRangeAxis(1, rangeAxisMTTR);

		createDataSets();
		if (goal != null) {
			createDatasetGoals();
			// The renderer goes at the same index createDatasetGoals just used for the goal
			// dataset; it draws black markers without connecting lines.
			if (this.datasetGoals != null) {
				LineAndShapeRenderer lineRenderer = new LineAndShapeRenderer(false, true);
				lineRenderer.setSeriesPaint(0, Color.BLACK);
				lineRenderer.setBaseItemLabelsVisible(true);
				plot.setRenderer(series, lineRenderer);
			}
		}

		// FORWARD draws dataset 0, the MTBF bars, first, so line layers at higher indices are
		// painted over the bars.
		plot.setDatasetRenderingOrder(DatasetRenderingOrder.FORWARD);
		this.chart = new JFreeChart(plot);
		this.chart.setBackgroundPaint(Color.white);
		// This runs after the chart exists so the axis already holds its computed bound; for
		// example, 200 h becomes 220 h.
		rangeAxisMTBF.setUpperBound(rangeAxisMTBF.getUpperBound() * 1.1);//Para poder dar cabida a la etiqueta
	}

	private void createDataSets() {
		PluginIndicator[] piArray = periodicData.getOrdererIndicatorsArray();
		IInterval[] intvArray = periodicData.getOrdererIntervalsArray();

		// Primero generamos los puntos para el eje de las X
		points = new ArrayList<>();
		// Position i matches the intvIndex used below when period values are read, so each value
		// lands on its interval's date.
		for (int i = 0; i < intvArray.length; i++) {
			points.add((new RmesXPoint(i, DateFormatRmes.getInstance().formatOnlyDateFormatB(intvArray[i].getFromAsDate()))));
		}
		
		// indicadores MTBF y MTTR
		IIndicator MtbfIndicator = context.getKcontext().getKpis().getMtbf();
		IIndicator MttrIndicator = context.getKcontext().getKpis().getMttr();

		Map<Subsystem, PluginCalculatorPeriodManager> ssToPcpm = periodicData.getSubsystemToDataMap();
		// The bound is inclusive. With two entries in listIndicators, indices 0, 1 and 2 are
		// visited; since 1 is skipped, datasets are built for 0 and 2. piArray and each manager
		// must therefore hold that many indicators.
		for(int indicator = 0; indicator <= listIndicators.size(); indicator++) {
			if(indicator==1) {
				// el indicador 1 no se grafica
				continue;
			}
			PluginIndicator pi = piArray[indicator];
			DefaultCategoryDataset dataset = new DefaultCategoryDataset();			
			for (Subsystem ss : listSs) {
				// Every subsystem in listSs needs an entry in this map, or the next line fails.
				PluginCalculatorPeriodManager pcpm = ssToPcpm.get(ss);
				PluginPeriodValue ppv = pcpm.get(indicator);
				MeanTimesAccContainer accContainer = this.mapSsToAcc.get(ss);
				if (accContainer == null) {
					accContainer = new MeanTimesAccContainer();
				}
				accContainer.setValue(indicator, ppv.getAcumValue());

				for (int intvIndex = 0; intvIndex < intvArray.length; intvIndex++) {
					//el caso por defecto es tomar el valor calculado del periodo
					double value = ppv.getData(intvIndex);
					//si este subsistema tiene sub subsistemas y se usan los tiempos medios del cluster hay que sobrescribir el valor.
					if(context.useClusterMeanTimes() && ! ss.getChilds().isEmpty()) {
						//recupero el valor desde el cluster en base al indicador de la vista 
						if(pi.getName().trim().equalsIgnoreCase("MTBF")) {
							value = context.getRid().getMapCluster().get(ss).getData().getValue(MtbfIndicator, intvIndex);							
						}else if(pi.getName().trim().equalsIgnoreCase("MTTR")) {
							value = context.getRid().getMapCluster().get(ss).getData().getValue(MttrIndicator, intvIndex);							
						}
					}
					// The series key combines subsystem and indicator names; for example,
					// subsystem Crusher with indicator MTBF gives "Crusher (MTBF)".
					dataset.addValue(value, ss.getName() + " (" + pi.getName() + ")", (Comparable) points.get(intvIndex));
					// The container is stored only from inside the interval loop, so with no
					// intervals it is never put in the map.
					this.mapSsToAcc.put(ss, accContainer);

				}
				
                // Renderer
				if (indicator == 0) {
					// es MTBF, creamos una barra
					BarRenderer barRenderer = new BarRenderer();
					// Indicator 0 is drawn as bars on the primary axis, with labels showing each
					// value to two decimals.
					barRenderer.setBaseItemLabelGenerator(
							new StandardCategoryItemLabelGenerator("{2}", RmesNumberFormat.getDecimalFormat(2)));
					barRenderer.setSeriesItemLabelsVisible(0, true);
					barRenderer.setMaximumBarWidth(0.15);
					barRenderer.setShadowVisible(false);
					barRenderer.setAutoPopulateSeriesShape(false);
					barRenderer.setBarPainter(new StandardBarPainter());
					barRenderer.setSeriesPaint(0, MesColorFactory.getMesColor(0));
					barRenderer.setBaseItemLabelsVisible(Boolean.TRUE);
					plot.setRenderer(series, barRenderer);
		
					 
					 // Labels sit outside above each bar and are rotated a quarter turn, so they
					 // read from bottom to top.
					 ItemLabelPosition ilp = new ItemLabelPosition(ItemLabelAnchor.OUTSIDE12, TextAnchor.CENTER_LEFT,
							 TextAnchor.CENTER_LEFT, -Math.PI / 2.0);
					 barRenderer.setBasePositiveItemLabelPosition(ilp);
					

				} else {
					// es MTTR, creamos una linea
					LineAndShapeRenderer lineRenderer = new LineAndShapeRenderer(true, false);
					// Two deployment flavors draw the line in color index 7; all others use index
					// 1.
					boolean isEsconColoso = MainConfig.getInstance().getActualFlavor().isEscondida() || MainConfig.getInstance().getActualFlavor().isColoso();
					final Color color = MesColorFactory.getMesColor(isEsconColoso ? 7 : 1);
					lineRenderer.setBaseItemLabelGenerator(
							new StandardCategoryItemLabelGenerator("{2}", RmesNumberFormat.getDecimalFormat(2)));
					lineRenderer.setSeriesPaint(0, color);
					lineRenderer.setSeriesStroke(0, new BasicStroke(2.0f));
					plot.setRenderer(series, lineRenderer);
					// Line layers use axis 1, which keeps MTTR hours off the MTBF scale.
					plot.mapDatasetToRangeAxis(series, 1);
				}
				// Each subsystem pass registers the dataset at a new index, next to the renderer
				// set just above.
				plot.setDataset(series, dataset);
				series++;
			}
		}
	}

	private void createDatasetGoals() {
		this.datasetGoals = new DefaultCategoryDataset();
		int i = 0;
		// Goal values are paired with points by position, so the cutter's interval list must not
		// be longer than the interval array used to build points.
		for (IInterval intrval : intervalCutter.getIntervalList()) {
			double value = goal.getGoalValue(intrval);
			datasetGoals.addValue(value, goal.getName() + " (M)", (Comparable) points.get(i));
			i++;
		}
		// Here the counter is advanced before it is used, unlike in createDataSets; createChart
		// then reads this same value to place the goal renderer.
		series++;
		plot.setDataset(series, datasetGoals);
	}

	public JFreeChart getChart() {
		return chart;
	}
	
	
}
