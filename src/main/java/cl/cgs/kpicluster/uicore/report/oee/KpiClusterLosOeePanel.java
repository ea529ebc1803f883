/*
 * Keeps a tab pane with an OEE tab and an FPN tab for the current LOS node and options. Callers
 * set the node and options, then call updateForm, which throws away and rebuilds both tab panels
 * each time. getChart and getTable pass the request to whichever tab is selected, which is how the
 * frame's export follows the user's current tab.
 */
package cl.cgs.kpicluster.uicore.report.oee;

import cl.cgs.rmes.calculators.kpicluster.KpiClusterContext;
import cl.cgs.rmes.calculators.kpicluster.KpiClusterLosNode;

import java.awt.BorderLayout;
import java.awt.Window;

import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTable;

import org.jfree.chart.JFreeChart;

public class KpiClusterLosOeePanel extends JPanel {

	private final Window window;
	private final KpiClusterContext context;
	private KpiClusterLosNode losNode;
	private KpiClusterLosOeeOptions options;
	private KpiClusterLosOeeChartMainPanel panelOee;
	private KpiClusterLosOeeChartMainPanel panelFpn;

	public KpiClusterLosOeePanel(Window window, KpiClusterContext context) {
		this.window = window;
		this.context = context;
		initComponents();
		initValues();
	}

	private void initValues() {
	}

	void setLosNode(KpiClusterLosNode losNode) {
		this.losNode = losNode;
	}

	void setOptions(KpiClusterLosOeeOptions options) {
		this.options = options;
	}
	
	public void updateForm() {
		// Tabs are cleared first, so a null node or a node without data leaves an empty pane
		// instead of old charts.
		tabbed.removeAll();
		if (losNode == null)
			return;
		if (losNode.getData() == null)
			return;

		// Both tab panels get the same node and the same options instance and differ only in the
		// type set next.
		panelOee = new KpiClusterLosOeeChartMainPanel(window, context, losNode,
				options);
		panelOee.setType(KpiClusterLosOeeChartMainPanel.TYPE_OEE);
		panelOee.updateView();
		tabbed.addTab("OEE", panelOee);

		panelFpn = new KpiClusterLosOeeChartMainPanel(window, context, losNode,
				options);
		panelFpn.setType(KpiClusterLosOeeChartMainPanel.TYPE_FPN);
		panelFpn.updateView();
		tabbed.addTab("FPN", panelFpn);

		tabbed.updateUI();
	}

	public JFreeChart getChart() {
		// Index 0 is the OEE tab because it is added first; any other index goes to the FPN panel.
		if (tabbed.getSelectedIndex() == 0)
			return panelOee.getChart();
		else
			return panelFpn.getChart();
	}

	public JTable getTable(boolean details) {
		if (tabbed.getSelectedIndex() == 0)
			return panelOee.getTable(details);
		else
			return panelFpn.getTable(details);
	}

	// <editor-fold defaultstate="collapsed" desc="Generated Code">
	private void initComponents() {
		tabbed = new JTabbedPane();
		setLayout(new BorderLayout());
		add(tabbed, BorderLayout.CENTER);
	}

	// Variables declaration - do not modify
	private JTabbedPane tabbed;
	// End of variables declaration
}
