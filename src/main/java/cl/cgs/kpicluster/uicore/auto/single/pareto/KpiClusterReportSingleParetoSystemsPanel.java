/*
 * Shows two Pareto charts of one ParetoType in a tab pane with its tabs at the bottom: one chart
 * for the top N and one for the whole cluster. The constructor builds the tabs, localizes their
 * titles, and then creates the two chart panels and puts one in each tab. Callers set both maps
 * and then call updateForm, which hands each map to its chart panel and refreshes it. setToptitle
 * relabels the first tab with the top N count.
 */
package cl.cgs.kpicluster.uicore.auto.single.pareto;

import cl.cgs.rmes.calculators.pareto.ParetoType;
import cl.cgs.rmes.utilities.Keys;

import java.awt.Window;
import java.util.Map;

import javax.swing.BoxLayout;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

import org.jfree.chart.JFreeChart;

public class KpiClusterReportSingleParetoSystemsPanel extends JPanel {

	private Window window;
	private ParetoType type;

	private KpiClusterReportSingleParetoChartPanel panelChartTopn;
	private KpiClusterReportSingleParetoChartPanel panelChartFleet;

	private Map<ComparablePareto, KpiClusterReportSingleParetoData>	mapTopn;
	private Map<ComparablePareto, KpiClusterReportSingleParetoData>	mapFleet;
	private JPanel tabFleet;
	private JPanel tabTopN;
	private JTabbedPane tabbed;

	/**
	 * initComponents must come first, because it creates tabbed, tabTopN and tabFleet, which
	 * initI18NResources and initValues then use.
	 */
	public KpiClusterReportSingleParetoSystemsPanel(final Window window, final ParetoType type) {
		this.window = window;
		this.type = type;
		initComponents();
		initI18NResources();
		initValues();
	}

	private void initI18NResources() {
		tabbed.setTitleAt(0, Keys.get("Top"));
		tabbed.setTitleAt(1, Keys.get("Cluster"));
	}

	private void initValues() {
		panelChartTopn = new KpiClusterReportSingleParetoChartPanel(window, type);
		tabTopN.add(panelChartTopn);
		panelChartFleet = new KpiClusterReportSingleParetoChartPanel(window, type);
		tabFleet.add(panelChartFleet);
	}

	/**
	 * Only the reference is stored; the chart sees the new map on the next updateForm call.
	 */
	public void setMapSystemsTopn(final Map<ComparablePareto, KpiClusterReportSingleParetoData> ssToParetoSystemsTopn) {
		mapTopn = ssToParetoSystemsTopn;
	}

	public void setMapSystemsFleet(final Map<ComparablePareto, KpiClusterReportSingleParetoData> ssToParetoSystemsFleet) {
		mapFleet = ssToParetoSystemsFleet;
	}

	public void updateForm() {
		panelChartTopn.setData(mapTopn);
		panelChartTopn.updateForm();
		panelChartFleet.setData(mapFleet);
		panelChartFleet.updateForm();
	}

	public KpiClusterReportSingleParetoChartPanel getPanelChartTopn() {
		return panelChartTopn;
	}

	public KpiClusterReportSingleParetoChartPanel getPanelChartFleet() {
		return panelChartFleet;
	}

	/**
	 * Index 0 is the top N chart and index 1 the cluster chart, matching the tab order; any other
	 * index throws. The parent panel maps its indexes 2 to 5 onto these two.
	 */
	public JFreeChart getChart(final int index) {
		switch(index) {
		case 0: return panelChartTopn.getChart();
		case 1: return panelChartFleet.getChart();
		default: throw new IllegalArgumentException("Sin chart para index: " + index);
		}
	}
	
	/**
	 * For a top of 10, tab 0 reads the localized "Top_" text followed by 10.
	 */
	public void setToptitle(final int top) {
		tabbed.setTitleAt(0, Keys.get("Top_") + top);
	}

	private void initComponents() {
		tabbed = new JTabbedPane();
		tabTopN = new JPanel();
		tabFleet = new JPanel();

		setLayout(new BoxLayout(this, BoxLayout.LINE_AXIS));

		tabbed.setTabPlacement(JTabbedPane.BOTTOM);

		tabTopN.setLayout(new BoxLayout(tabTopN, BoxLayout.LINE_AXIS));
		tabbed.addTab("<Top 5>", tabTopN);

		tabFleet.setLayout(new BoxLayout(tabFleet, BoxLayout.LINE_AXIS));
		tabbed.addTab("<Flota>", tabFleet);

		add(tabbed);
	}

}
