/*
 * Static helpers that build and style JFreeChart pieces used by the charts: axes with shared fonts
 * and number formats, an empty category chart, marker shapes, a two-colour bar renderer, rotated
 * category labels and a placeholder panel for missing data. Also renders a chart to an image sized
 * like its parent component and persists per-chart option settings per chain by reading, changing
 * and writing back the whole settings map.
 */
package cl.cgs.rmes.utilities.chart;

import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.ide.chartThemes.chart.MesChart;
import cl.cgs.rmes.ide.chartThemes.dataset.AbstractMesDataset;
import cl.cgs.rmes.ide.chartThemes.dataset.MesPointI;
import cl.cgs.rmes.ide.chartThemes.dataset.MesSeriesI;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.RmesNumberFormat;
import cl.cgs.rmes.utilities.chart.settings.ChartData;
import cl.cgs.rmes.utilities.chart.settings.ChartEnum;
import cl.cgs.rmes.utilities.chart.settings.ChartSettings;
import cl.cgs.rmes.utilities.chart.settings.ChartSettingsLoader;
import cl.cgs.rmes.utilities.components.jfree.RmesChartPanelOptionsDialogAction;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Paint;
import java.awt.Shape;
import java.awt.Stroke;
import java.awt.Window;
import java.awt.geom.Ellipse2D;
import java.awt.image.BufferedImage;
import java.util.List;
import java.util.Map;

import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.annotations.XYTextAnnotation;
import org.jfree.chart.axis.CategoryAxis;
import org.jfree.chart.axis.CategoryLabelPosition;
import org.jfree.chart.axis.CategoryLabelPositions;
import org.jfree.chart.axis.CategoryLabelWidthType;
import org.jfree.chart.axis.NumberAxis;
import org.jfree.chart.plot.CategoryPlot;
import org.jfree.chart.plot.DatasetRenderingOrder;
import org.jfree.chart.plot.XYPlot;
import org.jfree.chart.renderer.category.BarRenderer;
import org.jfree.chart.renderer.category.LineAndShapeRenderer;
import org.jfree.chart.renderer.xy.StandardXYItemRenderer;
import org.jfree.chart.title.Title;
import org.jfree.data.category.CategoryDataset;
import org.jfree.text.TextBlockAnchor;
import org.jfree.ui.RectangleAnchor;
import org.jfree.ui.TextAnchor;

public class UtilitiesChart {

	/**
	 * Shared font applied to axis labels and tick labels.
	 */
	protected static Font fontDefault = new Font("Sans-serif", Font.PLAIN, 10);
	/**
	 * Marker shapes centred on the origin, 2 and 8 units across.
	 */
	public static final Shape DOT = new Ellipse2D.Double(-1D, -1D, 2D, 2D);
	public static final Shape CIRCLE = new Ellipse2D.Double(-4D, -4D, 8D, 8D);
	/**
	 * Dashed line with 5-unit dashes and gaps, for trend lines.
	 */
	public static final Stroke TENDENCY_STROKE = new BasicStroke(1.0F, BasicStroke.CAP_BUTT, BasicStroke.JOIN_ROUND, 1F, new float[] { 5F }, 1F);
	
	public static CategoryAxis createDomainAxisCategory(String titleAxis) {
		CategoryAxis domainAxis = new CategoryAxis(titleAxis);		
		domainAxis.setLabelFont(fontDefault);
		domainAxis.setTickLabelFont(fontDefault);
		domainAxis.setCategoryLabelPositions(CategoryLabelPositions.UP_45);
		return domainAxis;
	}
	
	public static Font getDefaultFont(){
		return fontDefault;
	}
	
	public static NumberAxis createNumberAxis(String name, boolean isPercentual, int decimals) {
		NumberAxis axis = new NumberAxis(name);
		// Lets the auto range fit the data without being stretched to include zero.
		axis.setAutoRangeIncludesZero(false);
		if(isPercentual)
			axis.setNumberFormatOverride(RmesNumberFormat.getPercentualDecimalFormat(decimals));
		else 
			axis.setNumberFormatOverride(RmesNumberFormat.getDecimalFormat(decimals));
		
		return axis;
	}
	
	public static JFreeChart createChartCategory(String chartTitle, String domainAxisTitle){
		CategoryPlot plot = new CategoryPlot();		
		// Datasets draw in index order, so later datasets are painted over earlier ones.
		plot.setDatasetRenderingOrder(DatasetRenderingOrder.FORWARD);
		CategoryAxis domainAxis = createDomainAxisCategory(domainAxisTitle);
		plot.setDomainAxis(domainAxis);
		// The plot has no dataset, range axis or renderer yet; callers add them.
		JFreeChart chart = new JFreeChart(plot);
		chart.setBackgroundPaint(Color.white);
		chart.setTitle(chartTitle);
		return chart;
	}
	
	public static void setRendererLineSettingsDefault(CategoryDataset dataSet, LineAndShapeRenderer renderer){
		for (int i = 0; i < dataSet.getRowCount(); i++) {
			renderer.setSeriesShape(i, CIRCLE);
		}
	}
	
