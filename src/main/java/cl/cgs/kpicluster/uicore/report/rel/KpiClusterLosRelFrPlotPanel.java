/*
 * Shows estimated failure-rate curves for LOS nodes in a panel with a single tab. updateChart
 * reads the distribution and tf already stored on each node and skips nodes without a
 * distribution. It plots every remaining curve over one shared horizon, the largest tf among them.
 * The rate is approximated from differences in reliability at 99 points.
 */
package cl.cgs.kpicluster.uicore.report.rel;

import cl.cgs.rmes.calculators.kpicluster.KpiClusterLosNode;
import cl.cgs.rmes.imported.distributions.ARmesDistribution;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.components.jfree.RmesChartPanelAxisDialogAction;
import cl.cgs.rmes.utilities.components.jfree.RmesChartPanelOptionsDialogAction;
import cl.cgs.rmes.utilities.components.jfree.RmesChartPanelSeriesDialogAction;

import java.awt.Color;
import java.awt.Window;
import java.util.List;
import java.util.Random;

import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JSeparator;

import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.axis.NumberAxis;
import org.jfree.chart.plot.XYPlot;
import org.jfree.chart.renderer.xy.XYLineAndShapeRenderer;
import org.jfree.data.xy.XYSeries;
import org.jfree.data.xy.XYSeriesCollection;

public class KpiClusterLosRelFrPlotPanel extends JPanel {
	
	private XYSeriesCollection dataset = null;
	
	private XYLineAndShapeRenderer renderer = null;
		
	private JFreeChart chart = null;
	
	private ChartPanel chartPanel = null;
	
	private List<KpiClusterLosNode> losNodes = null;
	
	private Window parent = null;
	
	public KpiClusterLosRelFrPlotPanel(Window parent) {
		this.parent = parent;
		// initComponents must run first because the other two init steps use tabbed and tabPlot,
		// which it creates.
		initComponents();
		initI18NResources();
		initValues();		
	}

	private void initI18NResources() {
		// Replaces the placeholder title set in initComponents.
		tabbed.setTitleAt(0,Keys.get("Grafico"));
	}

	private void initValues() {
		XYPlot plot = new XYPlot();
		NumberAxis domainAxis = new NumberAxis(Keys.get("Tiempo") + " [h]");
		plot.setDomainAxis(domainAxis);
		NumberAxis rangeAxis = new NumberAxis(Keys.get("Tasa_de_Falla") + "[u/h]");
		plot.setRangeAxis(rangeAxis);
		dataset = new XYSeriesCollection();
		plot.setDataset(dataset);
		renderer = new XYLineAndShapeRenderer(true,false);
		plot.setRenderer(renderer);
		chart = new JFreeChart(plot);
		chart.setTitle("");
		chartPanel = new ChartPanel(chart);
		tabPlot.add(chartPanel);
		
		JPopupMenu popupMenu = chartPanel.getPopupMenu();
		popupMenu.add(new JSeparator());
		popupMenu.add(new RmesChartPanelSeriesDialogAction(parent, chart));
		popupMenu.add(new RmesChartPanelAxisDialogAction(parent, chart));
		popupMenu.add(new RmesChartPanelOptionsDialogAction(parent, chart));
	}

	public void setLosNodes(List<KpiClusterLosNode> losNodes) {
		this.losNodes = losNodes;
	}
	
	public ChartPanel getChartSubPanel() {
		return chartPanel;
	}
	
	public void clean(){
		dataset.removeAllSeries();
	}
	
	public void updateForm() {
		updateChart();
	}
	
	public void updateChart() {
		dataset.removeAllSeries();
		
		if (losNodes == null)
			return;
	
		// Only nodes with a distribution count toward the shared horizon. If there are none, the
		// loop below adds no series.
		double tfMax = 0.0d;
		for (KpiClusterLosNode losNode:losNodes) {
			ARmesDistribution dist = losNode.getDistribution();
			if (dist != null) {
				tfMax = Math.max(tfMax, losNode.getTf());
			}
		}
		
		// The fixed seed keeps colors stable across updates. The index i advances only when a
		// series is added, so it stays aligned with the dataset indices.
		Random random = new Random(0L);
		int i = 0;
		for (KpiClusterLosNode losNode:losNodes) {
			ARmesDistribution dist = losNode.getDistribution();
			if (dist != null) {
				XYSeries serie = getSerie(losNode.getName(),dist,tfMax);
				dataset.addSeries(serie);
				Color color = Color.getHSBColor(random.nextFloat(),0.9f,1.0f);
				renderer.setSeriesPaint(i++, color );
			}
		}
	}
	
	/**
	 * Approximates the hazard rate with step d = tf/100, for i from 1 to 99. The rate at i·d is
	 * (R((i-1)d) - R(i·d)) / (R((i-1)d)·d). For example, tf=1000 gives d=10, and R(0)=1 with
	 * R(10)=0.99 yields 0.001 per hour at t=10.
	 */
	private static XYSeries getSerie(String key,ARmesDistribution dist,double tf) {
		XYSeries serieFalla = new XYSeries(key);
		int steps = 100;
		double delta = tf / (double)steps;
		// With a NaN tf every sample time would be NaN, so a step of 0.01 is used instead.
		if (Double.isNaN(delta))
			delta = 0.01;
		for (int i=1;i<steps;i++) {
			double rBack = dist.getReliability(delta*(i-1));
			double rCurrent = dist.getReliability(delta*i);
			double falla = (rBack - rCurrent) / (rBack * delta);
			serieFalla.add(i*delta, falla);
		}
		return serieFalla;
	}
      
      /** This method is called from within the constructor to
       * initialize the form.
       */
      private void initComponents() {
            // Creates the tab pane with one tab at the bottom holding tabPlot; initValues later
            // places the chart panel inside tabPlot.
            tabbed = new javax.swing.JTabbedPane();
            tabPlot = new javax.swing.JPanel();

            setLayout(new javax.swing.BoxLayout(this, javax.swing.BoxLayout.LINE_AXIS));

            tabbed.setTabPlacement(javax.swing.JTabbedPane.BOTTOM);
            tabPlot.setLayout(new javax.swing.BoxLayout(tabPlot, javax.swing.BoxLayout.LINE_AXIS));
            tabbed.addTab("<Grafico>", tabPlot);

            add(tabbed);
      }
      
      private javax.swing.JPanel tabPlot;
      private javax.swing.JTabbedPane tabbed;

}
