/*
 * Wraps a single Pareto chart panel of one ParetoType in a horizontal box. A map given to setMap
 * reaches the chart only when updateForm passes it on and refreshes the chart, and getChart
 * returns that chart panel's chart.
 */
package cl.cgs.kpicluster.uicore.auto.single.pareto;

import cl.cgs.rmes.calculators.pareto.ParetoType;

import java.awt.Window;
import java.util.Map;

import javax.swing.BoxLayout;
import javax.swing.JPanel;

import org.jfree.chart.JFreeChart;

public class KpiClusterReportSingleParetoTopNPanel extends JPanel {

	private Window window;
	private ParetoType type;

	private KpiClusterReportSingleParetoChartPanel panelChart;

	private Map<ComparablePareto, KpiClusterReportSingleParetoData>	map;

	/**
	 * initComponents sets the box layout before initValues adds the chart panel, so the chart is
	 * laid out along the line axis.
	 */
	public KpiClusterReportSingleParetoTopNPanel(final Window window, final ParetoType type) {
		this.window = window;
		this.type = type;
		initComponents();
		initValues();
	}

	private void initValues() {
		panelChart = new KpiClusterReportSingleParetoChartPanel(window, type);
		add(panelChart);
	}

	public void setMap(final Map<ComparablePareto, KpiClusterReportSingleParetoData> map) {
		this.map = map;
	}

	public void updateForm() {
		panelChart.setData(map);
		panelChart.updateForm();
	}

	public JFreeChart getChart() {
		return panelChart.getChart();
	}

	private void initComponents() {
		setLayout(new BoxLayout(this, BoxLayout.LINE_AXIS));
	}

}
