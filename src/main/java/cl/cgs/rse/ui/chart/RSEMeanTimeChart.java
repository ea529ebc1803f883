/*
 * Builds a line chart of one mean-time indicator for one subsystem across the context's intervals,
 * followed by one extra category holding a value accumulated over the user interval. The
 * constructor reads the subsystem's per-interval data from the context and calls initValues.
 * initValues builds the category points, has setDataSet fill both datasets, then attaches
 * renderers, colours and fonts. The main series and the accumulated series share the same category
 * keys, so the accumulated value sits alone in the last column. getChart returns the finished
 * chart.
 */
package cl.cgs.rse.ui.chart;

import cl.cgs.rmes.calculators.interfaces.ContainerIndicatorsImpl;
import cl.cgs.rmes.calculators.statisticshist.MTHContext;
import cl.cgs.rmes.calculators.statisticshist.MeanTimesHistCalculator;
import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCoreImpl.metric.intervalcut.IntervalCutterSimple;
import cl.cgs.rmes.historicCoreImpl.propagation.ISsPropagator;
import cl.cgs.rmes.historicCoreImpl.propagation.PropagatorFactory;
import cl.cgs.rmes.plugins.calculator.PluginCalculatorPeriodData;
import cl.cgs.rmes.plugins.calculator.PluginIndicator;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.RmesNumberFormat;
import cl.cgs.rmes.utilities.chart.UtilitiesChart;
import cl.cgs.rmes.utilities.components.jfree.utils.RmesXPoint;
import cl.cgs.rse.ui.RSECalculatorIntervalData;
import cl.cgs.rse.ui.RSEContext;

import java.awt.Color;
import java.awt.Font;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.jfree.chart.JFreeChart;
import org.jfree.chart.axis.CategoryAxis;
import org.jfree.chart.axis.NumberAxis;
import org.jfree.chart.axis.ValueAxis;
import org.jfree.chart.labels.StandardCategoryItemLabelGenerator;
import org.jfree.chart.plot.CategoryPlot;
import org.jfree.chart.renderer.category.LineAndShapeRenderer;
import org.jfree.chart.title.TextTitle;
import org.jfree.data.category.DefaultCategoryDataset;

public class RSEMeanTimeChart {

	private JFreeChart chart;
	private CategoryPlot plot;
	private LineAndShapeRenderer renderer;
	private LineAndShapeRenderer rendererAcc;
	private DefaultCategoryDataset dataset;
	private DefaultCategoryDataset datasetAccum;
	private final String title;
	/**
	 * Series key of the accumulated dataset.
	 */
	private final String titleAccum= Keys.Acumulado;
	private final RSEContext context;
	private final Subsystem ss;
	/**
	 * One point per interval in context order, plus a final point for the accumulated value; index
	 * i matches context.getIntervals().get(i), so 12 intervals give 13 points with the accumulated
	 * one at index 12.
	 */
	private List <RmesXPoint> points;
	private PluginIndicator indicator;
	/**
	 * Keyed by the interval objects of context.getIntervals(); setDataSet looks values up with
	 * those same objects.
	 */
	private Map<IInterval, RSECalculatorIntervalData> data;
	private final Color COLOR_TDPOINT = new Color(51, 255, 204);
	
	public RSEMeanTimeChart(RSEContext context, Subsystem ss, PluginIndicator indicator) {
		this.context= context;
		this.ss=ss;
		this.indicator = indicator;
		title = indicator.getName();
		// Read once here; the chart is built immediately and does not rebuild if the context
		// changes later.
		data = context.getData().get(ss).getMap();
		initValues();
	}

	private void initValues() {
		points = new ArrayList<>();
		for(int i = 0; i < context.getIntervals().size(); i++){
			RmesXPoint point = new RmesXPoint(i, context.getIntervals().get(i).getName());
			points.add(point);
		}
		points.add(new RmesXPoint(context.getIntervals().size(),Keys.Acumulado));
		plot = new CategoryPlot();
		CategoryAxis domainAxis = new CategoryAxis();
		UtilitiesChart.spinDomainAxisLabels(domainAxis, 25);
		NumberAxis rangeAxis = new NumberAxis(title+"[Hrs]");
		plot.setDomainAxis(domainAxis);
		plot.setRangeAxis(rangeAxis);
		// Must run after the points exist, because it indexes them, and before the renderers,
		// which receive the datasets it creates.
		setDataSet();
		
		renderer=  new LineAndShapeRenderer();
		UtilitiesChart.setRendererLineSettingsDefault(dataset, renderer);
		// The {2} pattern shows each item's value, formatted with two decimals.
		renderer.setBaseItemLabelGenerator(new StandardCategoryItemLabelGenerator("{2}", RmesNumberFormat.getDecimalFormat(2)));
		renderer.setBaseItemLabelsVisible(true);
		
		rendererAcc=  new LineAndShapeRenderer();
		UtilitiesChart.setRendererLineSettingsDefault(datasetAccum, rendererAcc);
		rendererAcc.setBaseItemLabelGenerator(new StandardCategoryItemLabelGenerator("{2}", RmesNumberFormat.getDecimalFormat(2)));
		rendererAcc.setBaseItemLabelsVisible(true);
		// The accumulated dataset has a single series, so series 0 is the one drawn in this
		// colour.
		rendererAcc.setSeriesPaint(0,COLOR_TDPOINT);
		rendererAcc.setSeriesPaint(1,COLOR_TDPOINT);
		// Runs after the default line settings so the indicator's own colour replaces the default
		// for series 0.
		setlineColors();
		plot.setRenderer(renderer);
		plot.setRangeGridlinePaint(new Color(142,82,136));
		plot.setBackgroundPaint(Color.white);
		// Dataset 0 uses renderer and dataset 1 uses rendererAcc; with no axis mapping, both plot
		// against the single range axis.
		plot.setDataset(0, dataset);
		plot.setDataset(1, datasetAccum);
		plot.setRenderer(1, rendererAcc);
		

		chart = new JFreeChart(plot);
		chart.setTitle(title);
		chart.addSubtitle(new TextTitle(ss.getName()));
		chart.setBackgroundPaint(Color.WHITE);
		// Obtiene la fuente original de la plot
		Font fontOriginal =  plot.getDomainAxis().getTickLabelFont();

		// Crea una nueva fuente con un tamaño de 13
		Font fontNew = fontOriginal.deriveFont(13.0F);

		plot.getDomainAxis().setTickLabelFont(fontNew);
		// Applies the enlarged font to every range axis, not only the first.
		for (int i = 0; i < plot.getRangeAxisCount(); i++) {
			ValueAxis axis = plot.getRangeAxis(i);
			axis.setTickLabelFont(fontNew);
		}
	}

