/*
 * Draws a Pareto chart from a map of categories to per-failure-type totals: stacked bars, one
 * series per failure type, on the left axis, and a black cumulative-percentage line on a second
 * axis. The constructor builds the plot, axes and renderers once. Later, setData stores the map
 * and updateForm clears both datasets and refills them from it, so updateForm must follow setData.
 * Categories are ordered by descending total, and the line leaves out the trailing categories
 * whose total is zero or below.
 */
package cl.cgs.kpicluster.uicore.auto.single.pareto;

import cl.cgs.rmes.calculators.pareto.ParetoType;
import cl.cgs.rmes.historicCore.interfacesRf.FailureType;
import cl.cgs.rmes.imported.tupleManagment.decorators.RmesTupleTypeDecoratorPlotPoint;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.components.jfree.RmesChartPanelAxisDialogAction;
import cl.cgs.rmes.utilities.components.jfree.RmesChartPanelOptionsDialogAction;
import cl.cgs.rmes.utilities.components.jfree.RmesChartPanelSeriesDialogAction;

import java.awt.Color;
import java.awt.Font;
import java.awt.Window;
import java.awt.geom.Ellipse2D;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import javax.swing.BoxLayout;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JSeparator;

import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.axis.CategoryAxis;
import org.jfree.chart.axis.CategoryLabelPositions;
import org.jfree.chart.axis.NumberAxis;
import org.jfree.chart.labels.StandardCategoryItemLabelGenerator;
import org.jfree.chart.plot.CategoryPlot;
import org.jfree.chart.plot.DatasetRenderingOrder;
import org.jfree.chart.renderer.category.BarRenderer;
import org.jfree.chart.renderer.category.LineAndShapeRenderer;
import org.jfree.chart.renderer.category.StackedBarRenderer;
import org.jfree.chart.renderer.category.StandardBarPainter;
import org.jfree.data.category.DefaultCategoryDataset;

public class KpiClusterReportSingleParetoChartPanel extends JPanel {
	
	private static final int PARETO_THRESHOLD=15;
	
	private Window window;
	private ParetoType type;
	private DefaultCategoryDataset datasetBars;
	private DefaultCategoryDataset datasetLine;
	private CategoryAxis domainAxis;
	private NumberAxis rangeAxisBars;
	private NumberAxis rangeAxisLine;
	private BarRenderer rendererBars;
	private LineAndShapeRenderer rendererLine;
	private CategoryPlot plot;
	private JFreeChart chart;
	private ChartPanel chartPanel;
	/**
	 * Supplied by setData and only read in updateForm; it stays null until setData is called, and
	 * updateForm dereferences it without a check.
	 */
	private Map<ComparablePareto,KpiClusterReportSingleParetoData> map;

	public KpiClusterReportSingleParetoChartPanel(Window window,ParetoType type) {
		this.window=window;
		this.type=type;
		initComponents();
		initValues();
	}
	
