/*
 * Builds a JFreeChart scatter plot of the tuples held by a NelsonAalenContext. Each tuple sits at
 * its start time on the x axis and at its 1-based position in the list on the y axis. The
 * constructor does all the work once: it derives a date list and a duration list, then
 * createChartNoMes assembles an XYPlot with two datasets. Dataset 0 holds 66 XYSeries drawn as
 * markers, two per tuple-type group plus a catch-all pair, split by the tuple's system-detention
 * flag; dataset 1 holds bubbles sized from impacts, whose renderer also receives the durations.
 * setTuplesFigures styles the series by index and builds a fixed legend of types that have data
 * and are selected; pointer labels are then added and the date axis is widened before getChart
 * hands out the finished chart.
 */
package cl.cgs.rmes.calculators.nelsonaalen;

import cl.cgs.rmes.historicCore.interfacesRf.MesTupleType;
import cl.cgs.rmes.imported.Tuple;
import cl.cgs.rmes.main.core.MainConfig;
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;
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

/**
 * Holds no behaviour beyond construction: every field is filled by the constructor and the methods
 * it calls, and the finished chart is then only read through getChart.
 */
public class NelsonAalenChart {
    /***************************************************************************
     * Attributes
     **************************************************************************/
	private static PluginLogger             LOG                                 =
	        PluginServices.getLogger(NelsonAalenChart.class);
	private Window                          window;		
	/**
	 * Supplies the tuples, the map of selected tuple types read by isTtSelected, and the selected
	 * object whose name becomes the chart subtitle.
	 */
	private NelsonAalenContext              context;
	/**
	 * Taken as-is from the context; its order defines each tuple's y value (position + 1) in the
	 * marker series, the bubbles and the pointer labels.
	 */
	private List<Tuple>                     tuples;
	/**
	 * Start dates of the tuples, sorted ascending by the constructor; sorting this copy does not
	 * reorder the tuples list itself.
	 */
	private List<Date>                      dateList;
	/**
	 * Duration of each tuple converted to hours, in the same order as tuples, so index k matches
	 * the k-th bubble handed to the bubble renderer.
	 */
	private List<Double>                    durationList;
	/**
	 * Shared between createChartNoMes, which first reads its auto-computed minimum and maximum
	 * dates, and the widened range it then sets back on it.
	 */
	private DateAxis                        dateAxis;
	/**
	 * Vertical axis of event numbers; its range is fixed to 0..n+1 in createChartNoMes.
	 */
	private NumberAxis                      yAxis;
	/**
	 * Marker dataset at plot index 0; series indices in it must match the style indices used in
	 * setTuplesFigures.
	 */
	private XYDataset                       dataset1;
	/**
	 * Widened date range, only set when there is not exactly one tuple.
	 */
	private DateRange                       dateRange;
	private Range                           yRange;
	/**
	 * Outline colour for every series that receives tuples whose getSystemDetention() is true.
	 */
	private final Color                     COLOR_STOPS_SYSTEM_TRUE             = Color.RED;
    /**
     * Outline colour for the series that receive tuples whose getSystemDetention() is false.
     */
    private final Color                     COLOR_STOPS_SYSTEM_FALSE            = new Color(Integer.parseInt("246622", 16));;
	/**
	 * Series indices of the red-outlined half of each pair; setTuplesFigures tests the loop index
	 * against every INDEX_RED_ constant, and createDataset sends detention tuples to exactly these
	 * series. Which member of a pair is red is not tied to even or odd positions (ONP is green 46,
	 * red 47), so these constants are the reference.
	 */
	private final int INDEX_RED_MP = 0;
	private final int INDEX_RED_MCE = 1;
	private final int INDEX_RED_MCI = 2;
	private final int INDEX_RED_MCM = 3;
	private final int INDEX_RED_DO = 4;
	private final int INDEX_RED_DONP = 5;
	/**
	 * Green-outlined counterparts; they are not read directly, since any index not matched by an
	 * INDEX_RED_ constant falls into the green branch.
	 */
	private final int INDEX_GREEN_MP = 6;
	private final int INDEX_GREEN_MCE = 7;
	private final int INDEX_GREEN_MCI = 8;
	private final int INDEX_GREEN_MCM = 9;
	private final int INDEX_GREEN_DO = 10;
	private final int INDEX_GREEN_DONP = 11;
	/**
	 * The D pair (12 green, 13 red) collects tuples whose type matches none of the explicit
	 * branches in createDataset.
	 */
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
	private final int INDEX_GREEN_DM = 54;
	private final int INDEX_RED_DM = 55;
	private final int INDEX_RED_MCA = 56;
	private final int INDEX_GREEN_MCA = 57;
	private final int INDEX_RED_MI = 58;
	private final int INDEX_GREEN_MI = 59;
	private final int INDEX_RED_DNC = 60;
	private final int INDEX_GREEN_DNC = 61;
	private final int INDEX_RED_DAC = 62;
	private final int INDEX_GREEN_DAC = 63;
	private final int INDEX_RED_MO = 64;
	private final int INDEX_GREEN_MO = 65;
	
	/**
	 * Marker colour per tuple-type group; both series of a pair share one colour, so only the
	 * outline tells detention from non-detention.
	 */
	private final Color                     COLOR_MP                            = new Color(0,0,255);
    private final Color                     COLOR_MCE                           = new Color(255,255,0);
    private final Color                     COLOR_MCI                           = new Color(255,0,255);
    private final Color                     COLOR_MCM                           = new Color(0,255,255);
    private final Color                     COLOR_DO                            = new Color(128,0,0);
    private final Color                     COLOR_DONP                          = new Color(0,0,128);
    private final Color                     COLOR_D                             = new Color(128,128,0);
    private final Color                     COLOR_DCE                           = new Color(128,0,128);
    private final Color                     COLOR_DDL                           = new Color(0,128,128);
    private final Color                     COLOR_MCCTRL                        = new Color(192,192,192);
    private final Color                     COLOR_MCL                           = new Color(128,128,128);
    private final Color                     COLOR_MCH                           = new Color(153,153,255);
    private final Color                     COLOR_MCV                           = new Color(255,128,128);
    private final Color                     COLOR_MCR                           = new Color(0,102,204);
    private final Color                     COLOR_MCRF                          = new Color(204,204,255);
    private final Color                     COLOR_CP                            = new Color(0,204,255);
    private final Color                     COLOR_MPO                           = new Color(204,255,204);
    private final Color                     COLOR_ODNP                          = new Color(255,153,204);
    private final Color                     COLOR_OD                            = new Color(255,204,153);
    private final Color                     COLOR_PPP                           = new Color(255,204,0);
    private final Color                     COLOR_PPR                           = new Color(255,153,0);
    private final Color                     COLOR_SBY                           = new Color(51,51,0);
    private final Color                     COLOR_MCG                           = new Color(204,153,255);
    private final Color                     COLOR_ONP                           = new Color(204,255,153);
    private final Color                     COLOR_EFF                           = new Color(255,204,153);
    private final Color                     COLOR_DAAR                          = new Color(153,255,204);
    private final Color                     COLOR_DAAB                          = new Color(153,153,153);
    private final Color                     COLOR_DM                            = new Color(180,225,128);
    private final Color                     COLOR_MCA                           = new Color(150,150,150);
    private final Color                     COLOR_MI                            = new Color(123,228,178);
    private final Color                     COLOR_DNC                           = new Color(89,160,240);
    private final Color                     COLOR_DAC                           = new Color(129,50,220);
    private final Color                     COLOR_MO                            = new Color(70,110,250);;
    /**
     * Width of the marker outline stroke applied to all 66 series.
     */
    private final float strokeWidth = 1.5f;
    
