/*
 * Builds a JFreeChart category plot from a production table model, with bars for goal and real
 * production on a secondary axis and percentage lines for availability, usage and their optional
 * goals. The constructor resolves the colours and units, then modelFactory calls initValues,
 * switching a vertical model's layout for the duration of the build. initValues creates the plot
 * and axes, fills datasets 0 to 2 (plus 3 and 4 when goals exist) through setDatasets, then
 * attaches renderers with matching indices. The bar renderer reads the already-filled production
 * dataset to colour each real bar red or green against its goal. The chart is built once; getChart
 * returns that instance.
 */
package cl.cgs.production.ui.chart;

import cl.cgs.production.ui.model.ProductionModelVertical;
import cl.cgs.production.ui.model.ProductionTableModel;
import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.chart.UtilitiesChart;
import cl.cgs.rmes.utilities.components.jfree.utils.RmesXPoint;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Paint;
import java.text.DecimalFormat;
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
import org.jfree.chart.title.TextTitle;
import org.jfree.data.category.DefaultCategoryDataset;
import org.jfree.text.TextBlockAnchor;
import org.jfree.ui.RectangleAnchor;
import org.jfree.ui.TextAnchor;

/**
 * Chart of the goal and real production, with availability, usage and their goals.
 */
public class ProductionChartNoMes {
	
	/**
	 * The unit symbol.
	 */
	private String unitSymbol = "u";

	/**
	 * Holds a placeholder until the constructor recomputes it from the model's unit symbol.
	 */
	private String units = "[" + unitSymbol + "]";
		
	/**
	 * The table model.
	 */
	private final ProductionTableModel model;
	
	
	/**
	 * Paint for the goal series (series 0) of the bar dataset.
	 */
	private Color COLOR_GOAL = new Color(86,129,233);
	
	/**
	 * The positive bar color. 
	 */
	private Color COLOR_POSITIVEBAR = new Color(61,186,61);
	/**
	 * The negative bar color. 
	 */
	private Color COLOR_NEGATIVEBAR = new Color(243,67,67);
	private boolean disablePainting = false;
	
	/**
	 * The chart.
	 */
	private JFreeChart chart;

	/**
	 * The plot.
	 */
	private CategoryPlot plot;
	
	/**
	 * The dataset1.
	 */
	private DefaultCategoryDataset datasetProdRealGoal;
	
	/**
	 * The dataset2 (availability).
	 */
	private DefaultCategoryDataset datasetAvail;

	/**
	 * The dataset3 (usage).
	 */
	private DefaultCategoryDataset datasetUsage;

	/**
	 * The dataset4 (Availability goal).
	 */
	private DefaultCategoryDataset datasetAvailGoal;
	/**
	 * The dataset5 (Usage goal).
	 */
	private DefaultCategoryDataset datasetUsagegoal;
	
	/**
	 * Supplies the chart subtitle through its root subsystem name.
	 */
	private final Chain chain;
	