	/**
	 * Wires dataset 0 (bars) to range axis 0 and dataset 1 (cumulative line) to range axis 1, each
	 * with its own renderer.
	 */
	private void initValues(){
		domainAxis=new CategoryAxis();
		Font font=domainAxis.getTickLabelFont();
		font=font.deriveFont(13f);
		domainAxis.setCategoryLabelPositions(CategoryLabelPositions.UP_45);
		domainAxis.setTickLabelFont(font);

		rangeAxisBars=new NumberAxis(type.getName());
		rangeAxisBars.setTickLabelFont(font);
		
		rangeAxisLine=new NumberAxis("% "+Keys.Acumulado);
		rangeAxisLine.setTickLabelFont(font);
		rangeAxisLine.setNumberFormatOverride(new DecimalFormat("#0.00%"));
		// The line plots cumulative fractions that end at 1.0 when every total is positive, so the
		// fixed range 0 to 1.1 always shows the full curve and its last point.
		rangeAxisLine.setRange(0,1.1);
		
		datasetBars=new DefaultCategoryDataset();
		datasetLine=new DefaultCategoryDataset();
		
		// Stacking puts each failure type's value for a category on top of the others, so a bar's
		// height is that category's total of positive values.
		rendererBars=new StackedBarRenderer();
		rendererBars.setBaseItemLabelGenerator(new StandardCategoryItemLabelGenerator("{2}",new DecimalFormat("#0")));
		rendererBars.setShadowVisible(false);
		rendererBars.setAutoPopulateSeriesShape(false);
		rendererBars.setBarPainter(new StandardBarPainter());
		rendererBars.setBaseItemLabelsVisible(Boolean.TRUE);

		rendererLine=new LineAndShapeRenderer(true, true);
		rendererLine.setSeriesPaint(0, Color.BLACK);
		rendererLine.setSeriesShape(0,new Ellipse2D.Double(-2, -2, 4, 4));
		rendererLine.setBaseItemLabelGenerator(new StandardCategoryItemLabelGenerator("{2}",new DecimalFormat("#0.00%")));
		rendererLine.setBaseItemLabelsVisible(true);
		
		plot=new CategoryPlot();
		plot.setDomainAxis(domainAxis);
		plot.setRangeAxis(0,rangeAxisBars);
		plot.setRangeAxis(1, rangeAxisLine);
		plot.setDataset(0,datasetBars);
		plot.setDataset(1, datasetLine);
		plot.setRenderer(0,rendererBars);
		plot.setRenderer(1, rendererLine);
		plot.mapDatasetToRangeAxis(0,0);
		plot.mapDatasetToRangeAxis(1, 1);
		// FORWARD draws dataset 0 before dataset 1, so the line is painted over the bars.
		plot.setDatasetRenderingOrder(DatasetRenderingOrder.FORWARD);
		
		chart=new JFreeChart(plot);
		chart.setBackgroundPaint(Color.WHITE);
		chartPanel=new ChartPanel(chart);
		// Above these sizes ChartPanel scales the drawn image instead of laying the chart out at
		// the larger size.
		chartPanel.setMaximumDrawWidth(1920);
		chartPanel.setMaximumDrawHeight(1080);
		add(chartPanel);
		JPopupMenu popupPlot=chartPanel.getPopupMenu();
		popupPlot.add(new JSeparator());
		popupPlot.add(new RmesChartPanelSeriesDialogAction(window, chart));
		popupPlot.add(new RmesChartPanelAxisDialogAction(window, chart));
		popupPlot.add(new JSeparator());
		RmesChartPanelOptionsDialogAction optAction=new RmesChartPanelOptionsDialogAction(window,chart);
		optAction.setUpdateLineNumbersValidation(true);
		popupPlot.add(optAction);
	}
	
	public JFreeChart getChart(){
		return chart;
	}
	
	/**
	 * Only stores the reference; nothing is redrawn until updateForm runs.
	 */
	void setData(Map<ComparablePareto,KpiClusterReportSingleParetoData> map){
		this.map=map;
	}
	
	/**
	 * Empty map: both datasets are left cleared and the chart shows nothing.
	 */
	void updateForm(){
		datasetBars.clear();
		datasetLine.clear();
		if(map.isEmpty()){
			return;
		}
		List<ComparablePareto> keys=new ArrayList<ComparablePareto>(map.keySet());
		// Negating Double.compare sorts keys by descending total, which gives Pareto order on the
		// category axis.
		Collections.sort(keys,new Comparator<ComparablePareto>() {
			@Override
			public int compare(ComparablePareto o1, ComparablePareto o2) {
				double total1=map.get(o1).getTotal();
				double total2=map.get(o2).getTotal();
				return -Double.compare(total1, total2);
			}
		});
		double total=0;
		// Counts keys with total zero or below; after the descending sort they are all at the end
		// of keys, so the line loop can stop that many entries short.
		int minus=0;
		FailureType[] values=FailureType.values();
		for(ComparablePareto key:keys){
			KpiClusterReportSingleParetoData kcpd=map.get(key);
			for(FailureType pft:values){
				double value=kcpd.getValue(pft);
				// Only positive values become bar items, so failure types a category lacks add no
				// empty segment to its stack.
				if(value>0){
					datasetBars.addValue(value,new RmesTupleTypeDecoratorPlotPoint(pft.name()), key);
				}
			}
			// Example: totals 6, 3, 1, 0 give total 10 and minus 1; the line then gets 0.6, 0.9
			// and 1.0 for the first three keys, and the zero key has neither bars nor a line
			// point.
			total+=kcpd.getTotal();
			if(kcpd.getTotal()<=0){
				minus++;
			}
		}
		double perAccum=0;
		for(int i=0;i<keys.size()-(minus);i++){
			ComparablePareto key=keys.get(i);
			KpiClusterReportSingleParetoData kcpd=map.get(key);
			double value=kcpd.getTotal();
			// Guards against a zero sum, which would otherwise divide by zero.
			double per=total>0?value/total:0;
			perAccum+=per;
			datasetLine.addValue(perAccum,Keys.Acumulado,key);
		}
	}

	/**
	 * Called before initValues, so the horizontal box layout is in place when the chart panel is
	 * added and lets it fill the row.
	 */
	private void initComponents() {
		setLayout(new BoxLayout(this, BoxLayout.LINE_AXIS));
	}
	
}