	/**
	 * Built once in the constructor; later changes to the context are not reflected here.
	 */
	private JFreeChart                      chart;
	/**
	 * Set to true in createDataset for each group that received at least one tuple; isTtSelected
	 * reads it to keep empty types out of the legend.
	 */
	private Map <MesTupleType, Boolean> mapTtHasData;
	/**
	 * Colour per tuple type, filled after the chart is built; it has no entry for the catch-all D
	 * series.
	 */
	private Map<MesTupleType, Color> mttToColor;

	/***************************************************************************
	 * Constructors
	 **************************************************************************/
	/**
	 * Constructor 1
	 * 
	 * @param window
	 * @param context
	 */
	public NelsonAalenChart(Window window, NelsonAalenContext context){
		this.window = window;
		this.context = context;
		// The list is read, not copied, so its order at this moment fixes the y positions used
		// throughout.
		this.tuples = context.getTuples();
		// Sorting changes only this derived list of dates; the tuples keep their order.
		this.dateList = createDateList();
		Collections.sort(dateList);
		// Must run before createChartNoMes, because setBubblesFigures passes durationList to the
		// bubble renderer and would otherwise pass null.
		createDurationList();
		// Builds the whole chart, which also creates mapTtHasData and fills it through
		// createDataset before setTuplesFigures reads it.
		this.chart = createChartNoMes();
		// Populated after the chart exists, so none of the chart-building methods called above can
		// consult this map.
		this.mttToColor = new HashMap<MesTupleType, Color>();
		mttToColor.put(MesTupleType.MP, COLOR_MP);
		mttToColor.put(MesTupleType.MCE, COLOR_MCE);
		mttToColor.put(MesTupleType.MCI, COLOR_MCI);
		mttToColor.put(MesTupleType.MCM, COLOR_MCM);
		mttToColor.put(MesTupleType.DO, COLOR_DO);
		mttToColor.put(MesTupleType.DONP, COLOR_DONP);
		mttToColor.put(MesTupleType.DCE, COLOR_DCE);
		mttToColor.put(MesTupleType.DDL, COLOR_DDL);
		mttToColor.put(MesTupleType.MCCTRL, COLOR_MCCTRL);
		mttToColor.put(MesTupleType.MCL, COLOR_MCL);
		mttToColor.put(MesTupleType.MCH, COLOR_MCH);
		mttToColor.put(MesTupleType.MCV, COLOR_MCV);
		mttToColor.put(MesTupleType.MCR, COLOR_MCR);
		mttToColor.put(MesTupleType.MCRF, COLOR_MCRF);
		mttToColor.put(MesTupleType.CP, COLOR_CP);
		mttToColor.put(MesTupleType.MPO, COLOR_MPO);
		mttToColor.put(MesTupleType.ODNP, COLOR_ODNP);
		mttToColor.put(MesTupleType.OD, COLOR_OD);
		mttToColor.put(MesTupleType.PPP, COLOR_PPP);
		mttToColor.put(MesTupleType.PPR, COLOR_PPR);
		mttToColor.put(MesTupleType.SBY, COLOR_SBY);
		mttToColor.put(MesTupleType.MCG, COLOR_MCG);
		mttToColor.put(MesTupleType.ONP, COLOR_ONP);
		mttToColor.put(MesTupleType.EFF, COLOR_EFF);
		mttToColor.put(MesTupleType.DAAR, COLOR_DAAR);
		mttToColor.put(MesTupleType.DAAB, COLOR_DAAB);
		mttToColor.put(MesTupleType.DM, COLOR_DM);
		mttToColor.put(MesTupleType.MCA, COLOR_MCA);
		mttToColor.put(MesTupleType.MI, COLOR_MI);
		mttToColor.put(MesTupleType.DNC, COLOR_DNC);
		mttToColor.put(MesTupleType.DAC, COLOR_DAC);
		mttToColor.put(MesTupleType.MO, COLOR_MO);
		
		
	}
	
	/**
	 * Returns the chart built by the constructor; repeated calls return the same instance.
	 */
	public JFreeChart getChart(){
		return chart;
	}

	/***************************************************************************
	 * InHouse Methods
	 **************************************************************************/
	private List<Date> createDateList(){
		// Collects each tuple's start date in list order; the constructor sorts the result
		// afterwards.
		ArrayList<Date> dates = new ArrayList<Date>();
		for(Tuple tuple: tuples){
			dates.add(tuple.getFromAsDate());
		}
		return dates;
	}

	/**
	 * Produces the bubble z values, one per tuple in list order, each shifted by getFixedImpact so
	 * it lines up with the x/y points from createBubblesDataSet.
	 */
	private List<Double> createImpactList(){
		ArrayList<Double> impacts = new ArrayList<Double>();
		for(Tuple tuple: tuples){
			impacts.add(getFixedImpact(tuple.getImpact()));
		}
		return impacts;
	}
	
	/**
	 * Converts each tuple's duration with DurationUtil.getMillsToHours and stores it in the shared
	 * durationList; an empty tuple list leaves it empty rather than null.
	 */
	private void createDurationList(){
		durationList = new ArrayList<Double>();
		for(Tuple tuple: tuples){
			long duration = tuple.getDuration();
			durationList.add(DurationUtil.getMillsToHours(duration));
		}
	}

	/**
	 * Adds 0.5 to the impact so a tuple with zero impact still gets a non-zero bubble size; an
	 * impact of 0.25 gives 0.75.
	 */
	private static double getFixedImpact(double imp){
		return 1*imp+0.5;
	}
    /**
     * Creates a general chart.
     * @return the JFreechart object
     */
    private JFreeChart createChartNoMes() {
        // Created here, before createDataset fills it and setTuplesFigures reads it; a new map per
        // build means no stale flags from an earlier chart.
        mapTtHasData = new HashMap<MesTupleType, Boolean>();
        yAxis = new NumberAxis(Keys.get("Numero_de_Evento"));
        // Dates are shown in the JVM default time zone with the locale from the shared
        // Configuration.
        dateAxis = new DateAxis(Keys.get("Fecha"), TimeZone.getDefault(), Configuration.getInstance().getLocale());
        // Integer tick units, because y values are event counts and fractional ticks would carry
        // no meaning.
        yAxis.setStandardTickUnits(NumberAxis.createIntegerTickUnits());
        // With n tuples the points run from y=1 to y=n; the range 0..n+1 leaves one unit of space
        // above and below, e.g. 5 tuples give 0..6.
        yRange = new Range(0, tuples.size()+1);
        yAxis.setRange(yRange);
        // Also records in mapTtHasData which tuple types occur, which the legend code below
        // depends on.
        dataset1 = createDataset();
        XYLineAndShapeRenderer xyrender = new XYLineAndShapeRenderer();
        
        XYPlot xyplot;
        xyplot = new XYPlot();
        xyplot.setDomainAxis(dateAxis);
        xyplot.setRangeAxis(yAxis);
        // The renderer must be attached at index 0 before setTuplesFigures, which fetches it by
        // casting getRenderer(0).
        xyplot.setDataset(0, dataset1);
        xyplot.setRenderer(0, xyrender);
        // Styles the series and builds the fixed legend; it needs the dataset above for
        // mapTtHasData and the renderer at index 0.
        setTuplesFigures(xyplot);
		// Adds the bubble layer at index 1 with its own dataset and renderer, so it does not take
		// the marker styling.
		setBubblesFigures(xyplot);
        xyplot.setOrientation(PlotOrientation.VERTICAL);
        // One label per tuple at the same (start time, position + 1) as its marker.
        List<XYPointerAnnotation> pointerList = createAnnotationList();
        for(XYPointerAnnotation ann: pointerList){
        	xyplot.addAnnotation(ann);
        }
        // The axis still auto-ranges here, so these bounds come from the data added to the plot
        // above.
        long actualLowerAxisDate = dateAxis.getMinimumDate().getTime();
        long actualUpperAxisDate = dateAxis.getMaximumDate().getTime();
        long actualDateRange = actualUpperAxisDate-actualLowerAxisDate;
        // Half the data span, added only to the upper bound so the labels, which start at each
        // point and extend to the right, have room beside the last points.
        long offset = actualDateRange/2;
        // Skipped for a single tuple, where 2*(n-1) would be zero; the axis then keeps its
        // automatic range.
        if(tuples.size() != 1){
	        // Pads the lower bound by half the average gap between points: with 5 tuples over 8
	        // days the gap is 2 days and the pad 1 day; long division truncates.
	        long lowerInMillis = actualLowerAxisDate-(actualDateRange/(2*(tuples.size()-1)));
	        // Upper bound is max + span/2 + the same half-gap; in the 5-tuple, 8-day example that
	        // is the last date plus 5 days.
	        long upperInMillis = actualUpperAxisDate+offset+(actualDateRange/(2*(tuples.size()-1)));
	        Date lower = new Date(lowerInMillis);
	        Date upper = new Date(upperInMillis);
	        this.dateRange = new DateRange(lower, upper);
	        // The second argument turns auto-range off so the range is kept, and the third
	        // suppresses the change event since no listener exists yet.
	        dateAxis.setRange(dateRange, true, false);
        }
        // Builds the chart with JFreeChart's default title font and legend; the fixed legend items
        // set on the plot replace the per-series ones.
        JFreeChart XyChart = new JFreeChart(xyplot);
        XyChart.setTitle(Keys.get("Diagrama_Nelson-Aalen"));
        // Subtitle is the name of the object selected in the context; a null selection here would
        // throw.
        XyChart.addSubtitle(new TextTitle (context.getSelectedSs().getName()));
        XyChart.setBackgroundPaint(Color.white);
        return XyChart;
    }
    