	/**
	 * Fills the per-interval values, then computes one accumulated value over the user interval
	 * and places it in the last column.
	 */
	private void setDataSet() {
		dataset = new DefaultCategoryDataset();
		datasetAccum = new DefaultCategoryDataset();
		for (int i = 0; i < context.getIntervals().size(); i++) {
			RSECalculatorIntervalData bean= data.get(context.getIntervals().get(i));
			// Only intervals ending strictly before the full interval's end get a value; an
			// interval ending at or after it gets null, which leaves a gap in the line.
			if(context.getFullInterval().getToAsDate().after(context.getIntervals().get(i).getToAsDate())){
				dataset.addValue(getMTTValue(bean), title, points.get(i));
				// Null entries keep the accumulated dataset's columns in the same order as the
				// main dataset's, so its single value lands in the last column.
				datasetAccum.addValue(null, titleAccum, points.get(i));
			}else{
				dataset.addValue(null, title, points.get(i));
				datasetAccum.addValue(null, titleAccum, points.get(i));
			}
		}
		
		Chain chain = context.getChain();
		MTHContext contextMT = new MTHContext(context.getChain());
		// The calculation runs over the user interval, cut into the same intervals the chart
		// shows.
		contextMT.setFullInterval(context.getUserInterval());
		contextMT.setIntervals(context.getIntervals());
		PluginCalculatorPeriodData data;
		try {
			Subsystem ssRoot = chain.getRootSubsystem();
			List<IInterval> intervals = contextMT.getIntervals();
			IntervalCutterSimple cutter = new IntervalCutterSimple (contextMT.getFullInterval(), intervals);
			List<PluginIndicator> kpis = contextMT.getKpiManager().createAllReportKpis();
			ContainerIndicatorsImpl container = new ContainerIndicatorsImpl(kpis);
			ISsPropagator propagator =PropagatorFactory.createPropagator();
			// Propagation over the root subsystem runs before the calculator, which receives the
			// propagated state.
			propagator.propagate(ssRoot, contextMT.getFullInterval());
			data = new MeanTimesHistCalculator().calculate(propagator, chain, cutter, container );
			contextMT.setPluginCalculatorPeriodData(data);
		} catch (Exception ex) {
			int i=0;
		}
		
		// Selects the KPI whose name matches this chart's indicator, so getAccumValue returns that
		// indicator's figure.
		for (PluginIndicator kpi : contextMT.getKpis()) {
			 if (kpi.getName().equals(indicator.getName())) {
				 contextMT.setCurrentKpi(kpi);
				 break;
			 }			 
		 }
		 
		 
		// Null in the last column ends the main line at the final interval.
		dataset.addValue(null, title, points.get(context.getIntervals().size()));
		datasetAccum.addValue(contextMT.getAccumValue(ss), titleAccum, points.get(context.getIntervals().size()));
		
	}

	/**
	 * Picks the bean getter by indicator name; a name that matches no case returns 0.0.
	 */
	private double getMTTValue(RSECalculatorIntervalData bean) {
		double value=0.0;
		switch (indicator.getName()) {
		case "MTBF":
			value=  bean.getMtbf();
			break;
		case "MTBS":
			value=  bean.getMtbs();
			break;
		case "MTTR":
			value=  bean.getMttr();
			break;
		case "MTTI":
			value=  bean.getMtti();
			break;
		case "MTTOW":
			value=  bean.getMttow();
			break;
		case "MTBOW":
			value=  bean.getMtbow();
			break;
		default:
			break;
		}
		return value;
	}
	/**
	 * If the title matches none of these keys, series 0 keeps the default paint.
	 */
	private void setlineColors() {
		if(title.equals(Keys.MTBF)){
			renderer.setSeriesPaint(0, Color.red);
		}else if(title.equals(Keys.get("MTTOW"))){
			renderer.setSeriesPaint(0, Color.magenta);
		}else if(title.equals(Keys.MTTR)){
			renderer.setSeriesPaint(0,  Color.blue);
		}else if(title.equals(Keys.get("MTBOW"))){
			renderer.setSeriesPaint(0, Color.cyan);
		}else if(title.equals(Keys.get("MTBS"))){
			renderer.setSeriesPaint(0,Color.green);
		}else if(title.equals(Keys.get("MTTI"))){
			renderer.setSeriesPaint(0,Color.darkGray);
		}
	}
	
	public JFreeChart getChart() {
		return chart;
	}
}
