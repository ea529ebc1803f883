/*
 * Builds a JFreeChart event chart from the tuples of a NelsonAalenModel, plotting each tuple at
 * its start time on a date axis against its 1-based position in the tuple list. The constructor
 * does all the work eagerly: it caches the tuples, derives date and duration lists, and assembles
 * the chart, which getChart then returns. The plot carries three overlaid layers that share the
 * same (start time, position) coordinates: marker dataset 0, where each tuple type owns two series
 * told apart by the system-detention flag and outline color; bubble dataset 1, whose z values come
 * from impacts and whose renderer receives the duration list; and one red text pointer per tuple.
 * The tuples, durations and axes are held in fields so the builder methods can share them, so the
 * lists must be filled before the chart builder runs.
 */
package cl.cgs.rmes.calculators.nelsonaalen;

import cl.cgs.rmes.ide.chartThemes.chart.MesChart;
import cl.cgs.rmes.ide.chartThemes.chart.MesXYChart;
import cl.cgs.rmes.imported.Tuple;
import cl.cgs.rmes.imported.tupleManagment.TupleType;
import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;
import cl.cgs.rmes.properties.Configuration;
import cl.cgs.rmes.utilities.DurationUtil;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.RmesNumberFormat;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Shape;
import java.awt.Window;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import org.jfree.chart.JFreeChart;
import org.jfree.chart.LegendItem;
import org.jfree.chart.LegendItemCollection;
import org.jfree.chart.annotations.XYPointerAnnotation;
import org.jfree.chart.axis.DateAxis;
import org.jfree.chart.axis.NumberAxis;
import org.jfree.chart.plot.PlotOrientation;
import org.jfree.chart.plot.XYPlot;
import org.jfree.chart.renderer.xy.XYLineAndShapeRenderer;
import org.jfree.chart.title.TextTitle;
import org.jfree.data.Range;
import org.jfree.data.time.DateRange;
import org.jfree.data.xy.XYDataset;
import org.jfree.data.xy.XYSeries;
import org.jfree.data.xy.XYSeriesCollection;
import org.jfree.ui.TextAnchor;
import org.jfree.util.ShapeUtilities;

public class NelsonAalenChart
{
	/*****************************************************************************************************************
	 *                                                                                                               *
	 *                                                   NelsonAalenChart                                              *
	 *                                                                                                               *
	 *****************************************************************************************************************/
	
	/*************************************************** Members *****************************************************/
	private static PluginLogger LOG = PluginServices.getLogger(NelsonAalenChart.class);
	
	private Window parent;
	
	/**
	 * Tuples in model order; every dataset and annotation built here walks this list, so tuple k
	 * always lands at y = k + 1 and pairs with element k of durationList and of the impact list.
	 */
	private List<Tuple> tuplas;
	/**
	 * Start dates of the tuples; the constructor sorts it ascending, which does not reorder
	 * tuplas, so after sorting it no longer lines up index by index with the other lists.
	 */
	private List<Date> dateList;
	/**
	 * Per-tuple durations produced by DurationUtil.getMillsToHours, in tuplas order; the bubble
	 * renderer receives this list, so it must exist before the chart is built.
	 */
	private List<Double> durationList;
	/**
	 * Domain axis; its auto-computed bounds are read back once the datasets are attached, then
	 * replaced by a widened fixed range.
	 */
	private DateAxis dateAxis;
	/**
	 * Range axis counting events; it uses integer tick units because every plotted y value is a
	 * whole position.
	 */
	private NumberAxis yAxis;
	private XYDataset dataset1;
	/**
	 * Widened domain range, only assigned when there is more than one tuple.
	 */
	private DateRange dateRange;
	/**
	 * Spans 0 to tuple count + 1, so the highest point (y = n) never sits on the top edge.
	 */
	private Range yRange;
	/**
	 * Outline color for series whose index appears among the INDEX_RED_* constants.
	 */
	private final Color COLOR_STOPS_SYSTEM_TRUE = Color.RED;
	/**
	 * Built from a hexadecimal string parsed as a packed RGB integer; used as the outline color
	 * for every series index not listed among the INDEX_RED_* constants.
	 */
	private final Color COLOR_STOPS_SYSTEM_FALSE = new Color(Integer.parseInt("246622", 16));
	/**
	 * Series indexes in the marker dataset; each tuple type owns two adjacent slots. The outline
	 * loop in setTuplesFigures compares each index against the INDEX_RED_* values and gives any
	 * index not among them the other outline color.
	 */
	private final int INDEX_RED_MP = 0;
	private final int INDEX_RED_MCE = 1;
	private final int INDEX_RED_MCI = 2;
	private final int INDEX_RED_MCM = 3;
	private final int INDEX_RED_DO = 4;
	private final int INDEX_RED_DONP = 5;
	private final int INDEX_GREEN_MP = 6;
	private final int INDEX_GREEN_MCE = 7;
	private final int INDEX_GREEN_MCI = 8;
	private final int INDEX_GREEN_MCM = 9;
	private final int INDEX_GREEN_DO = 10;
	private final int INDEX_GREEN_DONP = 11;
	private final int INDEX_GREEN_D = 12;
	private final int INDEX_RED_D = 13;
	private final int INDEX_GREEN_DCE = 14;
	private final int INDEX_RED_DCE = 15;
	private final int INDEX_GREEN_DDL = 16;
	private final int INDEX_RED_DDL = 17;
	private final int INDEX_RED_MCCTRL = 18;
	private final int INDEX_GREEN_MCCTRL = 19;
	private final int INDEX_RED_MCL = 20;
	private final int INDEX_GREEN_MCL = 21;
	private final int INDEX_RED_MCH = 22;
	private final int INDEX_GREEN_MCH = 23;
	private final int INDEX_RED_MCV = 24;
	private final int INDEX_GREEN_MCV = 25;
	private final int INDEX_RED_MCR = 26;
	private final int INDEX_GREEN_MCR = 27;
	private final int INDEX_RED_MCRF = 28;
	private final int INDEX_GREEN_MCRF = 29;
	private final int INDEX_RED_MCG = 30;
	private final int INDEX_GREEN_MCG = 31;
	private final int INDEX_RED_CP = 32;
	private final int INDEX_GREEN_CP = 33;
	private final int INDEX_RED_MPO = 34;
	private final int INDEX_GREEN_MPO = 35;
	private final int INDEX_RED_ODNP = 36;
	private final int INDEX_GREEN_ODNP = 37;
	private final int INDEX_RED_OD = 38;
	private final int INDEX_GREEN_OD = 39;
	private final int INDEX_RED_PPP = 40;
	private final int INDEX_GREEN_PPP = 41;
	private final int INDEX_RED_PPR = 42;
	private final int INDEX_GREEN_PPR = 43;
	private final int INDEX_RED_SBY = 44;
	private final int INDEX_GREEN_SBY = 45;
	private final int INDEX_GREEN_ONP = 46;
	private final int INDEX_RED_ONP = 47;
	private final int INDEX_GREEN_EFF = 48;
	private final int INDEX_RED_EFF = 49;
	private final int INDEX_GREEN_DAAR = 50;
	private final int INDEX_RED_DAAR = 51;
	private final int INDEX_GREEN_DAAB = 52;
	private final int INDEX_RED_DAAB = 53;
	