    /**
     * Builds the bubble layer: x is each tuple's start time, y its position + 1, z its shifted
     * impact, all three lists in tuples order so index k describes one tuple.
     */
    private XYDataset createBubblesDataSet(){
        NelsonAalenXYZBubbleDataset xyzData = new NelsonAalenXYZBubbleDataset();
        List<Double> impacts = createImpactList();
        XYSeries xys = new XYSeries(Keys.get("Fechas"));
        // Counter for the y value; it rises by one per tuple, matching the numbering in
        // createDataset and createAnnotationList.
        int i = 0;
		for(Tuple tuple : tuples){
        		// x is the start time in epoch milliseconds, the same unit the DateAxis reads.
        		xys.add(tuple.getFromAsDate().getTime(),i+1); 
        		i++;
        }
		xyzData.addXYValues(xys);
        // z values are added as a separate list, so its length and order must match the XYSeries
        // added just before.
        xyzData.addZValues(impacts);
        return xyzData;
    }

	/**
	 * Installs the bubble dataset and renderer at index 1, drawn alongside the markers on the same
	 * axes.
	 */
	private void setBubblesFigures(XYPlot xyplot) {
		final XYDataset xydataset = createBubblesDataSet();
		xyplot.setDataset(1, xydataset);
        // The renderer receives the shared durationList, so createDurationList must have run
        // first; the meaning of the first argument is defined by
        // NelsonAalenGradientXYBubbleRenderer.
        final NelsonAalenGradientXYBubbleRenderer br = new NelsonAalenGradientXYBubbleRenderer(2, durationList);
        xyplot.setRenderer(1, br);
	}
    