	public static BufferedImage getChartImage(Component panelParent, JFreeChart chart, boolean addLegend){
		
	    // The image takes the parent's current width and height.
	    Dimension pcs = panelParent.getSize();	
	    int cw = pcs.width;
	    int ch = pcs.height;	    
	    if(addLegend){
	    	// The JFreeChart(Plot) constructor adds a default legend; the new chart shares the
	    	// original's plot and copies its title and subtitles.
	    	JFreeChart clone = new JFreeChart(chart.getPlot());
		    clone.setTitle(chart.getTitle());
		    List<org.jfree.chart.title.Title> subtitles = chart.getSubtitles();
		    for (Title title : subtitles) {
		    	clone.addSubtitle(title);	    	
		    }	
		    clone.setBackgroundPaint(MesChart.BG_COLOR);
		    return clone.createBufferedImage(cw, ch);
		}
	    else 
	    	return chart.createBufferedImage(cw, ch);			
	}
	
	private void limitSeriesPoints(AbstractMesDataset dataset, int limit){
		
		// A zero or negative limit keeps every point.
		if(limit <=0)
			return;
		
		List<MesSeriesI> series = dataset.getSeries();
		for (MesSeriesI s : series) {
			List<MesPointI> listPoints = s.getPointsList();
			
			try {
				// Clearing the subList view deletes points from index limit onward, e.g. 10 points
				// with limit 6 lose indexes 6 to 9; a limit above the size throws, which the catch
				// below turns into no change.
				List<MesPointI> subList = listPoints.subList(limit, listPoints.size());
				subList.clear();
				
			} catch (IndexOutOfBoundsException | IllegalArgumentException e) {
				// serie con menos puntos que el limite: se deja igual
			}
			
		}
		
	}
	
	public static ChartPanel createNoData(Window window){	  		
		StandardXYItemRenderer renderer = new StandardXYItemRenderer();		
		XYPlot plot = new XYPlot(null, new NumberAxis(), new NumberAxis(), renderer);		
		// Annotation at data point (0.5, 0.5) showing the localized message; there is no dataset.
		XYTextAnnotation annotation = new XYTextAnnotation(Keys.get("Sin_Datos_Suficientes"),0.5d,0.5d);
		plot.addAnnotation(annotation);	    	    
		JFreeChart mesChart = new  JFreeChart(plot);
		return new ChartPanel(mesChart);
	}

	public static BarRenderer renderBarColors(final int leftBars, final int rightBars, final Color colorleft, final Color colorRight) {
		BarRenderer renderer = new BarRenderer() {
			
			@Override			
			public Paint getItemPaint(int x_row, int x_col) {				
				// Columns from leftBars to rightBars inclusive take colorleft and all others
				// colorRight, whatever the row; e.g. 2 and 4 paint columns 2, 3 and 4 with
				// colorleft.
				if ((x_col > (leftBars - 1)) && (x_col <= rightBars)) {
					return colorleft;
				} else {
					return colorRight;
				}
			}
		};
		return renderer;
	}
	
	public static void spinDomainAxisLabels(CategoryAxis domainAxis, double angle){
		// The angle is given in degrees; customPosition applies it negated to all four axis edges.
		double rad = Math.toRadians(angle);		
		domainAxis.setMaximumCategoryLabelWidthRatio(1f);
		domainAxis.setCategoryLabelPositionOffset(15);
		CategoryLabelPositions newPos = customPosition(rad);
		domainAxis.setCategoryLabelPositions(newPos);
	}
	
	private static CategoryLabelPositions customPosition(double angle) {
		return new CategoryLabelPositions(
				new CategoryLabelPosition(RectangleAnchor.BOTTOM, TextBlockAnchor.CENTER_LEFT, TextAnchor.CENTER_LEFT, -angle, CategoryLabelWidthType.RANGE, 0.30f), 
				new CategoryLabelPosition(RectangleAnchor.TOP, TextBlockAnchor.CENTER_RIGHT, TextAnchor.CENTER_RIGHT, -angle, CategoryLabelWidthType.RANGE, 0.30f), 
				new CategoryLabelPosition(RectangleAnchor.RIGHT, TextBlockAnchor.BOTTOM_CENTER, TextAnchor.BOTTOM_CENTER, -angle, CategoryLabelWidthType.CATEGORY, 0.90f), 
				new CategoryLabelPosition(RectangleAnchor.LEFT, TextBlockAnchor.TOP_CENTER, TextAnchor.TOP_CENTER, -angle,CategoryLabelWidthType.CATEGORY,0.90f));
	  }
	
	public static void saveChartSettings(Chain chain, ChartEnum enumChart, RmesChartPanelOptionsDialogAction options){
		ChartSettingsLoader loader = new ChartSettingsLoader();
		// Loads every saved chart setting for the chain so that entries for other charts survive
		// the rewrite.
		ChartSettings settings = loader.loadData(chain);
		Map<String, ChartData> data = settings.getMap();
		ChartData chartData = new ChartData();
		chartData.setInclination(options.getInclination());
		chartData.setLines(options.getLines());
		chartData.setSize(options.getSize());
		// Keyed by the enum's name, so saving again replaces that chart's earlier entry.
		data.put(enumChart.getName(), chartData);
		settings.setMap(data);
		loader.saveData(chain, settings);
	}

	public static void loadChartSettings(Chain chain, ChartEnum enumChart, RmesChartPanelOptionsDialogAction options){
		ChartSettingsLoader loader = new ChartSettingsLoader();
		ChartSettings settings = loader.loadData(chain);
		Map<String, ChartData> data = settings.getMap();
		// Charts with no saved entry leave the dialog as it is.
		if(data.get(enumChart.getName()) != null)
			options.getDialog().getPanelOptions().loadSettings(data.get(enumChart.getName()));
	}
}