	/**
	 * Type colors: both series of a type's pair share one color and one shape, so on the chart a
	 * pair is told apart only by its outline color.
	 */
	private final Color COLOR_MP = new Color(0, 0, 255);
	private final Color COLOR_MCE = new Color(255, 255, 0);
	private final Color COLOR_MCI = new Color(255, 0, 255);
	private final Color COLOR_MCM = new Color(0, 255, 255);
	private final Color COLOR_DO = new Color(128, 0, 0);
	private final Color COLOR_DONP = new Color(0, 0, 128);
	private final Color COLOR_D = new Color(128, 128, 0);
	private final Color COLOR_DCE = new Color(128, 0, 128);
	private final Color COLOR_DDL = new Color(0, 128, 128);
	private final Color COLOR_MCCTRL = new Color(192, 192, 192);
	private final Color COLOR_MCL = new Color(128, 128, 128);
	private final Color COLOR_MCH = new Color(153, 153, 255);
	private final Color COLOR_MCV = new Color(255, 128, 128);
	private final Color COLOR_MCR = new Color(0, 102, 204);
	private final Color COLOR_MCRF = new Color(204, 204, 255);
	private final Color COLOR_CP = new Color(0, 204, 255);
	private final Color COLOR_MPO = new Color(204, 255, 204);
	private final Color COLOR_ODNP = new Color(255, 153, 204);
	private final Color COLOR_OD = new Color(255, 204, 153);
	private final Color COLOR_PPP = new Color(255, 204, 0);
	private final Color COLOR_PPR = new Color(255, 153, 0);
	private final Color COLOR_SBY = new Color(51, 51, 0);
	private final Color COLOR_MCG = new Color(204, 153, 255);
	private final Color COLOR_ONP = new Color(204, 255, 153);
	private final Color COLOR_EFF = new Color(255, 204, 153);
	private final Color COLOR_DAAR = new Color(153, 255, 204);
	private final Color COLOR_DAAB = new Color(153, 153, 153);
	
	/**
	 * Width of the outline stroke given to each of the 54 marker series.
	 */
	private final float strokeWidth = 1.5f;
	
	/**
	 * Built once by the constructor; getChart hands out this same instance.
	 */
	private JFreeChart chart;
	
	/**
	 * Supplies the tuples and the subtitle text.
	 */
	private NelsonAalenModel model;
	/************************************************* Constructors **************************************************/
	public NelsonAalenChart(NelsonAalenModel model, Window parent) {
		super();
		this.parent = parent;
		this.model = model;
		// Must come first: createDateList, createDurationList and every dataset builder iterate
		// this field, and would fail on null otherwise.
		this.tuplas = model.getData();
		this.dateList = createDateList();
		// Sorts only the date list; tuplas keeps model order, which is the order that decides each
		// tuple's y value.
		Collections.sort(dateList);
		// Must run before createChartNoMes, because setBubblesFigures passes durationList to the
		// bubble renderer; swapping the two lines would hand the renderer a null list.
		createDurationList();
		// The plain JFreeChart builder is used here; the MesXYChart variant in createChart is not
		// called from the constructor.
		chart = createChartNoMes();
	}
	
	
	/*****************************************************************************************************************
	 *                                                                                                               *
	 *                                                     Methods                                                   *
	 *                                                                                                               *
	 *****************************************************************************************************************/
	
	
	public JFreeChart getChart(){
		// Returns the instance built in the constructor; calling it repeatedly never rebuilds the
		// chart.
		return chart; 
	}
	//*****************************************************************************************************************
	/**
	 * Saca las fechas de las tuplas.
	 * @return Devuelve una lista de las fechas contenidas en cada tupla.
	 */
	private List<Date> createDateList() {
		// One date per tuple, taken from getFromAsDate, in tuplas order.
		List<Date> dates = new ArrayList<Date>();
		for (Tuple tuple : tuplas) {
			dates.add(tuple.getFromAsDate());
		}
		return dates;
	}
	/**
	 * Builds the bubble z values: each tuple's impact passed through getFixedImpact, in tuplas
	 * order, so element k pairs with the bubble at y = k + 1.
	 */
	private List<Double> createImpactList(){
		List<Double> impacts = new ArrayList<Double>();
		for (Tuple tuple : tuplas){
			impacts.add(getFixedImpact(tuple.getImpact()));
		}
		return impacts;
	}
	
	/**
	 * Fills the field instead of returning a list; each tuple's duration goes through the same
	 * DurationUtil.getMillsToHours conversion the annotation labels use before appending "[hr]".
	 */
	private void createDurationList(){
		durationList = new ArrayList<Double>();
		for (Tuple tuple : tuplas){
			long duration = tuple.getDuration();
			durationList.add(DurationUtil.getMillsToHours(duration));
		}
	}
	