    /**
     * Sets the shapes, colours and outlines of the tuple series and builds the legend.
     */
    private void setTuplesFigures(XYPlot xyplot){
        // Grey gridlines for both axes.
        xyplot.setDomainGridlinePaint(Color.GRAY);
        xyplot.setRangeGridlinePaint(Color.GRAY);

        // Valid only because createChartNoMes attached an XYLineAndShapeRenderer at index 0 before
        // calling this method.
        final XYLineAndShapeRenderer xyrender = (XYLineAndShapeRenderer) xyplot.getRenderer(0);
        // Thirteen base shapes are built once and reused, so several tuple groups share a marker
        // shape and differ only in colour.
        Shape shape0 = new Ellipse2D.Double(-5D, -5D, 10D, 10D);
        Shape shape1 = ShapeUtilities.createRegularCross(5F, 1.0F);
        Shape shape2 = new Rectangle2D.Double(-5D, -5D, 10D, 10D);
        Shape shape3 = ShapeUtilities.createDownTriangle(5F);
        Shape shape4 = ShapeUtilities.createDiagonalCross(4F, 1.0F);
        Shape shape5 = ShapeUtilities.createDiamond(5F);
        Shape shape6 = ShapeUtilities.createUpTriangle(5F);
        // Shapes 7 to 12 are the same up-triangle rotated by different angles, giving more
        // distinct markers without new geometry.
        Shape shape7 = ShapeUtilities.rotateShape(ShapeUtilities.createUpTriangle(5F), 77, 0.0F, 0.0F);
        Shape shape8 = ShapeUtilities.rotateShape(ShapeUtilities.createUpTriangle(5F), -77, 0.0F, 0.0F);
        Shape shape9 = ShapeUtilities.rotateShape(ShapeUtilities.createUpTriangle(5F), 33.5, 0.0F, 0.0F);
        Shape shape10 = ShapeUtilities.rotateShape(ShapeUtilities.createUpTriangle(5F), -33.5, 0.0F, 0.0F);
        Shape shape11 = ShapeUtilities.rotateShape(ShapeUtilities.createUpTriangle(5F), 100.5, 0.0F, 0.0F);
        Shape shape12 = ShapeUtilities.rotateShape(ShapeUtilities.createUpTriangle(5F), -100.5, 0.0F, 0.0F);
        // Each series index gets a shape; the numbers must match the order series are added in
        // createDataset, where index k is sK.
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
        // The two members of each pair from here on get the same shape, since they show the same
        // tuple group and differ only in outline colour.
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
        // The MCCTRL, MCL, MCH and MCV pairs use the four rotated triangles 9 to 12.
        xyrender.setSeriesShape(18, shape9);
        xyrender.setSeriesShape(19, shape9);
        xyrender.setSeriesShape(20, shape10);
        xyrender.setSeriesShape(21, shape10);
        xyrender.setSeriesShape(22, shape11);
        xyrender.setSeriesShape(23, shape11);
        xyrender.setSeriesShape(24, shape12);
        xyrender.setSeriesShape(25, shape12);
        // SBY through MO pairs reuse earlier shapes; with only 13 shapes, some groups look alike
        // in shape and are told apart by colour.
        xyrender.setSeriesShape(44, shape0);
        xyrender.setSeriesShape(45, shape0);
        xyrender.setSeriesShape(46, shape8);
        xyrender.setSeriesShape(47, shape8);
        xyrender.setSeriesShape(48, shape9);
        xyrender.setSeriesShape(49, shape9);
        xyrender.setSeriesShape(50, shape10);
        xyrender.setSeriesShape(51, shape10);
        xyrender.setSeriesShape(52, shape11);
        xyrender.setSeriesShape(53, shape11);
        xyrender.setSeriesShape(54, shape7);
        xyrender.setSeriesShape(55, shape7);
        // The order of the two calls within a pair does not matter; each sets its own index.
        xyrender.setSeriesShape(57, shape11);
        xyrender.setSeriesShape(56, shape11);
        xyrender.setSeriesShape(59, shape1);
        xyrender.setSeriesShape(58, shape2);
        xyrender.setSeriesShape(61, shape7);
        xyrender.setSeriesShape(60, shape7);
        xyrender.setSeriesShape(63, shape4);
        xyrender.setSeriesShape(62, shape4);
        xyrender.setSeriesShape(65, shape11);
        xyrender.setSeriesShape(64, shape11);
    


        // Markers only, no connecting lines, so each tuple shows as an isolated point.
        xyrender.setBaseShapesVisible(true);
        xyrender.setBaseLinesVisible(false);
        xyrender.setBaseShapesFilled(true);
        // Outlines are drawn with the per-series outline paint set in the loop below, which is
        // what carries the red or green detention flag.
        xyrender.setUseOutlinePaint(true);
        // Fill colour per pair; the series paint below is set to the same colour, so the marker
        // interior shows the group colour either way.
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
        xyrender.setSeriesFillPaint(13,COLOR_D);
        xyrender.setSeriesFillPaint(12, COLOR_D);
        xyrender.setSeriesFillPaint(15, COLOR_DCE);
        xyrender.setSeriesFillPaint(14, COLOR_DCE);
        xyrender.setSeriesFillPaint(17, COLOR_DDL);
        xyrender.setSeriesFillPaint(16, COLOR_DDL);
        xyrender.setSeriesFillPaint(26,COLOR_MCR);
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
        xyrender.setSeriesFillPaint(18, COLOR_MCCTRL);
        xyrender.setSeriesFillPaint(19, COLOR_MCCTRL);
        xyrender.setSeriesFillPaint(20, COLOR_MCL);
        xyrender.setSeriesFillPaint(21, COLOR_MCL);
        xyrender.setSeriesFillPaint(22, COLOR_MCH);
        xyrender.setSeriesFillPaint(23, COLOR_MCH);
        xyrender.setSeriesFillPaint(24, COLOR_MCV);
        xyrender.setSeriesFillPaint(25, COLOR_MCV);
        xyrender.setSeriesFillPaint(44, COLOR_SBY);
        xyrender.setSeriesFillPaint(45, COLOR_SBY);
        xyrender.setSeriesFillPaint(47, COLOR_ONP);
        xyrender.setSeriesFillPaint(46, COLOR_ONP);
        xyrender.setSeriesFillPaint(49, COLOR_EFF);
        xyrender.setSeriesFillPaint(48, COLOR_EFF);
        xyrender.setSeriesFillPaint(51, COLOR_DAAR);
        xyrender.setSeriesFillPaint(50, COLOR_DAAR);
        xyrender.setSeriesFillPaint(53, COLOR_DAAB);
        xyrender.setSeriesFillPaint(52, COLOR_DAAB);
        xyrender.setSeriesFillPaint(55, COLOR_DM);
        xyrender.setSeriesFillPaint(54, COLOR_DM);
        xyrender.setSeriesFillPaint(56, COLOR_MCA);
        xyrender.setSeriesFillPaint(57, COLOR_MCA);
        xyrender.setSeriesFillPaint(58, COLOR_MI);
        xyrender.setSeriesFillPaint(59, COLOR_MI);
        xyrender.setSeriesFillPaint(60, COLOR_DNC);
        xyrender.setSeriesFillPaint(61, COLOR_DNC);
        xyrender.setSeriesFillPaint(62, COLOR_DAC);
        xyrender.setSeriesFillPaint(63, COLOR_DAC);
        xyrender.setSeriesFillPaint(64, COLOR_MO);
        xyrender.setSeriesFillPaint(65, COLOR_MO);



        // Series paint per pair, identical to the fill paint above and mirroring the colours in
        // the legend.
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
        xyrender.setSeriesPaint(13,COLOR_D);
        xyrender.setSeriesPaint(12, COLOR_D);
        xyrender.setSeriesPaint(15, COLOR_DCE);
        xyrender.setSeriesPaint(14, COLOR_DCE);
        xyrender.setSeriesPaint(17, COLOR_DDL);
        xyrender.setSeriesPaint(16, COLOR_DDL);
        xyrender.setSeriesPaint(18,COLOR_MCCTRL);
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
        xyrender.setSeriesPaint(54, COLOR_DM);
        xyrender.setSeriesPaint(55, COLOR_DM);
        xyrender.setSeriesPaint(57, COLOR_MCA);
        xyrender.setSeriesPaint(56, COLOR_MCA);
        xyrender.setSeriesPaint(59, COLOR_MI);
        xyrender.setSeriesPaint(58, COLOR_MI);
        xyrender.setSeriesPaint(61, COLOR_DNC);
        xyrender.setSeriesPaint(60, COLOR_DNC);
        xyrender.setSeriesPaint(63, COLOR_DAC);
        xyrender.setSeriesPaint(62, COLOR_DAC);
        xyrender.setSeriesPaint(65, COLOR_MO);
        xyrender.setSeriesPaint(64, COLOR_MO);


        // Covers series 0 to 65, the exact count added in createDataset; adding a series means
        // raising this bound.
        for(int i=0;i<66;i++){
        	xyrender.setSeriesOutlineStroke(i, new BasicStroke(strokeWidth));
        	// An index matching any INDEX_RED_ constant gets the red outline and every other index
        	// the alternate colour, so the test must list every red index, including the ones
        	// above 17.
        	if(i==INDEX_RED_MP || i ==INDEX_RED_MCE || i ==INDEX_RED_MCI 
        			|| i ==INDEX_RED_MCM || i ==INDEX_RED_DO|| i ==INDEX_RED_DONP 
        			|| i ==INDEX_RED_D || i ==INDEX_RED_DCE || i==INDEX_RED_DDL 
        			|| i==INDEX_RED_MCCTRL || i==INDEX_RED_MCL || i==INDEX_RED_MCH 
        			|| i==INDEX_RED_MCV ||i==INDEX_RED_MCR|| i==INDEX_RED_MCRF 
        			|| i== INDEX_RED_MCG||i==INDEX_RED_CP|| i==INDEX_RED_MPO 
        			|| i==INDEX_RED_ODNP ||i==INDEX_RED_OD|| i ==INDEX_RED_PPP 
        			|| i==INDEX_RED_PPR ||i==INDEX_RED_SBY|| i==INDEX_RED_ONP 
        			|| i==INDEX_RED_EFF|| i==INDEX_RED_DAAR||i==INDEX_RED_DAAB 
        			|| i ==INDEX_RED_DM || i==INDEX_RED_MCA || i==INDEX_RED_MI 
        			|| i ==INDEX_RED_DNC || i==INDEX_RED_DAC || i==INDEX_RED_MO) 
        		xyrender.setSeriesOutlinePaint(i, COLOR_STOPS_SYSTEM_TRUE); // Rojo
        	else 
        		xyrender.setSeriesOutlinePaint(i, COLOR_STOPS_SYSTEM_FALSE);// Verde
        }
        
        // The legend is built by hand, one entry per tuple group, not per series, so each pair
        // appears once instead of twice.
        LegendItemCollection chartLegend = new LegendItemCollection();
        // Each entry appears only when its type has data in this chart and is selected in the
        // context; the label comes from Keys.getTypeCode and the shape and colour are given
        // explicitly here.
        if(isTtSelected(MesTupleType.MP))
        	chartLegend.add( new LegendItem(Keys.getTypeCode(MesTupleType.MP.name()), null, null, null, shape0, COLOR_MP));
        if(isTtSelected(MesTupleType.MCE))
        	chartLegend.add( new LegendItem(Keys.getTypeCode(MesTupleType.MCE.name()), null, null, null, shape1, COLOR_MCE));
        if(isTtSelected(MesTupleType.MCI))
        	chartLegend.add( new LegendItem(Keys.getTypeCode(MesTupleType.MCI.name()), null, null, null, shape2, COLOR_MCI));
        if(isTtSelected(MesTupleType.MCM))
        	chartLegend.add( new LegendItem(Keys.getTypeCode(MesTupleType.MCM.name()), null, null, null, shape3, COLOR_MCM));
        if(isTtSelected(MesTupleType.DO))
        	chartLegend.add( new LegendItem(Keys.getTypeCode(MesTupleType.DO.name()), null, null, null, shape4, COLOR_DO));
        if(isTtSelected(MesTupleType.DONP))
        	chartLegend.add( new LegendItem(Keys.getTypeCode(MesTupleType.DONP.name()), null, null, null, shape5, COLOR_DONP));
        if(isTtSelected(MesTupleType.DCE))
        	chartLegend.add( new LegendItem(Keys.getTypeCode(MesTupleType.DCE.name()), null, null, null, shape7, COLOR_DCE));
        if(isTtSelected(MesTupleType.DDL))
        	chartLegend.add( new LegendItem(Keys.getTypeCode(MesTupleType.DDL.name()), null, null, null, shape8, COLOR_DDL));
        if(isTtSelected(MesTupleType.MCCTRL))
        	chartLegend.add( new LegendItem(Keys.getTypeCode(MesTupleType.MCCTRL.name()), null, null, null, shape9, COLOR_MCCTRL));
        if(isTtSelected(MesTupleType.MCL))
        	chartLegend.add( new LegendItem(Keys.getTypeCode(MesTupleType.MCL.name()), null, null, null, shape10, COLOR_MCL));
        if(isTtSelected(MesTupleType.MCH))
        	chartLegend.add( new LegendItem(Keys.getTypeCode(MesTupleType.MCH.name()), null, null, null, shape11, COLOR_MCH));
        if(isTtSelected(MesTupleType.MCV))
        	chartLegend.add( new LegendItem(Keys.getTypeCode(MesTupleType.MCV.name()), null, null, null, shape12, COLOR_MCV));
        if(isTtSelected(MesTupleType.MCR))
        	chartLegend.add( new LegendItem(Keys.getTypeCode(MesTupleType.MCR.name()), null, null, null, shape0, COLOR_MCR));
        if(isTtSelected(MesTupleType.MCRF))
        	chartLegend.add( new LegendItem(Keys.getTypeCode(MesTupleType.MCRF.name()), null, null, null, shape1, COLOR_MCRF));
        if(isTtSelected(MesTupleType.CP))
        	chartLegend.add( new LegendItem(Keys.getTypeCode(MesTupleType.CP.name()), null, null, null, shape3, COLOR_CP));
        if(isTtSelected(MesTupleType.MPO))
        	chartLegend.add( new LegendItem(Keys.getTypeCode(MesTupleType.MPO.name()), null, null, null, shape4, COLOR_MPO));
        if(isTtSelected(MesTupleType.ODNP))
        	chartLegend.add( new LegendItem(Keys.getTypeCode(MesTupleType.ODNP.name()), null, null, null, shape5, COLOR_ODNP));
        if(isTtSelected(MesTupleType.OD))
        	chartLegend.add( new LegendItem(Keys.getTypeCode(MesTupleType.OD.name()), null, null, null, shape6, COLOR_OD));
        if(isTtSelected(MesTupleType.PPP))
        	chartLegend.add( new LegendItem(Keys.getTypeCode(MesTupleType.PPP.name()), null, null, null, shape7, COLOR_PPP));
        if(isTtSelected(MesTupleType.PPR))
        	chartLegend.add( new LegendItem(Keys.getTypeCode(MesTupleType.PPR.name()), null, null, null, shape8, COLOR_PPR));
        if(isTtSelected(MesTupleType.SBY))
        	chartLegend.add( new LegendItem(Keys.getTypeCode(MesTupleType.SBY.name()), null, null, null, shape0, COLOR_SBY));
        if(isTtSelected(MesTupleType.ONP))
        	chartLegend.add( new LegendItem(Keys.getTypeCode(MesTupleType.ONP.name()), null, null, null, shape0, COLOR_ONP));
        if(isTtSelected(MesTupleType.EFF))
        	chartLegend.add( new LegendItem(Keys.getTypeCode(MesTupleType.EFF.name()), null, null, null, shape1, COLOR_EFF));
        if(isTtSelected(MesTupleType.DAAR))
        	chartLegend.add( new LegendItem(Keys.getTypeCode(MesTupleType.DAAR.name()), null, null, null, shape2, COLOR_DAAR));
        if(isTtSelected(MesTupleType.DAAB))
        	chartLegend.add( new LegendItem(Keys.getTypeCode(MesTupleType.DAAB.name()), null, null, null, shape3, COLOR_DAAB));
        if(isTtSelected(MesTupleType.MCG))
        	chartLegend.add( new LegendItem(Keys.getTypeCode(MesTupleType.MCG.name()), null, null, null, shape3, COLOR_MCG));
        if(isTtSelected(MesTupleType.DM))
        	chartLegend.add( new LegendItem(Keys.getTypeCode(MesTupleType.DM.name()), null, null, null, shape3, COLOR_DM));
        if(isTtSelected(MesTupleType.MCA))
        	chartLegend.add( new LegendItem(Keys.getTypeCode(MesTupleType.MCA.name()), null, null, null, shape3, COLOR_MCA));
        if(isTtSelected(MesTupleType.MI))
        	chartLegend.add( new LegendItem(Keys.getTypeCode(MesTupleType.MI.name()), null, null, null, shape3, COLOR_MI));
        if(isTtSelected(MesTupleType.DNC))
        	chartLegend.add( new LegendItem(Keys.getTypeCode(MesTupleType.DNC.name()), null, null, null, shape3, COLOR_DNC));
        if(isTtSelected(MesTupleType.DAC))
        	chartLegend.add( new LegendItem(Keys.getTypeCode(MesTupleType.DAC.name()), null, null, null, shape3, COLOR_DAC));
        if(isTtSelected(MesTupleType.MO))
        	chartLegend.add( new LegendItem(Keys.getTypeCode(MesTupleType.MO.name()), null, null, null, shape3, COLOR_MO));
        
        // The catch-all D entry is added regardless of data or selection, except when the active
        // flavor reports isToquepala.
        if(!MainConfig.getInstance().getActualFlavor().isToquepala())
        	chartLegend.add( new LegendItem(Keys.get("D"), null, null, null, shape6, COLOR_D));
        
        // Fixed items replace the items the plot would otherwise derive from the 66 series.
        xyplot.setFixedLegendItems(chartLegend);
       
    }
    
