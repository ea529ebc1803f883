/*
 * Shows an OEE or FPN effectiveness report for one cluster node by handing the node's accumulated
 * metric to the shared effectiveness report view and embedding that view in this panel. The
 * constructor only builds an empty holder panel; setType picks the report, and updateView computes
 * the data, builds the view and places it. getChart and getTable read the view that updateView
 * creates, so they work only after it has run.
 */
package cl.cgs.kpicluster.uicore.report.oee;

import cl.cgs.rmes.calculators.kpicluster.KpiClusterContext;
import cl.cgs.rmes.calculators.kpicluster.KpiClusterLosNode;
import cl.cgs.rmes.calculators.kpicluster.KpiClusterNodeData;
import cl.cgs.rmes.calculators.oee.OeePanelReportView;
import cl.cgs.rmes.calculators.oee.refactor.EffectivenessCalculateData;
import cl.cgs.rmes.calculators.oee.refactor.EffectivenessCalculator;
import cl.cgs.rmes.calculators.oee.refactor.EffectivenessContext;
import cl.cgs.rmes.common.Equipment;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.metricRf.IMetric;

import java.awt.Dimension;
import java.awt.Window;

import javax.swing.BoxLayout;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;

import org.jfree.chart.JFreeChart;

/**
 * Nivel Main
 */
@SuppressWarnings("serial")
public class KpiClusterLosOeeChartMainPanel extends JPanel {

	public static final int TYPE_OEE = 0;
	public static final int TYPE_FPN = 1;
	private final Window window;
	private final KpiClusterContext context;
	private KpiClusterLosNode losNode;

	private KpiClusterLosOeeOptions options;

	private String title;
	private OeePanelReportView panelReport;
	private int type;
	private JPanel tabPlot;

	public KpiClusterLosOeeChartMainPanel(Window window, KpiClusterContext context, KpiClusterLosNode losNode,
			KpiClusterLosOeeOptions options) {
		
		this.window = window;
		this.context = context;
		this.losNode = losNode;
		this.options = options;
		

		// Builds tabPlot first, since updateView later adds the report into it; the two init calls
		// that follow do nothing.
		initComponents();
		initI18NResources();
		initValues();
	}

	private void initI18NResources() {
	}

	private void initValues() {
	}

	/**
	 * Any value other than TYPE_OEE selects the FPN report. The field starts at 0, so OEE is shown
	 * if this is never called. Call it before updateView, which reads it.
	 */
	public void setType(int type) {
		this.type = type;
	}

	public void updateView() {

		KpiClusterNodeData data = losNode.getData();
		IMetric metric = data.getAcumMetric();

		// Wraps the node as an Equipment and maps it to the data types computed from its
		// accumulated metric. The same object becomes the selected subsystem, so the report finds
		// its data under that key.
		Subsystem ss = new Equipment(losNode.getName(),losNode.getNickname());
		EffectivenessCalculateData cdata = new EffectivenessCalculateData();
		cdata.put(ss, new EffectivenessCalculator().calculateDataTypes(metric));

		EffectivenessContext model = new EffectivenessContext(context.getChain());
		model.setSelectedReport(type == TYPE_OEE ? model.getReportManager().getReportOee() : model.getReportManager().getReportFpn());
		model.setSelectedSubsystem(ss);
		model.setCalculateData(cdata);
		model.setSelectedInterval(context.getData().getAcumInterval());

		panelReport = new OeePanelReportView(null, model);
		panelReport.updateFormCalendarTime(metric.getMetricSupport().getCalendarTime());
		panelReport.getOeeChartPanel().getChart().setTitle(type == TYPE_OEE ? "OEE" : "FPN");
		JScrollPane pane = new JScrollPane(panelReport);
		pane.setPreferredSize(new Dimension(500, 1000));
		tabPlot.add(pane);

		title = "";
	}

	public String getTitle() {
		return title;
	}

	public JFreeChart getChart() {
		return panelReport.getPanelChart().getChart();
	}

	public JTable getTable(boolean details) {
		return panelReport.getTable(details);
	}

	private void initComponents() {
		tabPlot = new JPanel();

		setLayout(new BoxLayout(this, BoxLayout.LINE_AXIS));
		tabPlot.setLayout(new BoxLayout(tabPlot, BoxLayout.LINE_AXIS));

		add(tabPlot);
	}

}