	/**
	 * Multiplying by 1 leaves the impact unchanged, so the result is impact + 0.5: an impact of
	 * 0.3 gives 0.8, and an impact of 0 still gives 0.5.
	 */
	private static double getFixedImpact(double imp){
		return (1 * imp + 0.5);
	}
	//*****************************************************************************************************************
	/**
	 * Crea la carta de Nelson Aalen
	 * @return Devuelve la carta de Nelson Aalen.
	 */
	@Deprecated
	private MesChart createChart() {
		/* ***********************************************************
		 * Init y1 data axis
		 *************************************************************/
		yAxis = new NumberAxis(Keys.get("Numero_de_Evento"));
		// Unlike createChartNoMes, this axis is built without an explicit time zone or the
		// configured locale.
		dateAxis = new DateAxis(Keys.get("Fecha"));
		
		yAxis.setStandardTickUnits(NumberAxis.createIntegerTickUnits());
		
		// With 4 tuples the range is 0 to 5 and the points sit at 1, 2, 3 and 4.
		yRange = new Range(0, tuplas.size() + 1);
		yAxis.setRange(yRange);
		
		// Built before the plot so it can be attached as dataset 0; setTuplesFigures later styles
		// series by their index in this dataset.
		dataset1 = createDataset();
		XYLineAndShapeRenderer xyrender = new XYLineAndShapeRenderer();
		
		MesXYChart mesXyChart = new MesXYChart();
		
		// Uses the plot owned by MesXYChart instead of creating a new XYPlot.
		XYPlot xyplot = mesXyChart.getPlot();
		xyplot.setDomainAxis(dateAxis);
		xyplot.setRangeAxis(yAxis);
		xyplot.setDataset(0, dataset1);
		// Renderer 0 has to be in place before setTuplesFigures, which fetches it and casts it to
		// XYLineAndShapeRenderer.
		xyplot.setRenderer(0, xyrender);
		
		// Styles the markers before the bubbles are added; the two calls touch different dataset
		// and renderer indexes, 0 and 1.
		setTuplesFigures(xyplot);
		setBubblesFigures(xyplot);
		xyplot.setOrientation(PlotOrientation.VERTICAL);
		
		// Text pointers to each dot in the chart.
		List<XYPointerAnnotation> pointerList = createAnnotationList(); 
		// One pointer annotation per tuple, placed at the same coordinates as that tuple's marker.
		for (XYPointerAnnotation ann : pointerList){
			xyplot.addAnnotation(ann);
		}
		
		// Domain axis auto-adjustement
		// Obtain range data and add some virtual duration
		long actualLowerAxisDate = dateAxis.getMinimumDate().getTime();
		// These bounds come from the axis's automatic range, which it derives from the datasets
		// already attached to the plot; that is why this step follows the setDataset calls.
		long actualUpperAxisDate = dateAxis.getMaximumDate().getTime();
		// Register actual date range
		long actualDateRange = actualUpperAxisDate-actualLowerAxisDate;
		
		// Extra room after the last event, half of the actual date range
		long offset = actualDateRange /2 ;
		// With one tuple the divisor 2 * (n - 1) would be zero and the long division would throw
		// ArithmeticException, so the axis keeps its automatic range.
		if (!(tuplas.size() == 1)) {
		// With a single tuple there is no range to widen
		long lowerInMillis = actualLowerAxisDate - (actualDateRange 
				/ (2 * (tuplas.size() - 1)));
		// Upper bound grows by half the range plus the same padding as the lower bound; worked
		// numbers are given in createChartNoMes.
		long upperInMillis = actualUpperAxisDate + offset + (actualDateRange 
				/ (2 * (tuplas.size() - 1)));
			
			Date lower = new Date(lowerInMillis);
			Date upper = new Date(upperInMillis);
			
			dateRange = new DateRange(lower, upper);	
			// Passing true turns off auto-ranging, so later dataset changes will not undo the
			// widened bounds; false suppresses the change notification.
			dateAxis.setRange(dateRange, true, false);
			
			
		}
		
		// *******************************
		// Chart titles and border color legend.
		String subtitle = model.getTitle();
		// Title and subtitle go through MesXYChart's own setters, not the JFreeChart title API.
		mesXyChart.setTitle(Keys.get("Diagrama_Nelson-Aalen"));
		mesXyChart.addSubtitle(subtitle);
		// Adds the two-entry legend explaining outline colors; createChartNoMes does not add it.
		addBorderColorLegend(mesXyChart);
		// Flags the MesXYChart instance as a Nelson-Aalen chart through its own setter.
		mesXyChart.setIsNelsonAalenChart(true);
		return mesXyChart;
	}
	
/**
 * Same build sequence as createChart, but on a plain XYPlot wrapped in a JFreeChart, with a date
 * axis that honors the configured locale; the constructor uses this version.
 */
private JFreeChart createChartNoMes() {
		/* ***********************************************************
		 * Init y1 data axis
		 *************************************************************/
		yAxis = new NumberAxis(Keys.get("Numero_de_Evento"));
		// Default time zone plus the locale from Configuration, so date tick labels follow the
		// application's locale setting.
		dateAxis = new DateAxis(Keys.get("Fecha"), TimeZone.getDefault(),Configuration.getInstance().getLocale());
		
		yAxis.setStandardTickUnits(NumberAxis.createIntegerTickUnits());
		
		// Upper bound is tuple count + 1 because y values run from 1 to n.
		yRange = new Range(0, tuplas.size() + 1);
		yAxis.setRange(yRange);
		
		dataset1 = createDataset();
		XYLineAndShapeRenderer xyrender = new XYLineAndShapeRenderer();
		
		// A fresh XYPlot; the chart object is created around it only at the end.
		XYPlot xyplot = new XYPlot();
		xyplot.setDomainAxis(dateAxis);
		xyplot.setRangeAxis(yAxis);
		xyplot.setDataset(0, dataset1);
		// Renderer 0 must be an XYLineAndShapeRenderer, since setTuplesFigures casts it.
		xyplot.setRenderer(0, xyrender);
		
		setTuplesFigures(xyplot);
		// Adds dataset 1 and its bubble renderer; this reads durationList, which the constructor
		// filled earlier.
		setBubblesFigures(xyplot);
		xyplot.setOrientation(PlotOrientation.VERTICAL);
		
		// Text pointers to each dot in the chart.
		List<XYPointerAnnotation> pointerList = createAnnotationList(); 
		// Each annotation shares its marker's x and y, so the label starts at the marker.
		for (XYPointerAnnotation ann : pointerList){
			xyplot.addAnnotation(ann);
		}
		
		// Domain axis auto-adjustement
		// Obtain range data and add some virtual duration
		long actualLowerAxisDate = dateAxis.getMinimumDate().getTime();
		// Read after the datasets are attached, so these are the auto-ranged bounds covering all
		// tuple start dates.
		long actualUpperAxisDate = dateAxis.getMaximumDate().getTime();
		// Register actual date range
		long actualDateRange = actualUpperAxisDate-actualLowerAxisDate;
		
		// Extra room after the last event, half of the actual date range
		long offset = actualDateRange /2 ;
		// Skipped for a single tuple because the padding divides by 2 * (n - 1), which would be
		// zero.
		if (!(tuplas.size() == 1)) {
		// With a single tuple there is no range to widen
		long lowerInMillis = actualLowerAxisDate - (actualDateRange 
				/ (2 * (tuplas.size() - 1)));
		// Example with 3 tuples and R = 10 days: the padding is R / (2 * 2) = 2.5 days, so lower =
		// min - 2.5 days and upper = max + 5 days (offset) + 2.5 days = max + 7.5 days, leaving
		// room for labels to the right.
		long upperInMillis = actualUpperAxisDate + offset + (actualDateRange 
				/ (2 * (tuplas.size() - 1)));
			
			Date lower = new Date(lowerInMillis);
			Date upper = new Date(upperInMillis);
			
			dateRange = new DateRange(lower, upper);	
			// True turns auto-ranging off so these bounds stay fixed; false skips the change
			// event, which no listener needs yet.
			dateAxis.setRange(dateRange, true, false);
			
			
		}
		
		// The single-argument constructor also creates a legend; its items come from the fixed
		// legend set on the plot by setTuplesFigures.
		JFreeChart XyChart = new JFreeChart(xyplot);
		XyChart.setTitle(Keys.get("Diagrama_Nelson-Aalen"));
		// Subtitle text comes from the model.
		XyChart.addSubtitle(new TextTitle(model.getTitle()));
		// Sets the chart's outer background to white.
		XyChart.setBackgroundPaint(Color.white);
		return XyChart;
	}
	
	/**
	 * Used only by the deprecated createChart: adds one legend entry per outline color, both drawn
	 * with the same circle, which is anchored at (0,0) instead of being centered like the marker
	 * shapes.
	 */
	private void addBorderColorLegend(MesXYChart mesChart) {
		List<LegendItem> listItems = new ArrayList<>();
		Shape shape = new Ellipse2D.Double(0.0D, 0, 10.0D, 10.0D);
		listItems.add(new LegendItem(Keys.get("Contorno_rojo:_detiene_el_nodo"), null, null, null, shape, COLOR_STOPS_SYSTEM_TRUE));
		listItems.add(new LegendItem(Keys.get("Contorno_verde:_no_detiene_el_nodo"), null, null, null, shape, COLOR_STOPS_SYSTEM_FALSE));
		mesChart.addLegend(listItems);
	}
	
	/**
	 * Produces dataset 1: x is each tuple's start time in milliseconds, y its 1-based position,
	 * and z its fixed impact, so each bubble sits on the same point as the tuple's marker and
	 * annotation.
	 */
	private XYDataset createBubblesDataSet(){
		NelsonAalenXYZBubbleDataset xyzData = new NelsonAalenXYZBubbleDataset();
		List<Double> impacts = createImpactList();
		// Uses the XYSeries constructor that takes only a key.
		XYSeries xys= new XYSeries(Keys.get("Fechas"));
		int i = 0;
		for (Tuple tuple : tuplas) {
			// Same y rule as createDataset: i counts every tuple, so y is the tuple's position in
			// tuplas plus one.
			xys.add(tuple.getFromAsDate().getTime(), i+1);
			i++;
		}
		// X/Y values are added before the z list; the z values line up with the points by
		// position, both in tuplas order.
		xyzData.addXYValues(xys);
		xyzData.addZValues(impacts);
		return xyzData;
	}
	