	/**
	 * True only when createDataset recorded data for the type and the context's selection map
	 * marks it selected.
	 */
	private boolean isTtSelected(MesTupleType mtt){
    	Boolean hasData = mapTtHasData.get(mtt);
    	// A missing entry and a false entry both mean no data, so types never seen in the tuples
    	// stay out of the legend.
    	if(hasData!=null && hasData){
    		Map <MesTupleType, Boolean> mapTtSelected = context.getMapTupleTypes();
    		// Unboxes the map value, so any type that has data must have an entry in the context
    		// map or this line throws.
    		return mapTtSelected.get(mtt);
    	}
    	return false;
    }
    
    /**
     * Sorts tuples into 66 series by type and detention flag, records which types were seen, and
     * returns the collection whose series indices match those in setTuplesFigures.
     */
    private XYDataset createDataset(){
        final XYSeriesCollection xydataset = new XYSeriesCollection();
        // The false flag turns auto-sorting off, so points stay in insertion order, which is
        // tuple-list order.
        XYSeries s0 = new XYSeries(Keys.getTypeCode(MesTupleType.MP.name()), false); //MP
        // The second series of each pair gets the same label plus a trailing space so the two
        // series keys in the collection are distinct.
        XYSeries s6 = new XYSeries(Keys.getTypeCode(MesTupleType.MP.name())+" ", false);
        XYSeries s1 = new XYSeries(Keys.getTypeCode(MesTupleType.MCE.name()), false); //MCE
        XYSeries s7 = new XYSeries(Keys.getTypeCode(MesTupleType.MCE.name())+" ", false);
        XYSeries s2 = new XYSeries(Keys.getTypeCode(MesTupleType.MCI.name()), false); //MCI
        XYSeries s8 = new XYSeries(Keys.getTypeCode(MesTupleType.MCI.name())+" ", false);
        XYSeries s3 = new XYSeries(Keys.getTypeCode(MesTupleType.MCM.name()), false); //MCM
        XYSeries s9 = new XYSeries(Keys.getTypeCode(MesTupleType.MCM.name())+" ", false);
        XYSeries s4 = new XYSeries(Keys.getTypeCode(MesTupleType.DO.name()), false); //DO
        XYSeries s10 = new XYSeries(Keys.getTypeCode(MesTupleType.DO.name())+" ", false);
        XYSeries s5 = new XYSeries(Keys.getTypeCode(MesTupleType.DONP.name()), false); //DONP
        // Labelled through Keys.get, not Keys.getTypeCode like the other series.
        XYSeries s11 = new XYSeries(Keys.get(MesTupleType.DONP.name())+" ", false);
        // The catch-all pair uses fixed keys "D" and "D " instead of looked-up labels.
        XYSeries s12 = new XYSeries("D", false); //D
        XYSeries s13 = new XYSeries("D ", false); //D
        XYSeries s14 = new XYSeries(Keys.getTypeCode(MesTupleType.DCE.name()), false); //DCE
        XYSeries s15 = new XYSeries(Keys.getTypeCode(MesTupleType.DCE.name())+" ", false);
        XYSeries s16 = new XYSeries(Keys.getTypeCode(MesTupleType.DDL.name()), false); //DDL
        XYSeries s17 = new XYSeries(Keys.getTypeCode(MesTupleType.DDL.name())+" ", false);
        XYSeries s18 = new XYSeries(Keys.getTypeCode(MesTupleType.MCCTRL.name()), false); //MCCTRL
        XYSeries s19 = new XYSeries(Keys.getTypeCode(MesTupleType.MCCTRL.name())+" ", false);
        XYSeries s20 = new XYSeries(Keys.getTypeCode(MesTupleType.MCL.name()), false); //MCL
        XYSeries s21 = new XYSeries(Keys.getTypeCode(MesTupleType.MCL.name())+" ", false);
        XYSeries s22 = new XYSeries(Keys.getTypeCode(MesTupleType.MCH.name()), false); //MCH
        XYSeries s23 = new XYSeries(Keys.getTypeCode(MesTupleType.MCH.name())+" ", false);
        XYSeries s24 = new XYSeries(Keys.getTypeCode(MesTupleType.MCV.name()), false); //MCV
        XYSeries s25 = new XYSeries(Keys.getTypeCode(MesTupleType.MCV.name())+" ", false);
        XYSeries s26 = new XYSeries(Keys.getTypeCode(MesTupleType.MCR.name()), false); //MCR
        XYSeries s27 = new XYSeries(Keys.getTypeCode(MesTupleType.MCR.name())+" ", false);
        XYSeries s28 = new XYSeries(Keys.getTypeCode(MesTupleType.MCRF.name()), false); //MCRF
        XYSeries s29 = new XYSeries(Keys.getTypeCode(MesTupleType.MCRF.name())+" ", false);
        XYSeries s30 = new XYSeries(Keys.getTypeCode(MesTupleType.MCG.name()), false); //MCG
        XYSeries s31 = new XYSeries(Keys.getTypeCode(MesTupleType.MCG.name())+" ", false);

        XYSeries s32 = new XYSeries(Keys.getTypeCode(MesTupleType.CP.name()), false); //CP
        XYSeries s33 = new XYSeries(Keys.getTypeCode(MesTupleType.CP.name())+" ", false);
        XYSeries s34 = new XYSeries(Keys.getTypeCode(MesTupleType.MPO.name()), false); //MPO
        XYSeries s35 = new XYSeries(Keys.getTypeCode(MesTupleType.MPO.name())+" ", false);
        XYSeries s36 = new XYSeries(Keys.getTypeCode(MesTupleType.ODNP.name()), false); //ODNP
        XYSeries s37 = new XYSeries(Keys.getTypeCode(MesTupleType.ODNP.name())+" ", false);
        XYSeries s38 = new XYSeries(Keys.getTypeCode(MesTupleType.OD.name()), false); //OD
        XYSeries s39 = new XYSeries(Keys.getTypeCode(MesTupleType.OD.name())+" ", false);
        XYSeries s40 = new XYSeries(Keys.getTypeCode(MesTupleType.PPP.name()), false); //PPP
        XYSeries s41 = new XYSeries(Keys.getTypeCode(MesTupleType.PPP.name())+" ", false);
        XYSeries s42 = new XYSeries(Keys.getTypeCode(MesTupleType.PPR.name()), false); //PPR
        XYSeries s43 = new XYSeries(Keys.getTypeCode(MesTupleType.PPR.name())+" ", false);
        XYSeries s44 = new XYSeries(Keys.getTypeCode(MesTupleType.SBY.name()), false); //SBY
        XYSeries s45 = new XYSeries(Keys.getTypeCode(MesTupleType.SBY.name())+" ", false); //SBY +
        XYSeries s46 = new XYSeries(Keys.getTypeCode(MesTupleType.ONP.name()), false); //ONP
        XYSeries s47 = new XYSeries(Keys.getTypeCode(MesTupleType.ONP.name())+" ", false); //ONP +
        XYSeries s48 = new XYSeries(Keys.getTypeCode(MesTupleType.EFF.name()), false); //EFF
        XYSeries s49 = new XYSeries(Keys.getTypeCode(MesTupleType.EFF.name())+" ", false); //EFF +
        XYSeries s50 = new XYSeries(Keys.getTypeCode(MesTupleType.DAAR.name()), false); //DAAR
        XYSeries s51 = new XYSeries(Keys.getTypeCode(MesTupleType.DAAR.name())+" ", false); //DAAR +
        XYSeries s52 = new XYSeries(Keys.getTypeCode(MesTupleType.DAAB.name()), false); //DAAB
        XYSeries s53 = new XYSeries(Keys.getTypeCode(MesTupleType.DAAB.name())+" ", false); //DAAB +
        XYSeries s54 = new XYSeries(Keys.getTypeCode(MesTupleType.DM.name()), false); //DM
        XYSeries s55 = new XYSeries(Keys.getTypeCode(MesTupleType.DM.name())+" ", false); //DM +
        XYSeries s56 = new XYSeries(Keys.getTypeCode(MesTupleType.MCA.name()), false); //MCA
        XYSeries s57 = new XYSeries(Keys.getTypeCode(MesTupleType.MCA.name())+" ", false); //MCA +
        XYSeries s58 = new XYSeries(Keys.getTypeCode(MesTupleType.MI.name()), false); //MI
        XYSeries s59 = new XYSeries(Keys.getTypeCode(MesTupleType.MI.name())+" ", false); //MI +
        XYSeries s60 = new XYSeries(Keys.getTypeCode(MesTupleType.DNC.name()), false); //DNC
        XYSeries s61 = new XYSeries(Keys.getTypeCode(MesTupleType.DNC.name())+" ", false); //DNC +
        XYSeries s62 = new XYSeries(Keys.getTypeCode(MesTupleType.DAC.name()), false); //DAC
        XYSeries s63 = new XYSeries(Keys.getTypeCode(MesTupleType.DAC.name())+" ", false); //DAC +
        XYSeries s64 = new XYSeries(Keys.getTypeCode(MesTupleType.MO.name()), false); //MO
        XYSeries s65 = new XYSeries(Keys.getTypeCode(MesTupleType.MO.name())+" ", false); //MO +

        // y value counter; every branch, the catch-all included, increments it exactly once, so
        // each tuple's y equals its position in the list + 1.
        int i = 0;
        for(Tuple tuple : tuples){
        		// The branches are tested in order and the first match wins; isMp, isDo and isDonp
        		// are predicate methods, so a type they accept never reaches the equality tests
        		// after them.
        		MesTupleType mtt = tuple.getMesTupleType();
        		// Anything accepted by isMp is recorded under MesTupleType.MP, so the MP legend
        		// entry also reflects those types.
        		if(mtt.isMp()){
        			mapTtHasData.put(MesTupleType.MP, true);
        			// Detention tuples go to the red-outlined series of the pair and all others to
        			// the green one; for MP that is 0 and 6.
        			if(tuple.getSystemDetention()) s0.add(tuple.getFromAsDate().getTime(),i+1);
        			else s6.add(tuple.getFromAsDate().getTime() , i+1); 
        			i++;
        		}
        		else if(mtt==(MesTupleType.MCE)){
        			mapTtHasData.put(MesTupleType.MCE, true);
        			if(tuple.getSystemDetention()) s1.add(tuple.getFromAsDate().getTime(),i+1);
        			else s7.add(tuple.getFromAsDate().getTime(),i+1);
          			i++;
        		}
        		else if(mtt==(MesTupleType.MCI)){
        			mapTtHasData.put(MesTupleType.MCI, true);
        			if(tuple.getSystemDetention()) s2.add(tuple.getFromAsDate().getTime(),i+1);
        			else s8.add(tuple.getFromAsDate().getTime(),i+1);
        			i++;
        		}
        		else if(mtt==(MesTupleType.MCM)){
        			mapTtHasData.put(MesTupleType.MCM, true);
        			if(tuple.getSystemDetention())s3.add(tuple.getFromAsDate().getTime(),i+1);
        			else s9.add(tuple.getFromAsDate().getTime(),i+1);
        			i++;
        		}
        		else if(mtt.isDo()){
        			mapTtHasData.put(MesTupleType.DO, true);
        			if(tuple.getSystemDetention())s4.add(tuple.getFromAsDate().getTime(),i+1);
        			else s10.add(tuple.getFromAsDate().getTime(),i+1);
        			i++;
        		}
        		else if(mtt.isDonp()){
        			mapTtHasData.put(MesTupleType.DONP, true);
        			if(tuple.getSystemDetention())s5.add(tuple.getFromAsDate().getTime(),i+1);
        			else s11.add(tuple.getFromAsDate().getTime(),i+1);
        			i++;
        		}
        		else if(mtt==(MesTupleType.DCE)){
        			mapTtHasData.put(MesTupleType.DCE, true);
        			// From DCE onward the red series is sometimes the higher index of the pair (15
        			// here, 17 for DDL), so check the INDEX_RED_ constants before swapping
        			// targets.
        			if(tuple.getSystemDetention())s15.add(tuple.getFromAsDate().getTime(),i+1);
        			else s14.add(tuple.getFromAsDate().getTime(),i+1);
         			i++;
        		}
        		else if(mtt==(MesTupleType.DDL)){
        			mapTtHasData.put(MesTupleType.DDL, true);
        			if(tuple.getSystemDetention())s17.add(tuple.getFromAsDate().getTime(),i+1);
        			else s16.add(tuple.getFromAsDate().getTime(),i+1);
         			i++;
        		}
        		else if(mtt==(MesTupleType.MCCTRL)){
        			mapTtHasData.put(MesTupleType.MCCTRL, true);
        			if(tuple.getSystemDetention())s18.add(tuple.getFromAsDate().getTime(),i+1);
        			else s19.add(tuple.getFromAsDate().getTime(),i+1);
         			i++;
        		}
        		else if(mtt==(MesTupleType.MCL)){
        			mapTtHasData.put(MesTupleType.MCL, true);
        			if(tuple.getSystemDetention())s20.add(tuple.getFromAsDate().getTime(),i+1);
        			else s21.add(tuple.getFromAsDate().getTime(),i+1);
        			i++;
        		}
        		else if(mtt==(MesTupleType.MCH)){
        			mapTtHasData.put(MesTupleType.MCH, true);
        			if(tuple.getSystemDetention())s22.add(tuple.getFromAsDate().getTime(),i+1);
        			else s23.add(tuple.getFromAsDate().getTime(),i+1);
        			i++;
        		}
        		else if(mtt==(MesTupleType.MCV)){
        			mapTtHasData.put(MesTupleType.MCV, true);
        			if(tuple.getSystemDetention())s24.add(tuple.getFromAsDate().getTime(),i+1);
        			else s25.add(tuple.getFromAsDate().getTime(),i+1);
        			i++;
        		}
        		else if(mtt==(MesTupleType.MCR)){
        			mapTtHasData.put(MesTupleType.MCR, true);
        			if(tuple.getSystemDetention())s26.add(tuple.getFromAsDate().getTime(),i+1);
        			else s27.add(tuple.getFromAsDate().getTime(),i+1);
        			i++;
        		}
        		else if(mtt==(MesTupleType.MCRF)){
        			mapTtHasData.put(MesTupleType.MCRF, true);
        			if(tuple.getSystemDetention())s28.add(tuple.getFromAsDate().getTime(),i+1);
        			else s29.add(tuple.getFromAsDate().getTime(),i+1);
        			i++;
        		}
        		else if(mtt==(MesTupleType.MCG)){
        			mapTtHasData.put(MesTupleType.MCG, true);
        			if(tuple.getSystemDetention())s30.add(tuple.getFromAsDate().getTime(),i+1);
        			else s31.add(tuple.getFromAsDate().getTime(),i+1);
        			i++;
        		}
        		else if(mtt==(MesTupleType.CP)){
        			mapTtHasData.put(MesTupleType.CP, true);
        			if(tuple.getSystemDetention())s32.add(tuple.getFromAsDate().getTime(),i+1);
        			else s33.add(tuple.getFromAsDate().getTime(),i+1);
        			i++;
        		}
        		else if(mtt==(MesTupleType.MPO)){
        			mapTtHasData.put(MesTupleType.MPO, true);
        			if(tuple.getSystemDetention())s34.add(tuple.getFromAsDate().getTime(),i+1);
        			else s35.add(tuple.getFromAsDate().getTime(),i+1);
        			i++;
        		}
        		else if(mtt==(MesTupleType.ODNP)){
        			mapTtHasData.put(MesTupleType.ODNP, true);
        			if(tuple.getSystemDetention())s36.add(tuple.getFromAsDate().getTime(),i+1);
        			else s37.add(tuple.getFromAsDate().getTime(),i+1);
        			i++;
        		}
        		else if(mtt==(MesTupleType.OD)){
        			mapTtHasData.put(MesTupleType.OD, true);
        			if(tuple.getSystemDetention())s38.add(tuple.getFromAsDate().getTime(),i+1);
        			else s39.add(tuple.getFromAsDate().getTime(),i+1);
        			i++;
        		}
        		else if(mtt==(MesTupleType.PPP)){
        			mapTtHasData.put(MesTupleType.PPP, true);
        			if(tuple.getSystemDetention())s40.add(tuple.getFromAsDate().getTime(),i+1);
        			else s41.add(tuple.getFromAsDate().getTime(),i+1);
        			i++;
        		}
        		else if(mtt==(MesTupleType.PPR)){
        			mapTtHasData.put(MesTupleType.PPR, true);
        			if(tuple.getSystemDetention())s42.add(tuple.getFromAsDate().getTime(),i+1);
        			else s43.add(tuple.getFromAsDate().getTime(),i+1);
        			i++;
        		}
        		else if(mtt==(MesTupleType.SBY)){
        			mapTtHasData.put(MesTupleType.SBY, true);
        			if(tuple.getSystemDetention())s44.add(tuple.getFromAsDate().getTime(),i+1);
        			else s45.add(tuple.getFromAsDate().getTime(),i+1);
        			i++;
        		}
        		else if(mtt==(MesTupleType.ONP)){
        			mapTtHasData.put(MesTupleType.ONP, true);
        			// ONP sends detention tuples to 47 and others to 46, again the reverse of the
        			// variable order.
        			if(tuple.getSystemDetention())s47.add(tuple.getFromAsDate().getTime(),i+1);
        			else s46.add(tuple.getFromAsDate().getTime(),i+1);
        			i++;
        		}
        		else if(mtt==(MesTupleType.EFF)){
        			mapTtHasData.put(MesTupleType.EFF, true);
        			if(tuple.getSystemDetention())s49.add(tuple.getFromAsDate().getTime(),i+1);
        			else s48.add(tuple.getFromAsDate().getTime(),i+1);
        			i++;
        		}
        		else if(mtt==(MesTupleType.DAAR)){
        			mapTtHasData.put(MesTupleType.DAAR, true);
        			if(tuple.getSystemDetention())s51.add(tuple.getFromAsDate().getTime(),i+1);
        			else s50.add(tuple.getFromAsDate().getTime(),i+1);
        			i++;
        		}
        		else if(mtt==(MesTupleType.DAAB)){
        			mapTtHasData.put(MesTupleType.DAAB, true);
        			if(tuple.getSystemDetention())s53.add(tuple.getFromAsDate().getTime(),i+1);
        			else s52.add(tuple.getFromAsDate().getTime(),i+1);
        			i++;
        		}
        		else if(mtt==(MesTupleType.DM)){
        			mapTtHasData.put(MesTupleType.DM, true);
        			if(tuple.getSystemDetention())s55.add(tuple.getFromAsDate().getTime(),i+1);
        			else s54.add(tuple.getFromAsDate().getTime(),i+1);
        			i++;
        		}
        		else if(mtt==(MesTupleType.MCA)){
        			mapTtHasData.put(MesTupleType.MCA, true);
        			if(tuple.getSystemDetention())s56.add(tuple.getFromAsDate().getTime(),i+1);
        			else s57.add(tuple.getFromAsDate().getTime(),i+1);
        			i++;
        		}
        		else if(mtt==(MesTupleType.MI)){
        			mapTtHasData.put(MesTupleType.MI, true);
        			if(tuple.getSystemDetention())s58.add(tuple.getFromAsDate().getTime(),i+1);
        			else s59.add(tuple.getFromAsDate().getTime(),i+1);
        			i++;
        		}
        		else if(mtt==(MesTupleType.DNC)){
        			mapTtHasData.put(MesTupleType.DNC, true);
        			if(tuple.getSystemDetention())s60.add(tuple.getFromAsDate().getTime(),i+1);
        			else s61.add(tuple.getFromAsDate().getTime(),i+1);
        			i++;
        		}
        		else if(mtt==(MesTupleType.DAC)){
        			mapTtHasData.put(MesTupleType.DAC, true);
        			if(tuple.getSystemDetention())s62.add(tuple.getFromAsDate().getTime(),i+1);
        			else s63.add(tuple.getFromAsDate().getTime(),i+1);
        			i++;
        		}
        		else if(mtt==(MesTupleType.MO)){
        			mapTtHasData.put(MesTupleType.MO, true);
        			if(tuple.getSystemDetention())s64.add(tuple.getFromAsDate().getTime(),i+1);
        			else s65.add(tuple.getFromAsDate().getTime(),i+1);
        			i++;
        		}
        		else{
            		// Detention tuples go to 13, which is red, and the rest to 12.
            		if(tuple.getSystemDetention())s13.add(tuple.getFromAsDate().getTime(),i+1);
        			else s12.add(tuple.getFromAsDate().getTime(),i+1);
        			i++;
        		}
        }
        
        // Series are added in numeric order, so each collection index equals the number in the
        // variable name; the shape, paint and outline setters rely on this.
        xydataset.addSeries(s0); //0-red
        xydataset.addSeries(s1);//1-red
        xydataset.addSeries(s2);//2-red
        xydataset.addSeries(s3);//3-red
        xydataset.addSeries(s4);//4-red
        xydataset.addSeries(s5);//5-red
        xydataset.addSeries(s6);//6-green
        xydataset.addSeries(s7);//7-green
        xydataset.addSeries(s8);//8-green
        xydataset.addSeries(s9);//9-green
        xydataset.addSeries(s10);//10-green
        xydataset.addSeries(s11);//11-green
        xydataset.addSeries(s12);//12-green
        xydataset.addSeries(s13);//13-red
        xydataset.addSeries(s14);//14-green
        xydataset.addSeries(s15);//15-red
        xydataset.addSeries(s16);//16-green
        xydataset.addSeries(s17);//17-red
        xydataset.addSeries(s18);//18-red
        xydataset.addSeries(s19);//19-green
        xydataset.addSeries(s20);//20-red
        xydataset.addSeries(s21);//21-green
        xydataset.addSeries(s22);//22-red
        xydataset.addSeries(s23);//23-green
        xydataset.addSeries(s24);//24-red
        xydataset.addSeries(s25);//25-green
        xydataset.addSeries(s26);//26-red
        xydataset.addSeries(s27);//27-green
        xydataset.addSeries(s28);//28-red
        xydataset.addSeries(s29);//29-green
        xydataset.addSeries(s30);//30-red
        xydataset.addSeries(s31);//31-green
        xydataset.addSeries(s32);//32-red
        xydataset.addSeries(s33);//33-green
        xydataset.addSeries(s34);//34-red
        xydataset.addSeries(s35);//35-green
        xydataset.addSeries(s36);//36-red
        xydataset.addSeries(s37);//37-green
        xydataset.addSeries(s38);//38-red
        xydataset.addSeries(s39);//39-green
        xydataset.addSeries(s40);//40-red
        xydataset.addSeries(s41);//41-green
        xydataset.addSeries(s42);//42-red
        xydataset.addSeries(s43);//43-green
        xydataset.addSeries(s44);//44-red
        xydataset.addSeries(s45);//45-green
        xydataset.addSeries(s46);//46-green
        xydataset.addSeries(s47);//47-red
        xydataset.addSeries(s48);//48-green
        xydataset.addSeries(s49);//49-red
        xydataset.addSeries(s50);//50-green
        xydataset.addSeries(s51);//51-red
        xydataset.addSeries(s52);//52-green
        xydataset.addSeries(s53);//53-red
        xydataset.addSeries(s54);//54-green
        xydataset.addSeries(s55);//55-red
        xydataset.addSeries(s56);//56-red
        xydataset.addSeries(s57);//57-green
        xydataset.addSeries(s58);//58-red
        xydataset.addSeries(s59);//59-green
        xydataset.addSeries(s60);//60-red
        xydataset.addSeries(s61);//61-green
        xydataset.addSeries(s62);//62-red
        xydataset.addSeries(s63);//63-green
        xydataset.addSeries(s64);//64-red
        xydataset.addSeries(s65);//65-green
        
        return xydataset;
    }
    
