/*
 * Builds a reliability plot for a list of LOS nodes. For each node, updateChart pools the TBF
 * records of its unit children and fits a distribution with DistFitter. It then stores that
 * distribution and a time horizon on the node and draws the reliability curve up to that horizon.
 * Each record is also plotted as a marker near the curve, split into MC and MP series held in
 * separate datasets. Callers set the nodes and an optional tf with setLosNodes and setTf, then
 * call updateChart.
 */
package cl.cgs.kpicluster.uicore.report.rel;

import cl.cgs.math.distributions.tools.RInvFunction;
import cl.cgs.math.tools.IFunction;
import cl.cgs.rmes.calculators.kpicluster.KpiClusterLosNode;
import cl.cgs.rmes.calculators.kpicluster.KpiClusterNodeData;
import cl.cgs.rmes.calculators.kpicluster.KpiClusterUnitNode;
import cl.cgs.rmes.imported.distributions.ARmesDistribution;
import cl.cgs.rmes.imported.fitter.DistFitter;
import cl.cgs.rmes.imported.fitter.DistFitterMesData;
import cl.cgs.rmes.imported.fitter.TbfData;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.RmesNumberFormat;
import cl.cgs.rmes.utilities.components.jfree.RmesChartPanelAxisDialogAction;
import cl.cgs.rmes.utilities.components.jfree.RmesChartPanelOptionsDialogAction;
import cl.cgs.rmes.utilities.components.jfree.RmesChartPanelSeriesDialogAction;

import java.awt.Color;
import java.awt.Window;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import javax.swing.BoxLayout;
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

public class KpiClusterLosRelChartPanel extends JPanel {

	private final Window window;
	
	/**
	 * Three datasets share one plot: index 0 holds the R(t) lines, and indices 1 and 2 hold
	 * markers only, for MC and MP points. Series i in each dataset belongs to the i-th node.
	 */
	private XYSeriesCollection datasetRel = null;
	private XYSeriesCollection datasetMc = null;
	private XYSeriesCollection datasetMp = null;
	private XYLineAndShapeRenderer rendererRel = null;
	private XYLineAndShapeRenderer rendererMc = null;
	private XYLineAndShapeRenderer rendererMp = null;
	
	private XYPlot plot = null;
	private JFreeChart chart = null;
	
	private ChartPanel chartPanel = null;
	
	private List<KpiClusterLosNode> losNodes = null;
	
	/**
	 * Zero means each node's horizon is computed from its own reliability curve; any other value
	 * is applied to every node.
	 */
	private double tf = 0.0d;
	
	public KpiClusterLosRelChartPanel(Window window) {
		this.window = window;
		
		initComponents();
		initValues();
	}

	private void initComponents() {
		setLayout(new BoxLayout(this, BoxLayout.PAGE_AXIS));
	}

	private void initValues() {
		plot = new XYPlot();
		NumberAxis domainAxis = new NumberAxis(Keys.get("Tiempo") + " [h]");
		DecimalFormat decimalFormat = RmesNumberFormat.getDecimalFormat(RmesNumberFormat.getUserDecimals());
		domainAxis.setNumberFormatOverride(decimalFormat);
		plot.setDomainAxis(domainAxis);
		DecimalFormat decimalFormatPercent = RmesNumberFormat.getPercentualDecimalFormat(0);
		NumberAxis rangeAxis = new NumberAxis(Keys.get("Confiabilidad") + " [%]");
		rangeAxis.setNumberFormatOverride(decimalFormatPercent);
		plot.setRangeAxis(rangeAxis);
		datasetRel = new XYSeriesCollection();
		datasetMc = new XYSeriesCollection();
		datasetMp = new XYSeriesCollection();
		rendererRel = new XYLineAndShapeRenderer(true,false);
		rendererMc = new XYLineAndShapeRenderer(false,true);
		rendererMp = new XYLineAndShapeRenderer(false,true);
		plot.setDataset(0,datasetRel);
		plot.setDataset(1,datasetMc);
		plot.setDataset(2,datasetMp);
		plot.setRenderer(0,rendererRel);
		plot.setRenderer(1,rendererMc);
		plot.setRenderer(2,rendererMp);
		chart = new JFreeChart(plot);
		chart.setBackgroundPaint(Color.white);
		chartPanel = new ChartPanel(chart);
		// Above these sizes ChartPanel scales the drawing instead of rendering at full size.
		chartPanel.setMaximumDrawWidth(1920);
		chartPanel.setMaximumDrawHeight(1080);
		add(chartPanel);

		JPopupMenu popupMenu = chartPanel.getPopupMenu();
		popupMenu.add(new JSeparator());
		popupMenu.add(new RmesChartPanelSeriesDialogAction(window, chart, true, true, false));
		popupMenu.add(new RmesChartPanelAxisDialogAction(window, chart));
		popupMenu.add(new RmesChartPanelOptionsDialogAction(window, chart));
	}
	