	/**
	 * Puts the bubbles on dataset and renderer index 1 so they get their own renderer, separate
	 * from the marker renderer on index 0.
	 */
	private void setBubblesFigures(XYPlot xyplot){
		/*Actual bubble processing*/
		XYDataset xydataset = createBubblesDataSet();
		xyplot.setDataset(1, xydataset);
		// 2: scale bubbles on the range axis
	    NelsonAalenGradientXYBubbleRenderer br = new NelsonAalenGradientXYBubbleRenderer(2, durationList);
	    xyplot.setRenderer(1, br); // 1 is the dataset index
	}
	/**
	 * Assigns shape, color and outline per marker series index, then replaces the automatic legend
	 * with one entry per tuple type.
	 */
	private void setTuplesFigures(XYPlot xyplot){
		xyplot.setDomainGridlinePaint(Color.GRAY);
		xyplot.setRangeGridlinePaint(Color.GRAY);
		// Precondition: renderer 0 must already be set to an XYLineAndShapeRenderer, or the cast
		// fails.
		final XYLineAndShapeRenderer xyrender = (XYLineAndShapeRenderer) xyplot.getRenderer(0);
		// Collects one entry per tuple type; it is installed with setFixedLegendItems at the end
		// of this method.
		final LegendItemCollection chartLegend = new LegendItemCollection(); // The legend is set in a special way.
		// Shapes are defined around the origin (here a 10x10 circle from -5 to 5) because the
		// renderer translates each shape to the data point.
		Shape shape0 = new Ellipse2D.Double(-5D, -5D, 10D, 10D);
		Shape shape1 = ShapeUtilities.createRegularCross(5.0f, 1.0f);
		Shape shape2 = new Rectangle2D.Double(-5D,-5D,10D,10D);
		Shape shape3 = ShapeUtilities.createDownTriangle(5.0F);
		Shape shape4 = ShapeUtilities.createDiagonalCross(4.0F, 1.0F);
		Shape shape5 = ShapeUtilities.createDiamond(5.0F);
		Shape shape6 = ShapeUtilities.createUpTriangle(5.0F);
		// Up triangles rotated by different angles give extra distinct shapes for types beyond the
		// first seven.
		Shape shape7 = ShapeUtilities.rotateShape
				(ShapeUtilities.createUpTriangle(5.0F),77D,0,0);
		Shape shape8 = ShapeUtilities.rotateShape
				(ShapeUtilities.createUpTriangle(5.0F),-77D,0,0);
		
		Shape shape9 = ShapeUtilities.rotateShape
				(ShapeUtilities.createUpTriangle(5.0F),33.5D,0,0);
		Shape shape10 = ShapeUtilities.rotateShape
				(ShapeUtilities.createUpTriangle(5.0F),-33.5D,0,0);
		Shape shape11 = ShapeUtilities.rotateShape
				(ShapeUtilities.createUpTriangle(5.0F),100.5D,0,0);
		Shape shape12 = ShapeUtilities.rotateShape
				(ShapeUtilities.createUpTriangle(5.0F),-100.5D,0,0);
		// Both series of a type's pair get the same shape; series 0 to 5 and 6 to 11 reuse shapes
		// 0 to 5, since those pairs are split six apart rather than adjacent.
		xyrender.setSeriesShape(0, shape0);
		xyrender.setSeriesShape(1, shape1);
		xyrender.setSeriesShape(2, shape2);
		xyrender.setSeriesShape(3, shape3);
		xyrender.setSeriesShape(4, shape4);
		xyrender.setSeriesShape(5, shape5);
		xyrender.setSeriesShape(6, shape0);
		xyrender.setSeriesShape(7, shape1);
		xyrender.setSeriesShape(8, shape2);
		xyrender.setSeriesShape(9, shape3);
		xyrender.setSeriesShape(10, shape4);
		xyrender.setSeriesShape(11, shape5);
		xyrender.setSeriesShape(12, shape6);
		xyrender.setSeriesShape(13, shape6);
		xyrender.setSeriesShape(14, shape7);
		xyrender.setSeriesShape(15, shape7);
		xyrender.setSeriesShape(16, shape8);
		xyrender.setSeriesShape(17, shape8);	
		xyrender.setSeriesShape(26, shape0);
		xyrender.setSeriesShape(27, shape0);
		xyrender.setSeriesShape(28, shape1);
		xyrender.setSeriesShape(29, shape1);
		xyrender.setSeriesShape(30, shape2);
		xyrender.setSeriesShape(31, shape2);
		xyrender.setSeriesShape(32, shape3);
		xyrender.setSeriesShape(33, shape3);
		xyrender.setSeriesShape(34, shape4);
		xyrender.setSeriesShape(35, shape4);
		xyrender.setSeriesShape(36, shape5);
		xyrender.setSeriesShape(37, shape5);
		xyrender.setSeriesShape(38, shape6);
		xyrender.setSeriesShape(39, shape6);
		xyrender.setSeriesShape(40, shape7);
		xyrender.setSeriesShape(41, shape7);
		xyrender.setSeriesShape(42, shape8);
		xyrender.setSeriesShape(43, shape8);
		
		// Series 18 to 25 use the four rotated-triangle variants shape9 to shape12.
		xyrender.setSeriesShape(18, shape9);
		xyrender.setSeriesShape(19, shape9);
		xyrender.setSeriesShape(20, shape10);
		xyrender.setSeriesShape(21, shape10);
		xyrender.setSeriesShape(22, shape11);
		xyrender.setSeriesShape(23, shape11);	
		xyrender.setSeriesShape(24, shape12);
		xyrender.setSeriesShape(25, shape12);
		
		// Series 44 to 47 all share the circle, and 48 to 53 reuse shapes 1 to 3 in pairs.
		xyrender.setSeriesShape(44, shape0);
		xyrender.setSeriesShape(45, shape0);
		xyrender.setSeriesShape(46, shape0);
		xyrender.setSeriesShape(47, shape0);
		xyrender.setSeriesShape(48, shape1);
		xyrender.setSeriesShape(49, shape1);
		xyrender.setSeriesShape(50, shape2);
		xyrender.setSeriesShape(51, shape2);
		xyrender.setSeriesShape(52, shape3);
		xyrender.setSeriesShape(53, shape3);		
		
		// Markers only: no connecting lines, shapes filled, and outlines drawn in the per-series
		// outline paint set below.
		xyrender.setBaseShapesVisible(true);
		xyrender.setBaseLinesVisible(false);
		xyrender.setBaseShapesFilled(true);
		xyrender.setUseOutlinePaint(true);
		// Fill paints follow the same pairing as the shapes: each type's two series get that
		// type's color.
		xyrender.setSeriesFillPaint(0, COLOR_MP);
		xyrender.setSeriesFillPaint(6, COLOR_MP);
		xyrender.setSeriesFillPaint(1, COLOR_MCE);
		xyrender.setSeriesFillPaint(7, COLOR_MCE);
		xyrender.setSeriesFillPaint(2, COLOR_MCI);
		xyrender.setSeriesFillPaint(8, COLOR_MCI);
		xyrender.setSeriesFillPaint(3, COLOR_MCM);
		xyrender.setSeriesFillPaint(9, COLOR_MCM);
		xyrender.setSeriesFillPaint(4, COLOR_DO);
		xyrender.setSeriesFillPaint(10, COLOR_DO);
		xyrender.setSeriesFillPaint(5, COLOR_DONP);
		xyrender.setSeriesFillPaint(11, COLOR_DONP);	
		xyrender.setSeriesFillPaint(13, COLOR_D);
		xyrender.setSeriesFillPaint(12, COLOR_D);
		xyrender.setSeriesFillPaint(15, COLOR_DCE);
		xyrender.setSeriesFillPaint(14, COLOR_DCE);
		xyrender.setSeriesFillPaint(17, COLOR_DDL);
		xyrender.setSeriesFillPaint(16, COLOR_DDL);
		xyrender.setSeriesFillPaint(18, COLOR_MCCTRL);
		xyrender.setSeriesFillPaint(19, COLOR_MCCTRL);
		xyrender.setSeriesFillPaint(20, COLOR_MCL);
		xyrender.setSeriesFillPaint(21, COLOR_MCL);
		xyrender.setSeriesFillPaint(22, COLOR_MCH);
		xyrender.setSeriesFillPaint(23, COLOR_MCH);
		xyrender.setSeriesFillPaint(24, COLOR_MCV);
		xyrender.setSeriesFillPaint(25, COLOR_MCV);
		xyrender.setSeriesFillPaint(26, COLOR_MCR);
		xyrender.setSeriesFillPaint(27, COLOR_MCR);
		xyrender.setSeriesFillPaint(28, COLOR_MCRF);
		xyrender.setSeriesFillPaint(29, COLOR_MCRF);
		xyrender.setSeriesFillPaint(30, COLOR_MCG);
		xyrender.setSeriesFillPaint(31, COLOR_MCG);
		xyrender.setSeriesFillPaint(32, COLOR_CP);
		xyrender.setSeriesFillPaint(33, COLOR_CP);
		xyrender.setSeriesFillPaint(34, COLOR_MPO);
		xyrender.setSeriesFillPaint(35, COLOR_MPO);
		xyrender.setSeriesFillPaint(36, COLOR_ODNP);
		xyrender.setSeriesFillPaint(37, COLOR_ODNP);
		xyrender.setSeriesFillPaint(38, COLOR_OD);
		xyrender.setSeriesFillPaint(39, COLOR_OD);
		xyrender.setSeriesFillPaint(40, COLOR_PPP);
		xyrender.setSeriesFillPaint(41, COLOR_PPP);
		xyrender.setSeriesFillPaint(42, COLOR_PPR);
		xyrender.setSeriesFillPaint(43, COLOR_PPR);		
		xyrender.setSeriesFillPaint(44, COLOR_SBY);
		xyrender.setSeriesFillPaint(45, COLOR_SBY);
		
		// Series paint uses the same type colors for every series from 0 to 53; series 46 to 53
		// receive a color only here.
		xyrender.setSeriesPaint(0, COLOR_MP);
		xyrender.setSeriesPaint(6, COLOR_MP);
		xyrender.setSeriesPaint(1, COLOR_MCE);
		xyrender.setSeriesPaint(7, COLOR_MCE);
		xyrender.setSeriesPaint(2, COLOR_MCI);
		xyrender.setSeriesPaint(8, COLOR_MCI);
		xyrender.setSeriesPaint(3, COLOR_MCM);
		xyrender.setSeriesPaint(9, COLOR_MCM);
		xyrender.setSeriesPaint(4, COLOR_DO);
		xyrender.setSeriesPaint(10, COLOR_DO);
		xyrender.setSeriesPaint(5, COLOR_DONP);
		xyrender.setSeriesPaint(11, COLOR_DONP);	
		xyrender.setSeriesPaint(13, COLOR_D);
		xyrender.setSeriesPaint(12, COLOR_D);
		xyrender.setSeriesPaint(15, COLOR_DCE);
		xyrender.setSeriesPaint(14, COLOR_DCE);
		xyrender.setSeriesPaint(17, COLOR_DDL);
		xyrender.setSeriesPaint(16, COLOR_DDL);
		xyrender.setSeriesPaint(18, COLOR_MCCTRL);
		xyrender.setSeriesPaint(19, COLOR_MCCTRL);
		xyrender.setSeriesPaint(20, COLOR_MCL);
		xyrender.setSeriesPaint(21, COLOR_MCL);
		xyrender.setSeriesPaint(22, COLOR_MCH);
		xyrender.setSeriesPaint(23, COLOR_MCH);
		xyrender.setSeriesPaint(24, COLOR_MCV);
		xyrender.setSeriesPaint(25, COLOR_MCV);
		xyrender.setSeriesPaint(26, COLOR_MCR);
		xyrender.setSeriesPaint(27, COLOR_MCR);
		xyrender.setSeriesPaint(28, COLOR_MCRF);
		xyrender.setSeriesPaint(29, COLOR_MCRF);
		xyrender.setSeriesPaint(30, COLOR_MCG);
		xyrender.setSeriesPaint(31, COLOR_MCG);
		xyrender.setSeriesPaint(32, COLOR_CP);
		xyrender.setSeriesPaint(33, COLOR_CP);
		xyrender.setSeriesPaint(34, COLOR_MPO);
		xyrender.setSeriesPaint(35, COLOR_MPO);
		xyrender.setSeriesPaint(36, COLOR_ODNP);
		xyrender.setSeriesPaint(37, COLOR_ODNP);
		xyrender.setSeriesPaint(38, COLOR_OD);
		xyrender.setSeriesPaint(39, COLOR_OD);
		xyrender.setSeriesPaint(40, COLOR_PPP);
		xyrender.setSeriesPaint(41, COLOR_PPP);
		xyrender.setSeriesPaint(42, COLOR_PPR);
		xyrender.setSeriesPaint(43, COLOR_PPR);		
		xyrender.setSeriesPaint(44, COLOR_SBY);
		xyrender.setSeriesPaint(45, COLOR_SBY);
		
		xyrender.setSeriesPaint(46, COLOR_ONP);
		xyrender.setSeriesPaint(47, COLOR_ONP);
		xyrender.setSeriesPaint(48, COLOR_EFF);
		xyrender.setSeriesPaint(49, COLOR_EFF);
		xyrender.setSeriesPaint(50, COLOR_DAAR);
		xyrender.setSeriesPaint(51, COLOR_DAAR);
		xyrender.setSeriesPaint(52, COLOR_DAAB);
		xyrender.setSeriesPaint(53, COLOR_DAAB);
		
		// Series 0 to 53 get a stroke of strokeWidth, plus a red outline when their index is one
		// of the INDEX_RED_* values and a green one otherwise.
		for (int i = 0; i < 54; i++) {
			xyrender.setSeriesOutlineStroke(i, new BasicStroke(strokeWidth));
			// Red outline for series whose tuples stop the node
			if((i == INDEX_RED_MP) || (i == INDEX_RED_MCE) ||
				(i == INDEX_RED_MCI) || (i == INDEX_RED_MCM) ||
				(i == INDEX_RED_DO) || (i == INDEX_RED_DONP) || (i == INDEX_RED_D) ||
				(i == INDEX_RED_DCE) || (i == INDEX_RED_DDL) ||
				(i == INDEX_RED_MCCTRL) || (i == INDEX_RED_MCL) ||
				(i == INDEX_RED_MCH) || (i == INDEX_RED_MCV) ||
				(i == INDEX_RED_MCR) || (i == INDEX_RED_MCRF) ||
				(i == INDEX_RED_MCG) || (i == INDEX_RED_CP) ||
				(i == INDEX_RED_MPO) || (i == INDEX_RED_ODNP) ||
				(i == INDEX_RED_OD) || (i == INDEX_RED_PPP) ||
				(i == INDEX_RED_PPR) || (i == INDEX_RED_SBY) ||
				(i == INDEX_RED_ONP) || (i == INDEX_RED_EFF) ||
				(i == INDEX_RED_DAAR) || (i == INDEX_RED_DAAB)){
				xyrender.setSeriesOutlinePaint(i, COLOR_STOPS_SYSTEM_TRUE);
			} else {
				xyrender.setSeriesOutlinePaint(i, COLOR_STOPS_SYSTEM_FALSE);
			}
		}
		// One legend line per tuple type, reusing that type's shape and color, so each pair of
		// series appears once rather than as two near-identical keys.
		chartLegend.add(new LegendItem(Keys.getTypeCode(TupleType.MP.getName()),
				null, null, null, shape0, COLOR_MP));
		chartLegend.add(new LegendItem(Keys.getTypeCode(TupleType.MCE.getName()),
				null, null, null, shape1, COLOR_MCE));
		chartLegend.add(new LegendItem(Keys.getTypeCode(TupleType.MCI.getName()),
				null, null, null, shape2, COLOR_MCI));
		chartLegend.add(new LegendItem(Keys.getTypeCode(TupleType.MCM.getName()),
				null, null, null, shape3, COLOR_MCM));
		chartLegend.add(new LegendItem(Keys.getTypeCode(TupleType.DO.getName()),
				null, null, null, shape4, COLOR_DO));
		chartLegend.add(new LegendItem(Keys.getTypeCode(TupleType.DONP.getName()),
				null, null, null, shape5, COLOR_DONP));
		// This entry's label is looked up with Keys.get("D"), while the other entries use
		// Keys.getTypeCode.
		chartLegend.add(new LegendItem(Keys.get("D"),
				null, null, null, shape6, COLOR_D));
		chartLegend.add(new LegendItem(Keys.getTypeCode(TupleType.DCE.getName()),
				null, null, null, shape7, COLOR_DCE));
		chartLegend.add(new LegendItem(Keys.getTypeCode(TupleType.DDL.getName()),
				null, null, null, shape8, COLOR_DDL));
		chartLegend.add(new LegendItem(Keys.getTypeCode(TupleType.MCCTRL.getName()),
				null, null, null, shape9, COLOR_MCCTRL));
		chartLegend.add(new LegendItem(Keys.getTypeCode(TupleType.MCL.getName()),
				null, null, null, shape10, COLOR_MCL));
		chartLegend.add(new LegendItem(Keys.getTypeCode(TupleType.MCH.getName()),
				null, null, null, shape11, COLOR_MCH));
		chartLegend.add(new LegendItem(Keys.getTypeCode(TupleType.MCV.getName()),
				null, null, null, shape12, COLOR_MCV));
		chartLegend.add(new LegendItem(Keys.getTypeCode(TupleType.MCR.getName()),
				null, null, null, shape0, COLOR_MCR));
		chartLegend.add(new LegendItem(Keys.getTypeCode(TupleType.MCRF.getName()),
				null, null, null, shape1, COLOR_MCRF));
		chartLegend.add(new LegendItem(Keys.getTypeCode(TupleType.CP.getName()),
				null, null, null, shape3, COLOR_CP));
		chartLegend.add(new LegendItem(Keys.getTypeCode(TupleType.MPO.getName()),
				null, null, null, shape4, COLOR_MPO));		
		chartLegend.add(new LegendItem(Keys.getTypeCode(TupleType.ODNP.getName()),
				null, null, null, shape5, COLOR_ODNP));
		chartLegend.add(new LegendItem(Keys.getTypeCode(TupleType.OD.getName()),
				null, null, null, shape6, COLOR_OD));
		chartLegend.add(new LegendItem(Keys.getTypeCode(TupleType.PPP.getName()),
				null, null, null, shape7, COLOR_PPP));
		chartLegend.add(new LegendItem(Keys.getTypeCode(TupleType.PPR.getName()),
				null, null, null, shape8, COLOR_PPR));
		chartLegend.add(new LegendItem(Keys.getTypeCode(TupleType.SBY.getName()),
				null, null, null, shape0, COLOR_SBY));
		chartLegend.add(new LegendItem(Keys.getTypeCode(TupleType.ONP.getName()),
				null, null, null, shape0, COLOR_ONP));
		
		chartLegend.add(new LegendItem(Keys.getTypeCode(TupleType.EFF.getName()),
				null, null, null, shape1, COLOR_EFF));
		
		chartLegend.add(new LegendItem(Keys.getTypeCode(TupleType.DAAR.getName()),
				null, null, null, shape2, COLOR_DAAR));
		chartLegend.add(new LegendItem(Keys.getTypeCode(TupleType.DAAB.getName()),
				null, null, null, shape3, COLOR_DAAB));
		
		// A fixed legend overrides the plot's automatic one, which would otherwise list all 54
		// series including the space-suffixed duplicates.
		xyplot.setFixedLegendItems(chartLegend);
	}
	