    /**
     * Builds one label per tuple reading "<hours>[hr]-<impact percent>%", pointing at the same
     * (start time, position + 1) as the tuple's marker.
     */
    private List<XYPointerAnnotation> createAnnotationList(){
    	ArrayList<XYPointerAnnotation> list = new ArrayList<XYPointerAnnotation>();
    	int i = 0;
		for(Tuple tuple : tuples){
			long duration = tuple.getDuration();
			double doubleDuration = DurationUtil.getMillsToHours(duration);
			// The impact is multiplied by 100 for a percent, so 0.25 shows as 25 before
			// RmesNumberFormat formats it; the 0.0 angle places the label to the right of the
			// point.
			XYPointerAnnotation xypointerannotation = new XYPointerAnnotation(RmesNumberFormat.format(doubleDuration)+"[hr]-"+RmesNumberFormat.format(tuple.getImpact()*100)+"%", tuple.getFromAsDate().getTime(), i+1, 0.0);
			// Anchoring the text on its left edge makes it extend rightwards from the arrow, which
			// is what the extra upper date margin in createChartNoMes makes room for.
			xypointerannotation.setTextAnchor(TextAnchor.HALF_ASCENT_LEFT);
            // Text and arrow are red for every tuple, whatever its detention flag.
            Color color = Color.RED;
            xypointerannotation.setPaint(color);
            xypointerannotation.setArrowPaint(color);
		    list.add(xypointerannotation);
	    	i++;
		}
	    return list;
    }
}
