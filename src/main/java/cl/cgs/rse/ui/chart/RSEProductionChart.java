/*
 * Builds a JFreeChart category chart for one subsystem that shows production bars and availability
 * and usage lines over the context's intervals, plus optional week-, month- and year-to-date
 * columns. The constructor takes the subsystem's per-interval data from the context and calls
 * initValues. That method creates the x-axis points, fills five datasets, derives the lower bound
 * of the percentage axis and attaches renderers to two range axes. The production, availability
 * and usage renderers read the three anchor maps each time a label is positioned, so callers can
 * fill those maps through the getters after construction.
 */
package cl.cgs.rse.ui.chart;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.RmesNumberFormat;
import cl.cgs.rmes.utilities.TitleGetter;
import cl.cgs.rmes.utilities.chart.UtilitiesChart;
import cl.cgs.rmes.utilities.components.jfree.utils.RmesXPoint;
import cl.cgs.rse.ui.RSECalculatorIntervalData;
import cl.cgs.rse.ui.RSECalculatorSubsystemData;
import cl.cgs.rse.ui.RSEContext;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.geom.Ellipse2D;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jfree.chart.JFreeChart;
import org.jfree.chart.axis.CategoryAxis;
import org.jfree.chart.axis.NumberAxis;
import org.jfree.chart.axis.ValueAxis;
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

public class RSEProductionChart {

	/**
	 * Built by initValues; getChart hands out whatever the last call created.
	 */
	private JFreeChart			chart;
	private CategoryPlot		plot;
	/**
	 * All five datasets get a value, possibly null, for every point in the same order, so their
	 * columns line up; they become plot datasets 0 to 4 in declaration order.
	 */
	private DefaultCategoryDataset datasetAvail;
	private DefaultCategoryDataset datasetUsage;
	private DefaultCategoryDataset datasetProd;	
	private DefaultCategoryDataset datasetTD;
	private DefaultCategoryDataset datasetTDavg;
	/**
	 * One point per kept interval, then one per enabled to-date column; each point's index is the
	 * interval position or continues past the last interval.
	 */
	private List<RmesXPoint>	points;
	private final RSEContext context;
	private final Subsystem ss;
	/**
	 * Per-interval calculator results for ss, looked up by interval object.
	 */
	private Map<IInterval,RSECalculatorIntervalData> data;
	
	private final Color COLOR_AVAIL = new Color(188, 188, 188);
	private final Color COLOR_USAGE = new Color(183, 16, 19);
	private final Color COLOR_PROD = new Color(119, 149, 60);	
	private final Color COLOR_TDBAR = new Color(112, 79, 107);
	private final Color COLOR_TDPOINT = new Color(51, 255, 204);
	
	/**
	 * Row keys for the two to-date datasets.
	 */
	private final String avgName = TitleGetter.getTitle("A")+" TD";
	private final String productionTDname = Keys.Produccion+" TD";
	
	/**
	 * Kept as a field so update can reach the production renderer after initValues returns.
	 */
	private BarRenderer renderProd;

	
	/**
	 * Keyed by x point but matched only by its index when labels are positioned; the value
	 * replaces the renderer's default text anchor, and an empty map leaves every default in place.
	 */
	private final Map< RmesXPoint, TextAnchor > anchorMapProduction;
	private final Map< RmesXPoint , TextAnchor > anchorMapAvail;
	private final Map< RmesXPoint , TextAnchor > anchorMapUsage;


	
	public RSEProductionChart( RSEContext context , Subsystem ss ) {
		this.context = context;
		this.ss = ss;
		// Expects the context data to hold an entry for ss; initValues reads this map for every
		// kept interval.
		this.data = context.getData().get(this.ss).getMap();
		
		this.anchorMapProduction = new HashMap<RmesXPoint, TextAnchor>();
		this.anchorMapAvail = new HashMap<RmesXPoint, TextAnchor>();
		this.anchorMapUsage = new HashMap<RmesXPoint, TextAnchor>();
		
		initValues();
	}
	