	/**
	 * Builds dataset 0 as 54 series in type pairs; the detention flag of each tuple decides which
	 * series of its type's pair receives the point.
	 */
	private XYDataset createDataset()
	{
		// The collection index of each series becomes the index used by setSeriesShape,
		// setSeriesPaint and the outline loop.
		final XYSeriesCollection xydataset = new XYSeriesCollection();
		// Passing false disables auto-sorting, so each series keeps its points in tuplas order.
		final XYSeries s0 = new XYSeries(Keys.getTypeCode(TupleType.MP.getName()), false);
		// The trailing space keeps the second key of each pair distinct from the first while
		// showing the same text.
		final XYSeries s6 = new XYSeries(Keys.getTypeCode(TupleType.MP.getName()) +" ", false);
		final XYSeries s1 = new XYSeries(Keys.getTypeCode(TupleType.MCE.getName()), false);
		final XYSeries s7 = new XYSeries(Keys.getTypeCode(TupleType.MCE.getName()) +" ", false);
		final XYSeries s2 = new XYSeries(Keys.getTypeCode(TupleType.MCI.getName()), false);
		final XYSeries s8 = new XYSeries(Keys.getTypeCode(TupleType.MCI.getName()) +" ", false);
		final XYSeries s3 = new XYSeries(Keys.getTypeCode(TupleType.MCM.getName()), false);
		final XYSeries s9 = new XYSeries(Keys.getTypeCode(TupleType.MCM.getName()) +" ", false);
		final XYSeries s4 = new XYSeries(Keys.getTypeCode(TupleType.DO.getName()), false);
		final XYSeries s10 = new XYSeries(Keys.getTypeCode(TupleType.DO.getName()) +" ", false);
		final XYSeries s5 = new XYSeries(Keys.getTypeCode(TupleType.DONP.getName()), false);
		final XYSeries s11 = new XYSeries(Keys.get(TupleType.DONP.getName()) +" ", false);
		// The D pair uses literal keys instead of a Keys lookup.
		final XYSeries s12 = new XYSeries("D", false);
		final XYSeries s13 = new XYSeries("D ", false);
		final XYSeries s14 = new XYSeries(Keys.getTypeCode(TupleType.DCE.getName()), false);
		final XYSeries s15 = new XYSeries(Keys.getTypeCode(TupleType.DCE.getName()) +" ", false);
		final XYSeries s16 = new XYSeries(Keys.getTypeCode(TupleType.DDL.getName()), false);
		final XYSeries s17 = new XYSeries(Keys.getTypeCode(TupleType.DDL.getName()) +" ", false);
		final XYSeries s18 = new XYSeries(Keys.getTypeCode(TupleType.MCCTRL.getName()), false);
		final XYSeries s19 = new XYSeries(Keys.getTypeCode(TupleType.MCCTRL.getName()) +" ", false);
		final XYSeries s20 = new XYSeries(Keys.getTypeCode(TupleType.MCL.getName()), false);
		final XYSeries s21 = new XYSeries(Keys.getTypeCode(TupleType.MCL.getName()) +" ", false);
		final XYSeries s22 = new XYSeries(Keys.getTypeCode(TupleType.MCH.getName()), false);
		final XYSeries s23 = new XYSeries(Keys.getTypeCode(TupleType.MCH.getName()) +" ", false);
		final XYSeries s24 = new XYSeries(Keys.getTypeCode(TupleType.MCV.getName()), false);
		final XYSeries s25 = new XYSeries(Keys.getTypeCode(TupleType.MCV.getName()) +" ", false);
		final XYSeries s26 = new XYSeries(Keys.getTypeCode(TupleType.MCR.getName()), false);
		final XYSeries s27 = new XYSeries(Keys.getTypeCode(TupleType.MCR.getName()) +" ", false);
		final XYSeries s28 = new XYSeries(Keys.getTypeCode(TupleType.MCRF.getName()), false);
		final XYSeries s29 = new XYSeries(Keys.getTypeCode(TupleType.MCRF.getName()) +" ", false);
		final XYSeries s30 = new XYSeries(Keys.getTypeCode(TupleType.MCG.getName()), false);
		final XYSeries s31 = new XYSeries(Keys.getTypeCode(TupleType.MCG.getName()) +" ", false);
		final XYSeries s32 = new XYSeries(Keys.getTypeCode(TupleType.CP.getName()), false);
		final XYSeries s33 = new XYSeries(Keys.getTypeCode(TupleType.CP.getName()) +" ", false);
		final XYSeries s34 = new XYSeries(Keys.getTypeCode(TupleType.MPO.getName()), false);
		final XYSeries s35 = new XYSeries(Keys.getTypeCode(TupleType.MPO.getName()) +" ", false);
		final XYSeries s36 = new XYSeries(Keys.getTypeCode(TupleType.ODNP.getName()), false);
		final XYSeries s37 = new XYSeries(Keys.getTypeCode(TupleType.ODNP.getName()) +" ", false);
		final XYSeries s38 = new XYSeries(Keys.getTypeCode(TupleType.OD.getName()), false);
		final XYSeries s39 = new XYSeries(Keys.getTypeCode(TupleType.OD.getName()) +" ", false);
		final XYSeries s40 = new XYSeries(Keys.getTypeCode(TupleType.PPP.getName()), false);
		final XYSeries s41 = new XYSeries(Keys.getTypeCode(TupleType.PPP.getName()) +" ", false);
		final XYSeries s42 = new XYSeries(Keys.getTypeCode(TupleType.PPR.getName()), false);
		final XYSeries s43 = new XYSeries(Keys.getTypeCode(TupleType.PPR.getName()) +" ", false);
		final XYSeries s44 = new XYSeries(Keys.getTypeCode(TupleType.SBY.getName()), false);
		final XYSeries s45 = new XYSeries(Keys.getTypeCode(TupleType.SBY.getName()) +" ", false);
		
		final XYSeries s46 = new XYSeries(Keys.getTypeCode(TupleType.ONP.getName()), false);
		final XYSeries s47 = new XYSeries(Keys.getTypeCode(TupleType.ONP.getName()) +" ", false);
		final XYSeries s48 = new XYSeries(Keys.getTypeCode(TupleType.EFF.getName()), false);
		final XYSeries s49 = new XYSeries(Keys.getTypeCode(TupleType.EFF.getName()) +" ", false);		
		final XYSeries s50 = new XYSeries(Keys.getTypeCode(TupleType.DAAR.getName()), false);
		final XYSeries s51 = new XYSeries(Keys.getTypeCode(TupleType.DAAR.getName()) +" ", false);		
		final XYSeries s52 = new XYSeries(Keys.getTypeCode(TupleType.DAAB.getName()), false);
		final XYSeries s53 = new XYSeries(Keys.getTypeCode(TupleType.DAAB.getName()) +" ", false);
		
		// Counts every tuple whatever its branch, so a tuple's y value is its position in tuplas
		// plus one, matching the bubbles and annotations.
		int i = 0;
		for (Tuple tuple : tuplas)
		{
			// Get the tuple type to be processed.
			TupleType tupleType = tuple.getTupleType();
			// The first matching branch wins; the first eight types are tested with TupleType
			// predicates and the rest by identity comparison with enum constants.
			if (tupleType.isMp()) {
				// True sends the point to the lower series of the first six pairs (0 to 5), false
				// to the matching series six higher (6 to 11).
				if (tuple.getSystemDetention()){
					s0.add(tuple.getFromAsDate().getTime(), i + 1);
				} else {
					s6.add(tuple.getFromAsDate().getTime(), i + 1);
				}
				i++;
			} else if (tupleType.isMce()) {
				if (tuple.getSystemDetention()){
					s1.add(tuple.getFromAsDate().getTime(), i + 1);
				} else {
					s7.add(tuple.getFromAsDate().getTime(), i + 1);
				}
				i++;
			} else if (tupleType.isMci()) {
				if (tuple.getSystemDetention()){
					s2.add(tuple.getFromAsDate().getTime(), i + 1);
				} else {
					s8.add(tuple.getFromAsDate().getTime(), i + 1);
				}
				i++;
			} else if (tupleType.isMcm()) {
				if (tuple.getSystemDetention()){
					s3.add(tuple.getFromAsDate().getTime(), i + 1);
				} else {
					s9.add(tuple.getFromAsDate().getTime(), i + 1);
				}
				i++;
			} else if (tupleType.isDo()) {
				if (tuple.getSystemDetention()){
					s4.add(tuple.getFromAsDate().getTime(), i + 1);
				} else {
					s10.add(tuple.getFromAsDate().getTime(), i + 1);
				}
				i++;
			} else if (tupleType.isDonp()) {
				if (tuple.getSystemDetention()){
					s5.add(tuple.getFromAsDate().getTime(), i + 1);
				} else {
					s11.add(tuple.getFromAsDate().getTime(), i + 1);
				}
				i++;
			} else if (tupleType.isDCE()) {
				// For DCE and DDL the true case goes to the higher series of the adjacent pair (15
				// and 17), matching INDEX_RED_DCE and INDEX_RED_DDL.
				if (tuple.getSystemDetention()){
					s15.add(tuple.getFromAsDate().getTime(), i + 1);
				} else {
					s14.add(tuple.getFromAsDate().getTime(), i + 1);
				}
				i++;
			} else if (tupleType.isDDL()) {
				if (tuple.getSystemDetention()){
					s17.add(tuple.getFromAsDate().getTime(), i + 1);
				} else {
					s16.add(tuple.getFromAsDate().getTime(), i + 1);
				}
				i++;
			} else if (tupleType == TupleType.MCCTRL) {
				if (tuple.getSystemDetention()){
					s18.add(tuple.getFromAsDate().getTime(), i + 1);
				} else {
					s19.add(tuple.getFromAsDate().getTime(), i + 1);
				}
				i++;
			} else if (tupleType == TupleType.MCL) {
				if (tuple.getSystemDetention()){
					s20.add(tuple.getFromAsDate().getTime(), i + 1);
				} else {
					s21.add(tuple.getFromAsDate().getTime(), i + 1);
				}
				i++;
			} else if (tupleType == TupleType.MCH) {
				if (tuple.getSystemDetention()){
					s22.add(tuple.getFromAsDate().getTime(), i + 1);
				} else {
					s23.add(tuple.getFromAsDate().getTime(), i + 1);
				}
				i++;
			} else if (tupleType == TupleType.MCV) {
				if (tuple.getSystemDetention()){
					s24.add(tuple.getFromAsDate().getTime(), i + 1);
				} else {
					s25.add(tuple.getFromAsDate().getTime(), i + 1);
				}
				i++;
			} else if (tupleType == TupleType.MCR) {
				if (tuple.getSystemDetention()){
					s26.add(tuple.getFromAsDate().getTime(), i + 1);
				} else {
					s27.add(tuple.getFromAsDate().getTime(), i + 1);
				}
				i++;
			} else if (tupleType == TupleType.MCRF) {
				if (tuple.getSystemDetention()){
					s28.add(tuple.getFromAsDate().getTime(), i + 1);
				} else {
					s29.add(tuple.getFromAsDate().getTime(), i + 1);
				}
				i++;
			} else if (tupleType == TupleType.MCG) {
				if (tuple.getSystemDetention()){
					s30.add(tuple.getFromAsDate().getTime(), i + 1);
				} else {
					s31.add(tuple.getFromAsDate().getTime(), i + 1);
				}
				i++;
			} else if (tupleType == TupleType.CP) {
				if (tuple.getSystemDetention()){
					s32.add(tuple.getFromAsDate().getTime(), i + 1);
				} else {
					s33.add(tuple.getFromAsDate().getTime(), i + 1);
				}
				i++;
			} else if (tupleType == TupleType.MPO) {
				if (tuple.getSystemDetention()){
					s34.add(tuple.getFromAsDate().getTime(), i + 1);
				} else {
					s35.add(tuple.getFromAsDate().getTime(), i + 1);
				}
				i++;
			} else if (tupleType == TupleType.ODNP) {
				if (tuple.getSystemDetention()){
					s36.add(tuple.getFromAsDate().getTime(), i + 1);
				} else {
					s37.add(tuple.getFromAsDate().getTime(), i + 1);
				}
				i++;
			} else if (tupleType == TupleType.OD) {
				if (tuple.getSystemDetention()){
					s38.add(tuple.getFromAsDate().getTime(), i + 1);
				} else {
					s39.add(tuple.getFromAsDate().getTime(), i + 1);
				}
				i++;
			} else if (tupleType == TupleType.PPP) {
				if (tuple.getSystemDetention()){
					s40.add(tuple.getFromAsDate().getTime(), i + 1);
				} else {
					s41.add(tuple.getFromAsDate().getTime(), i + 1);
				}
				i++;
			} else if (tupleType == TupleType.PPR) {
				if (tuple.getSystemDetention()){
					s42.add(tuple.getFromAsDate().getTime(), i + 1);
				} else {
					s43.add(tuple.getFromAsDate().getTime(), i + 1);
				}
				i++;
			} else if (tupleType == TupleType.SBY) {
				if (tuple.getSystemDetention()){
					s44.add(tuple.getFromAsDate().getTime(), i + 1);
				} else {
					s45.add(tuple.getFromAsDate().getTime(), i + 1);
				}
				i++;
			} else if (tupleType == TupleType.ONP) {
			    if (tuple.getSystemDetention()){
					s46.add(tuple.getFromAsDate().getTime(), i + 1);
				} else {
					s47.add(tuple.getFromAsDate().getTime(), i + 1);
				}
				i++;
			} else if (tupleType == TupleType.EFF) {
			    if (tuple.getSystemDetention()){
					s48.add(tuple.getFromAsDate().getTime(), i + 1);
				} else {
					s49.add(tuple.getFromAsDate().getTime(), i + 1);
				}
				i++;
			} else if (tupleType == TupleType.DAAR) {
			    if (tuple.getSystemDetention()){
					s50.add(tuple.getFromAsDate().getTime(), i + 1);
				} else {
					s51.add(tuple.getFromAsDate().getTime(), i + 1);
				}
				i++;
			} else if (tupleType == TupleType.DAAB) {
			    if (tuple.getSystemDetention()){
					s52.add(tuple.getFromAsDate().getTime(), i + 1);
				} else {
					s53.add(tuple.getFromAsDate().getTime(), i + 1);
				}
				i++;
			} else {
			    if (tuple.getSystemDetention()) {
					s13.add(tuple.getFromAsDate().getTime(), i + 1);
				} else {
					s12.add(tuple.getFromAsDate().getTime(), i + 1);
				}
				i++;
			}
		}
		// Series are added strictly as s0 to s53, including empty ones, so collection index N is
		// always sN; reordering these lines would break the index-based styling in
		// setTuplesFigures.
		xydataset.addSeries(s0);
		xydataset.addSeries(s1);
		xydataset.addSeries(s2);
		xydataset.addSeries(s3);
		xydataset.addSeries(s4);
		xydataset.addSeries(s5);
		xydataset.addSeries(s6);
		xydataset.addSeries(s7);
		xydataset.addSeries(s8);
		xydataset.addSeries(s9);
		xydataset.addSeries(s10);
		xydataset.addSeries(s11);
		xydataset.addSeries(s12);
		xydataset.addSeries(s13);
		xydataset.addSeries(s14);
		xydataset.addSeries(s15);
		xydataset.addSeries(s16);
		xydataset.addSeries(s17);
		xydataset.addSeries(s18);
		xydataset.addSeries(s19);
		xydataset.addSeries(s20);
		xydataset.addSeries(s21);
		xydataset.addSeries(s22);
		xydataset.addSeries(s23);
		xydataset.addSeries(s24);
		xydataset.addSeries(s25);
		xydataset.addSeries(s26);
		xydataset.addSeries(s27);
		xydataset.addSeries(s28);
		xydataset.addSeries(s29);
		xydataset.addSeries(s30);
		xydataset.addSeries(s31);
		xydataset.addSeries(s32);
		xydataset.addSeries(s33);
		xydataset.addSeries(s34);
		xydataset.addSeries(s35);
		xydataset.addSeries(s36);
		xydataset.addSeries(s37);
		xydataset.addSeries(s38);
		xydataset.addSeries(s39);
		xydataset.addSeries(s40);
		xydataset.addSeries(s41);
		xydataset.addSeries(s42);
		xydataset.addSeries(s43);
		xydataset.addSeries(s44);
		xydataset.addSeries(s45);
		xydataset.addSeries(s46);
		xydataset.addSeries(s47);
		xydataset.addSeries(s48);
		xydataset.addSeries(s49);
		xydataset.addSeries(s50);
		xydataset.addSeries(s51);
		xydataset.addSeries(s52);
		xydataset.addSeries(s53);
		return xydataset;
	}