	/**
	 * Constructor.
	 */
	public ProductionChartNoMes(ProductionTableModel model, Chain chain) {
		// Null colours keep the field defaults for the negative and positive bars.
		this(model, null, null, false, true, chain);
	}
	/**
	 * Constructor.
	 */
	public ProductionChartNoMes(ProductionTableModel model, Color negativeBarColor, 
			Color postiveBarColor, boolean disablePainting, boolean showPoints, Chain chain) {
		// Field initializers run before this body, so a null argument falls back to the default
		// colour.
		this.COLOR_NEGATIVEBAR = negativeBarColor == null ? this.COLOR_NEGATIVEBAR : negativeBarColor;
		this.COLOR_POSITIVEBAR = postiveBarColor == null ? this.COLOR_POSITIVEBAR : postiveBarColor;
		this.disablePainting = disablePainting;
		this.model = model;
		this.chain = chain;
		this.unitSymbol = model.getUnitSymbol();
		// Rebuilt here because the field initializer used the placeholder symbol.
		this.units = "[" + unitSymbol + "]";
		// Must run last, since initValues reads the model and the unit text set above.
		modelFactory();
	}
	
	
	private void initValues() {
		// create plot ...
		plot= new CategoryPlot();
		
		// X
		CategoryAxis domainAxis = new CategoryAxis(Keys.get("Periodos"));
		CategoryLabelPosition pos = new CategoryLabelPosition(RectangleAnchor.CENTER, TextBlockAnchor.BOTTOM_CENTER);
		CategoryLabelPositions catpos =  CategoryLabelPositions.replaceBottomPosition(CategoryLabelPositions.STANDARD, pos);
		domainAxis.setCategoryLabelPositions(catpos);
		// Category labels end up rotated 45 degrees.
		domainAxis.setCategoryLabelPositions(CategoryLabelPositions.UP_45);
		// Y avail, usage
		NumberAxis rangeAvail = UtilitiesChart.createNumberAxis(Keys.get("Disponibilidad-Utilizacion") + "[%]", true, 2);
		// Y prod
		NumberAxis rangeProd = UtilitiesChart.createNumberAxis(Keys.get("Produccion") + units, false, 2);		
		
		plot.setDomainAxis(domainAxis);
		plot.setRangeAxis(0, rangeAvail);
		plot.setRangeAxis(1, rangeProd);
		
		// Needs the plot created above, and must precede setSpecialRenderer, whose bar renderer
		// reads datasetProdRealGoal while it is constructed.
		setDatasets();
		
		// Production bars use axis 1 (production units); every other dataset stays on axis 0
		// (percent).
		plot.mapDatasetToRangeAxis(0, 1/*secondaryIndex*/);
		
		LineAndShapeRenderer availRenderer = new LineAndShapeRenderer(true, false);
		availRenderer.setSeriesPaint(0, new Color(180, 175, 16));
		availRenderer.setSeriesStroke(0, new BasicStroke(5.0f));

		// "{2}" is the item value, and the percent pattern multiplies by 100, so 0.853 is labelled
		// 85.30%.
		availRenderer.setBaseItemLabelGenerator(new StandardCategoryItemLabelGenerator("{2}", new DecimalFormat("#0.00%")));
		availRenderer.setBaseItemLabelsVisible(true);
		
		LineAndShapeRenderer usageRenderer = new LineAndShapeRenderer(true, false);
		usageRenderer.setSeriesPaint(0, new Color(0, 196, 208));
		usageRenderer.setSeriesStroke(0, new BasicStroke(5.0f));

		usageRenderer.setBaseItemLabelGenerator(new StandardCategoryItemLabelGenerator("{2}", new DecimalFormat("#0.00%")));
		usageRenderer.setBaseItemLabelsVisible(true);
		
		setSpecialRenderer();
		plot.setRenderer(1, availRenderer);
		plot.setRenderer(2, usageRenderer);
		
		// metas
		int i = 3;
		// Renderer indices start at 3 and advance only for goals present, the same rule
		// setDatasets uses, so with no availability goal the usage goal takes index 3.
		if (model.hasGoals()) {
			if (model.getGoalsAvail() != null) {
				LineAndShapeRenderer availGoalRenderer = new LineAndShapeRenderer(true, false);
				availGoalRenderer.setSeriesPaint(0, Color.orange);
				availGoalRenderer.setSeriesStroke(0, new BasicStroke(5.0f));
				plot.setRenderer(i, availGoalRenderer);
				i++;
			}
			if (model.getGoalsUsage() != null) {
				LineAndShapeRenderer usageGoalRenderer = new LineAndShapeRenderer(true, false);
				usageGoalRenderer.setSeriesPaint(0, new Color(42, 254, 52));
				usageGoalRenderer.setSeriesStroke(0, new BasicStroke(5.0f));
				plot.setRenderer(i, usageGoalRenderer);
				i++;
			}
		}
		
		// FORWARD draws dataset 0 first, so the percentage lines are painted over the bars.
		plot.setDatasetRenderingOrder(DatasetRenderingOrder.FORWARD);

		chart=new JFreeChart(plot);
		chart.setTitle(Keys.get("Produccion"));
		chart.setBackgroundPaint(Color.white);
		// Requires the chain to have a root subsystem.
		chart.addSubtitle(new TextTitle(chain.getRootSubsystem().getName()));
		
	}
	
	
	/**
	 * A vertical model is read with invertModel(true) while the chart is built and reset with
	 * invertModel(false) afterwards; an exception in initValues skips that reset.
	 */
	private void modelFactory() {
		if (model instanceof ProductionModelVertical) {
			ProductionModelVertical modelVertical = (ProductionModelVertical)model;
			// invertir el modelo
			modelVertical.invertModel(true);
			initValues();
		    // restaurar
			modelVertical.invertModel(false);
		} else {
			initValues();
		}
	}
	