	public void update() {
		// JFreeChart's single-argument setter also fires a renderer change event, so the plot
		// redraws and the label position overrides read the anchor maps again.
		this.renderProd.setBaseItemLabelsVisible( true );
	}
	

	
	/**
	 * Declared final so the constructor call cannot reach an override. Calling it again rebuilds
	 * chart, plot, datasets and renderers from the current context, while the anchor maps are
	 * kept.
	 */
	public final void initValues(){
	
		points = new ArrayList<RmesXPoint>();
		

		//Creem punts per eix X:
		for( int i = 0 ; i < context.getIntervals().size() ; i++ ){
			// Keeps only intervals ending on or before the end of the full interval; an interval
			// ending exactly on that date is kept.
			if ( !context.getFullInterval().getToAsDate().before( context.getIntervals().get(i).getToAsDate() ) ){
				// The index is the interval's position i in the context list, not its position in
				// points.
				RmesXPoint point = new RmesXPoint(i , context.getIntervals().get(i).getName() );
				points.add(point);
			}
		}
			
		plot = new CategoryPlot();
		CategoryAxis domainAxis = UtilitiesChart.createDomainAxisCategory( Keys.Fecha );
		UtilitiesChart.spinDomainAxisLabels(domainAxis, 25d);		
		
		
		//Creamos dos ejes:

		NumberAxis rangeAvailUsage = UtilitiesChart.createNumberAxis( TitleGetter.getTitle( "A" )+"/"+TitleGetter.getTitle( "U" )+"[%]" , true , 0 );
		NumberAxis rangeProduction = UtilitiesChart.createNumberAxis( Keys.Produccion , false , 0 );
		rangeProduction.setAutoRangeIncludesZero( true );
		
		plot.setDomainAxis( domainAxis );			
		plot.setRangeAxis( 0 , rangeAvailUsage );
		plot.setRangeAxis( 1 , rangeProduction );
		
		
		//Datasets:
		this.datasetAvail = new DefaultCategoryDataset();
		this.datasetUsage = new DefaultCategoryDataset();
		this.datasetProd  = new DefaultCategoryDataset();
		this.datasetTD = new DefaultCategoryDataset();
		this.datasetTDavg = new DefaultCategoryDataset();
			
		// Starting at 1 caps the percentage axis so it never starts above 0.95.
		final double maxPorc = 1;
		double lowerBound = maxPorc;
		
		//Llenamos datasets:
		for( int i = 0 ;  i < points.size() ; i++ ){
			// Uses intervals.get(i) with i running over points, which pairs each bean with its
			// point when the kept intervals are the leading ones.
			RSECalculatorIntervalData bean = this.data.get( context.getIntervals().get(i) );
			
			if ( !context.getFullInterval().getToAsDate().before( context.getIntervals().get(i).getToAsDate() ) ){	
				// Negative production and availability are drawn as 0, while usage is passed
				// unchanged; a null value draws no bar and leaves a gap in a line.
				datasetProd.addValue( (bean.getProduccionReal()<0) ? 0 : bean.getProduccionReal() , Keys.Produccion , points.get(i) );
				datasetAvail.addValue( (bean.getAvail()<0) ? 0 : bean.getAvail() , TitleGetter.getTitle("A") , points.get(i) );
				datasetUsage.addValue( bean.getUsage() , TitleGetter.getTitle("U") , points.get(i) );
			}else{
				datasetProd.addValue( null , Keys.Produccion , points.get(i) );
				datasetAvail.addValue( null , TitleGetter.getTitle("A") , points.get(i) );
				datasetUsage.addValue( null , TitleGetter.getTitle("U") , points.get(i) );
			}
				
			// The to-date datasets get null in every interval column so they share the interval
			// columns, and their bars and points appear only in the to-date columns.
			datasetTD.addValue(null , productionTDname , points.get(i));
			datasetTDavg.addValue(null, avgName,points.get(i));
						
			//Setear que el limite inferior para el plot sea el menor porcentaje:
			if(bean.getAvail()<lowerBound || bean.getUsage()<lowerBound)
				lowerBound= Math.min( bean.getAvail() , bean.getUsage() );

			
		}
		
		//adding td data
		double[] prodTD = context.getData().get(this.ss).getProdTD();
		double[] availTD = context.getData().get(this.ss).getAvailTD();

					
		// Every entry of availTD lowers the bound, including periods whose column is not enabled.
		for (double avValue : availTD) {
			if(avValue<lowerBound)
				lowerBound = avValue;
		}
		
		// To-date columns continue numbering after the last interval; with 6 intervals, WTD gets 6
		// and MTD gets 7, or MTD gets 6 when WTD is off. points.get(indexxx) returns the point
		// just appended only when points held exactly one entry per interval.
		int indexxx = context.getIntervals().size();
		if (context.includeWTD() ){
			points.add(new RmesXPoint(indexxx, Keys.get("WTD")));
			// To-date production is clamped at 0, while to-date availability is passed unchanged.
			datasetTD.addValue((prodTD[0]<0)? 0 : prodTD[0], productionTDname, points.get(indexxx)); 
			datasetTDavg.addValue(availTD[0], avgName, points.get(indexxx));
			
			// The interval datasets get null here so that all five datasets keep the same columns.
			datasetProd.addValue(null, Keys.Produccion, points.get(indexxx) );
			datasetAvail.addValue(null, TitleGetter.getTitle("A"), points.get(indexxx) );
			datasetUsage.addValue(null, TitleGetter.getTitle("U"), points.get(indexxx) );
			
			indexxx ++;
		}
		if (context.includeMTD() ){
			points.add(new RmesXPoint(indexxx, Keys.get("MTD")));
			datasetTD.addValue((prodTD[1]<0)? 0 : prodTD[1], productionTDname, points.get(indexxx));
			datasetTDavg.addValue(availTD[1], avgName, points.get(indexxx));
			
			datasetProd.addValue(null, Keys.Produccion, points.get(indexxx) );
			datasetAvail.addValue(null, TitleGetter.getTitle("A"), points.get(indexxx) );
			datasetUsage.addValue(null, TitleGetter.getTitle("U"), points.get(indexxx) );
			
			indexxx ++;
		}
		if (context.includeYTD() ){
			points.add(new RmesXPoint(indexxx, Keys.get("YTD")));
			datasetTD.addValue((prodTD[2]<0)? 0 : prodTD[2], productionTDname, points.get(indexxx));
			datasetTDavg.addValue(availTD[2], avgName, points.get(indexxx));
			
			datasetProd.addValue(null, Keys.Produccion, points.get(indexxx) );
			datasetAvail.addValue(null, TitleGetter.getTitle("A"), points.get(indexxx) );
			datasetUsage.addValue(null, TitleGetter.getTitle("U"), points.get(indexxx) );
			
			indexxx ++;
		}
		
		
		
		
		
		plot.setDataset( 0, datasetProd );
		plot.setDataset( 1, datasetAvail );
		plot.setDataset( 2, datasetUsage );
		// Datasets 3 and 4 are attached only when at least one to-date column exists, whereas
		// renderers 3 and 4 are set in every case.
		if (context.includeWTD() || context.includeMTD() || context.includeYTD()){
			plot.setDataset( 3, datasetTD);
			plot.setDataset( 4, datasetTDavg);
		}
		
		//Setear el límite inferior:
		plot.getRangeAxis( 0 ).setLowerBound( (lowerBound==0) ? lowerBound : lowerBound*0.95 );

		//Renderes:
		
		//Barra de producción real --------------------------------------------------------------
		
		this.renderProd = new BarRenderer(){
			
			@Override
			public ItemLabelPosition getPositiveItemLabelPosition(int row, int col) {
				RmesXPoint colKey = (RmesXPoint)datasetProd.getColumnKey(col);
				RmesXPoint pointFound = null;
				for( RmesXPoint point : anchorMapProduction.keySet() ){
					if( point.getIndex() == colKey.getIndex() ){
						pointFound=point;
						break;
					}
				}
				TextAnchor txt = ( pointFound != null ) ? anchorMapProduction.get(pointFound) : TextAnchor.BASELINE_CENTER ;
							
				ItemLabelAnchor itemLabelAnnchor = ItemLabelAnchor.CENTER;
				return new ItemLabelPosition( itemLabelAnnchor , txt );
							
			}
			
			@Override
			public ItemLabelPosition getNegativeItemLabelPosition(int row, int col) {

				RmesXPoint colKey = (RmesXPoint)datasetProd.getColumnKey(col);
                RmesXPoint pointFound = null;
                for( RmesXPoint point : anchorMapProduction.keySet() ){
                	if( point.getIndex() == colKey.getIndex() ){
                		pointFound=point;
                		break;
                	}
                }
                TextAnchor txt = ( pointFound != null ) ? anchorMapProduction.get(pointFound) : TextAnchor.BASELINE_CENTER ;
                			
                ItemLabelAnchor itemLabelAnnchor = ItemLabelAnchor.CENTER;
                return new ItemLabelPosition( itemLabelAnnchor , txt );
				
			}
			
		};
		
		
		// Caps each bar at 15% of the available width, so a few columns do not produce very wide
		// bars.
		renderProd.setMaximumBarWidth( 0.15 );
		renderProd.setShadowVisible( false );
        renderProd.setAutoPopulateSeriesShape(false);
        renderProd.setBarPainter( new StandardBarPainter() );         
        renderProd.setSeriesPaint( 0 , COLOR_PROD );
		
		
		// "{2}" shows the item value, formatted here with no decimals.
		renderProd.setBaseItemLabelGenerator( new StandardCategoryItemLabelGenerator( "{2}" , RmesNumberFormat.getDecimalFormat( 0 ) ) );
		renderProd.setBaseItemLabelsVisible(true);

		
		//Línea disponibilidad ----------------------------------------------------------------------
		
		LineAndShapeRenderer  renderAvail = new LineAndShapeRenderer( true , true ){

			@Override
			public ItemLabelPosition getPositiveItemLabelPosition(int row, int col) {
				RmesXPoint colKey = (RmesXPoint)datasetAvail.getColumnKey(col);
				RmesXPoint pointFound = null;
				
				for( RmesXPoint point : anchorMapAvail.keySet() ){
					if( point.getIndex() == colKey.getIndex() ){
						pointFound=point;
						break;
					}
				}
				TextAnchor txt = ( pointFound != null ) ? anchorMapAvail.get(pointFound) : TextAnchor.BOTTOM_CENTER ;
				
				ItemLabelAnchor itemLabelAnnchor = ItemLabelAnchor.OUTSIDE12;
				return new ItemLabelPosition( itemLabelAnnchor , txt );
				
			}

			@Override
			public ItemLabelPosition getNegativeItemLabelPosition(int row, int col) {
				
				RmesXPoint colKey = (RmesXPoint)datasetAvail.getColumnKey(col);
                RmesXPoint pointFound = null;
                for( RmesXPoint point : anchorMapAvail.keySet() ){
                	if( point.getIndex() == colKey.getIndex() ){
                		pointFound=point;
                		break;
                	}
                }
                TextAnchor txt = ( pointFound != null ) ? anchorMapAvail.get(pointFound) : TextAnchor.BOTTOM_CENTER ;
                
                ItemLabelAnchor itemLabelAnnchor = ItemLabelAnchor.OUTSIDE12;
                return new ItemLabelPosition( itemLabelAnnchor , txt );
                
			}
			
		
		};
		renderAvail.setBaseItemLabelPaint(Color.black);
		renderAvail.setBaseStroke( new BasicStroke( 7 ) );
		renderAvail.setBaseItemLabelGenerator( new StandardCategoryItemLabelGenerator( "{2}" , RmesNumberFormat.getPercentualDecimalFormat(1) ) );
		renderAvail.setSeriesPaint( 0 , COLOR_AVAIL );
		renderAvail.setBaseItemLabelsVisible( true );
		
		//Lineas de usage:
		LineAndShapeRenderer  renderUsage = new LineAndShapeRenderer( true , true ){

			@Override
			public ItemLabelPosition getPositiveItemLabelPosition(int row, int col) {
				RmesXPoint colKey = (RmesXPoint)datasetUsage.getColumnKey(col);
				RmesXPoint pointFound = null;
				
				for( RmesXPoint point : anchorMapUsage.keySet() ){
					if( point.getIndex() == colKey.getIndex() ){
						pointFound=point;
						break;
					}
				}
				TextAnchor txt = ( pointFound != null ) ? anchorMapUsage.get(pointFound) : TextAnchor.TOP_CENTER ;
				
				ItemLabelAnchor itemLabelAnnchor = ItemLabelAnchor.OUTSIDE7;
				return new ItemLabelPosition( itemLabelAnnchor , txt );
				
			}

			@Override
			public ItemLabelPosition getNegativeItemLabelPosition(int row, int col) {
				
				RmesXPoint colKey = (RmesXPoint)datasetUsage.getColumnKey(col);
                RmesXPoint pointFound = null;
                for( RmesXPoint point : anchorMapUsage.keySet() ){
                	if( point.getIndex() == colKey.getIndex() ){
                		pointFound=point;
                		break;
                	}
                }
                TextAnchor txt = ( pointFound != null ) ? anchorMapUsage.get(pointFound) : TextAnchor.TOP_CENTER ;
                
                ItemLabelAnchor itemLabelAnnchor = ItemLabelAnchor.OUTSIDE7;
                return new ItemLabelPosition( itemLabelAnnchor , txt );
                
			}
			
		
		};
		
		renderUsage.setBaseItemLabelPaint(Color.BLACK);
		renderUsage.setBaseStroke( new BasicStroke( 7 ) );
		renderUsage.setBaseItemLabelGenerator( new StandardCategoryItemLabelGenerator( "{2}" , RmesNumberFormat.getPercentualDecimalFormat(1) ) );
		renderUsage.setSeriesPaint( 0 , COLOR_USAGE );
		renderUsage.setBaseItemLabelsVisible( true );
		
		//barras de producción TD --------------------------------------------------------------
		
		BarRenderer renderTDBar = new BarRenderer();
		
		renderTDBar.setMaximumBarWidth( 0.12 );
		renderTDBar.setShadowVisible( false );
		renderTDBar.setAutoPopulateSeriesShape(false);
		renderTDBar.setBarPainter( new StandardBarPainter() );         
		renderTDBar.setSeriesPaint( 0 , COLOR_TDBAR );
		
		
		renderTDBar.setBaseItemLabelGenerator( new StandardCategoryItemLabelGenerator( "{2}" , RmesNumberFormat.getDecimalFormat( 0 ) ) );
		
		//Puntos para disponibilidad
		LineAndShapeRenderer  renderTDPoint = new LineAndShapeRenderer( false  , true );
		renderTDPoint.setBaseItemLabelPaint(Color.BLACK);
		renderTDPoint.setBaseStroke( new BasicStroke( 0.3f ) );

		
		renderTDPoint.setDrawOutlines( true );
		renderTDPoint.setSeriesShape( 0 , new Ellipse2D.Double(-4,-4, 8 , 8 ) );
		
		renderTDPoint.setBaseItemLabelGenerator( new StandardCategoryItemLabelGenerator( "{2}" , RmesNumberFormat.getPercentualDecimalFormat(1) ) );
		renderTDPoint.setSeriesPaint( 0 , COLOR_TDPOINT );
	

		
		
		//seteando renderers y datasets para gráfico:
		
		plot.setRenderer( 0 , renderProd );	
		plot.setRenderer( 1 , renderAvail );
		plot.setRenderer( 2 , renderUsage );
		plot.setRenderer( 3 , renderTDBar );
		plot.setRenderer( 4 , renderTDPoint );
		
		// Production and to-date production use axis 1, the production axis. Availability, usage
		// and to-date availability use axis 0, the percentage axis.
		plot.mapDatasetToRangeAxis( 0 , 1 );
		plot.mapDatasetToRangeAxis( 1 , 0 );
		plot.mapDatasetToRangeAxis( 2 , 0 );
		plot.mapDatasetToRangeAxis( 3 , 1 );
		plot.mapDatasetToRangeAxis( 4 , 0 );

		

		// FORWARD draws dataset 0 first, so the production bars lie beneath the lines and the
		// to-date series.
		plot.setDatasetRenderingOrder( DatasetRenderingOrder.FORWARD );

		//Chart:

		this.chart = new JFreeChart( plot );
		this.chart.setTitle( TitleGetter.getTitle( "A" )+" vs "+TitleGetter.getTitle( "U" )+" vs "+Keys.Produccion );
		this.chart.setBackgroundPaint( Color.white ); 
		
		//Ajustar tamaño de la fuentes:
		Font fontOriginal = plot.getDomainAxis().getTickLabelFont();
		// Derives a 13-point font from the domain axis tick font and applies it to the domain axis
		// and to every range axis.
		Font fontNew = fontOriginal.deriveFont( 13f );
		plot.getDomainAxis().setTickLabelFont( fontNew );
		for (int i = 0; i < plot.getRangeAxisCount(); i++) {
			ValueAxis axis = plot.getRangeAxis(i);
			axis.setTickLabelFont( fontNew );
		}
	
	}
	
	public JFreeChart getChart(){
		return this.chart;
	}

	/**
	 * Each getter returns the live map that the renderer overrides read, so entries added here
	 * change label placement on the next redraw.
	 */
	public Map<RmesXPoint, TextAnchor> getAnchorMapProduction() { return anchorMapProduction; }
	
	public Map<RmesXPoint, TextAnchor> getAnchorMapAvail() { return anchorMapAvail; }
	
	public Map<RmesXPoint, TextAnchor> getAnchorMapUsage() { return anchorMapUsage; }

	

}