	/**
	 * Builds one red text pointer per tuple at (start time, position + 1).
	 */
	private List<XYPointerAnnotation> createAnnotationList(){
		List<XYPointerAnnotation> list = new ArrayList<>();
		int i = 0;
		for (Tuple tuple : tuplas)
		{
			long duration = tuple.getDuration();
			double doubleDuration = DurationUtil.getMillsToHours(duration);
			// The label joins the duration formatted by RmesNumberFormat with argument 3, then
			// "[hr]-", then impact times 100 formatted with argument 0, then "%": an impact of
			// 0.35 enters the formatter as 35.0.
			XYPointerAnnotation xypointerannotation = new XYPointerAnnotation(
					RmesNumberFormat.format(3, doubleDuration)+
					"[hr]-"+RmesNumberFormat.format(0, tuple.getImpact() * 100.0) +
					"%",
					tuple.getFromAsDate().getTime(),
					i + 1, 0.0D);
			// The text is anchored at its left edge, half-ascent height, so it runs to the right
			// of the pointed-at point.
			xypointerannotation.setTextAnchor(TextAnchor.HALF_ASCENT_LEFT);
			xypointerannotation.setPaint(Color.RED);
			xypointerannotation.setArrowPaint(Color.RED);
			list.add(xypointerannotation);
			// Advances in step with the dataset loops so the annotation for tuple k sits at y = k
			// + 1, on its marker.
			i++;
		}
		return list;
	}
	

}