	public ChartPanel getChartPanel() {
		return chartPanel;
	}
	
	public void clear(){
		datasetRel.removeAllSeries();
		datasetMc.removeAllSeries();
		datasetMp.removeAllSeries();
	}

	public void setLosNodes(List<KpiClusterLosNode> losNodes) {
		this.losNodes = losNodes;
	}

	public void setTf(double tf) {
		this.tf = tf;
	}

	public void updateChart() {
		clear();
		
		if (losNodes == null)
			return;
		
		// The fixed seed gives the same colors on every update. Each node consumes three floats:
		// one for the curve, one for MC and one for MP.
		Random random = new Random(0L);
		
		for (int losIndex = 0; losIndex < losNodes.size(); losIndex++) {
			final KpiClusterLosNode losNode = losNodes.get(losIndex);
			
			List<TbfData> allTbfList = new ArrayList<TbfData>();
			List<KpiClusterUnitNode> units = losNode.getChilds();
			for (KpiClusterUnitNode unit:units) {
				KpiClusterNodeData unitData = unit.getData();
				List<TbfData> tbfList = unitData.getTbfList();
				allTbfList.addAll(tbfList);
			}
			// The fit uses the records of all units together, not one fit per unit.
			DistFitterMesData dfmd = DistFitter.fit(allTbfList);
			
			losNode.setDistribution(dfmd.getSelectedDist());
			// Reads the distribution through the node on each call, so it depends on
			// setDistribution having run just above.
			IFunction reliabilityFunction = new IFunction(){

				@Override
				public double getValueAt(double x) {
					return losNode.getDistribution().getReliability(x);
				}
				
			};
			// This tf is the field. The local variable of the same name declared below shadows it
			// only from that point on.
			if (tf == 0.0d) {
				double tfLosNode = RInvFunction.calculateTf(reliabilityFunction);
				losNode.setTf(tfLosNode);
			} else {
				losNode.setTf(tf);
			}
			
			// Serie R(t)
			ARmesDistribution dist = losNode.getDistribution();
			double tf = losNode.getTf();
			XYSeries serieDist = getSerie(losNode.getName(), dist, tf);
			datasetRel.addSeries(serieDist);
			// losIndex equals the series index because exactly one series is added to each dataset
			// per node.
			rendererRel.setSeriesPaint(losIndex, Color.getHSBColor(random.nextFloat(),0.9f,1.0f));
			
			// Serie datos
			Collections.sort(allTbfList);
			XYSeries serieMc = new XYSeries(losNode.getName() + " (" + Keys.getTypeCode("MC") + ")");
			XYSeries serieMp = new XYSeries(losNode.getName() + " (" + Keys.getTypeCode("MP") + ")");
			for (int tbfIndex = 0; tbfIndex < allTbfList.size(); tbfIndex++) {
				TbfData tbfData = allTbfList.get(tbfIndex);
				if (tbfData.isMc()) {
					double y = dist.getReliability(tbfData.getTbf());
					// MC markers sit 0.01 below the curve and MP markers 0.01 above it. For
					// example, R=0.80 plots MC at 0.79 and MP at 0.81.
					serieMc.add(tbfData.getTbf(), y - 0.01);
				} else {
					double y = dist.getReliability(tbfData.getTbf());
					serieMp.add(tbfData.getTbf(), y + 0.01);
				}
			}
			datasetMc.addSeries(serieMc);
			datasetMp.addSeries(serieMp);
			
			rendererMc.setSeriesPaint(losIndex, Color.getHSBColor(random.nextFloat(),0.9f,1.0f));
			rendererMp.setSeriesPaint(losIndex, Color.getHSBColor(random.nextFloat(),0.9f,1.0f));
		}		
	}
	
	/**
	 * Samples 101 evenly spaced points from 0 to tf inclusive. For example, tf=500 gives a step of
	 * 5 and t=0, 5, ..., 500.
	 */
	public XYSeries getSerie(String name,ARmesDistribution dist,double tf) {
		XYSeries serie = new XYSeries(name);		
		double t0 = 0.0d;
		int steps = 100;
		double rate = tf / (double)steps;
		for (int i=0;i<=steps;i++) {
			double t = rate*i+t0;
			double r = dist.getReliability(t);
			serie.add(t, r);
		}
		return serie;
	}
	
	public JFreeChart getChart() {
		return chart;
	}

	public List<KpiClusterLosNode> getLosNodes() {
		return losNodes;
	}
}