	/**
	 * Configure the datasets.
	 * 
	 */
	private void setDatasets() {
		// New datasets are created on every call, so no earlier values carry over.
		datasetProdRealGoal = new DefaultCategoryDataset();
		datasetAvail = new DefaultCategoryDataset();
		datasetUsage = new DefaultCategoryDataset();
		datasetAvailGoal  = new DefaultCategoryDataset();
		datasetUsagegoal  = new DefaultCategoryDataset();
		
		List<RmesXPoint> points = new ArrayList<>();
		// Columns 0 and 1 are skipped: column t becomes category t - 2, labelled with the column
		// name, so a model with 5 columns yields categories 0 to 2.
		for (int t = 2; t < model.getColumnCount(); t++) {
			points.add(new RmesXPoint(t - 2, model.getColumnName(t)));
		}
		
		for (int t = 2; t < model.getColumnCount(); t++) {
			// Rows 0 and 1 are goal and real production, rows 4 and 5 availability and usage, rows
			// 6 and 7 their goals; a non-Number cell throws ClassCastException.
			datasetProdRealGoal.addValue((Number)model.getValueAt(0, t), 
										  Keys.get("Produccion_Meta") +  units, 
										 points.get(t - 2));
			// nodo 1
			datasetProdRealGoal.addValue((Number)model.getValueAt(1, t), Keys.get("Produccion_Real_Sobre_Meta") +  units, 
										 points.get(t - 2));
			// Writes zero at the first category so the dataset holds a third series matching
			// series paint 2; each pass overwrites the same cell.
			datasetProdRealGoal.addValue(0d, Keys.get("Produccion_Real_Bajo_Meta") +  units, points.get(0));
			
			// datos de disponibilidad y utilizacion individuales
			Number avail = (Number)model.getValueAt(4, t);
			datasetAvail.addValue(avail, Keys.get("Disponibilidad") + "[%]", points.get(t - 2));
			Number usage = (Number)model.getValueAt(5, t);
			datasetUsage.addValue(usage, Keys.get("Utilizacion") + "[%]", points.get(t - 2));
			if (model.hasGoals()) {
				if (model.getGoalsAvail() != null) {
					// hay meta de disponibilidad?
					Number availg = (Number)model.getValueAt(6, t);
					datasetAvailGoal.addValue(availg, Keys.get("Metas_de_Disponibilidad") + "[%]", points.get(t - 2));
				}
				if (model.getGoalsUsage() != null) {
					// hay meta de usage?
					Number usageg = (Number)model.getValueAt(7, t);
					datasetUsagegoal.addValue(usageg, Keys.get("Metas_de_Utilizacion") + "[%]", points.get(t - 2));
				}
			}
		}
		
		// nodo 0
		plot.setDataset(0, datasetProdRealGoal);
		// nodo 1
		plot.setDataset(1, datasetAvail);
		// Indices 0 to 2 match the renderers set in initValues and setSpecialRenderer.
		plot.setDataset(2, datasetUsage);
		if (model.hasGoals()) {
			int i = 3;
			if (model.getGoalsAvail() != null) {
				plot.setDataset(i, datasetAvailGoal);
				i++;
			}
			if (model.getGoalsUsage() != null) {
				plot.setDataset(i, datasetUsagegoal);
			}
		}
	}
	
	
    /**
     * Builds the bar renderer for dataset 0, colouring each real-production bar by comparing it
     * with its goal.
     */
    private void setSpecialRenderer() {
    	// especificar el color para las barras
    	if (COLOR_NEGATIVEBAR == null) {
    		COLOR_NEGATIVEBAR = new Color(186,50,50);
    	}
    	BarRenderer renderBars = new BarRenderer() {

			// Instance initializers run when the renderer is constructed, so these lists copy the
			// dataset values at that moment.
			List<Integer> pointListMeta = getPointList(true); 
			List<Integer> pointListReal = getPointList(false); 
			
		    @Override
		    public Paint getItemPaint(int x_row, int x_col) {
		    	// x_col is the category index and selects the same period in both lists.
		    	Integer goalPoint = pointListMeta.get(x_col);
		    	Integer realPoint = pointListReal.get(x_col);
				if (x_row == 0) {
		    		// meta
		    		return COLOR_GOAL;
		    	} else if (goalPoint > realPoint) {
		    		// Chosen only when the goal exceeds the real value after truncation, so goal
		    		// 100.7 and real 100.2 both become 100 and the bar is painted positive.
		    		return COLOR_NEGATIVEBAR;
		    	} else {
			    	return COLOR_POSITIVEBAR;
		    	}
		    }
		};
		
		renderBars.setSeriesPaint(0, COLOR_GOAL);
		renderBars.setSeriesPaint(1, COLOR_POSITIVEBAR);
		renderBars.setSeriesPaint(2, COLOR_NEGATIVEBAR);
		
		renderBars.setBaseItemLabelGenerator(new StandardCategoryItemLabelGenerator("{2}", new DecimalFormat("#0.00")));
		// A bar is at most 10% of the axis length wide.
		renderBars.setMaximumBarWidth(.1);
		renderBars.setShadowVisible(false);
		renderBars.setAutoPopulateSeriesShape(false);
		renderBars.setBarPainter(new StandardBarPainter());
		
		renderBars.setSeriesPositiveItemLabelPosition(0, new ItemLabelPosition(ItemLabelAnchor.CENTER, TextAnchor.TOP_RIGHT));
		// Zero margin places the bars of one category side by side.
		renderBars.setItemMargin(0.0);

		plot.setRenderer(0, renderBars);
	}
	
    
    /**
     * Returns one truncated int per period from dataset row 0 (goal) or row 1 (real); every such
     * value must be non-null, or intValue throws.
     */
    private List<Integer> getPointList(boolean isGoal) {
		List<Integer> pointList = new ArrayList<>(); 
    	for (int i = 2; i < model.getColumnCount(); i++) {
    		if (isGoal) {
    			pointList.add(datasetProdRealGoal.getValue(0, i - 2).intValue());
    		} else {
        		pointList.add(datasetProdRealGoal.getValue(1, i - 2).intValue());
    		}
    	}
    	return pointList;
    }
	
	/**
	 * Return the chart.
	 * 
	 * @return the chart.
	 */
	public JFreeChart getChart() {
		// Built once in the constructor; later model changes do not reach this chart.
		return chart;
	}
    
	
	/**
	 * Return the Negative Bar color.
	 * 
	 * @return the negative bar color.
	 */
	public Color getNegativeBarColor() {
		return COLOR_NEGATIVEBAR;
	}
	
	/**
	 * Return the Positive Bar Color.
	 * 
	 * @return the positive bar color.
	 */
	public Color getPositiveBarColor() {
		return COLOR_POSITIVEBAR;
	}
	
}
