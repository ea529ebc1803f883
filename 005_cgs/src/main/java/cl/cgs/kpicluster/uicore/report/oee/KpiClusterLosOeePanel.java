/*
 * Lays out the OEE report as tabs: a main OEE chart tab and, when the options ask for it, a
 * production-and-losses tab inserted after it. The owner sets the node and options and then calls
 * updateForm, which clears every tab and rebuilds from them. getTable and getChart pass through to
 * the chart panel from the last rebuild that got past the node checks.
 */
package cl.cgs.kpicluster.uicore.report.oee;

import cl.cgs.rmes.calculators.kpicluster.KpiClusterLosNode;
import cl.cgs.rmes.resources.Utilities;

import java.awt.BorderLayout;

import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTable;

import org.jfree.chart.JFreeChart;

public class KpiClusterLosOeePanel extends JPanel {

	private KpiClusterLosNode losNode;
	private KpiClusterLosOeeOptions options;
	private JPanel panelProdArea;
	private JPanel panelOeeArea;
	private KpiClusterLosOeeChartMainPanel oeePanel;
	private JTabbedPane tabbed;

	public KpiClusterLosOeePanel() {
		initComponents();
		initValues();
	}

	private void initValues() {
		panelOeeArea = new JPanel(new BorderLayout());
		panelProdArea = new JPanel(new BorderLayout());
	}

	void setLosNode(KpiClusterLosNode losNode) {
		this.losNode = losNode;
	}

	void setOptions(KpiClusterLosOeeOptions options) {
		this.options = options;
	}

	public void updateForm() {
		// Tabs are cleared first, so a null node or a node without data leaves an empty tab pane.
		tabbed.removeAll();
		if (losNode == null) {
			return;
		}
		if (losNode.getData() == null) {
			return;
		}
		// The OEE area panel is reused between rebuilds, so its old chart panel has to be removed.
		panelOeeArea.removeAll();
		oeePanel = new KpiClusterLosOeeChartMainPanel(losNode, options);
		double oee = oeePanel.getOee();
		String title = oeePanel.getTitle();
		panelOeeArea.add(oeePanel);
		tabbed.addTab(Utilities.getString(title), panelOeeArea);
		// Options must be set before this call; the frame always sets them first.
		if (options.isProductionSelected()) {
			panelProdArea.removeAll();
			// The OEE value from the main panel is handed to the production panel so that both
			// tabs use the same number.
			panelProdArea.add(new KpiClusterLosOeeChartProdPanel(this.losNode, this.options, oee));
			tabbed.insertTab(Utilities.getString("Produccion_y_Perdidas"), null, panelProdArea, Utilities.getString("Produccion_y_Perdidas"), 1);
		}
		tabbed.updateUI();
	}

	public JTable getTable() {
		return oeePanel.getTable();

	}

	public JFreeChart getChart() {
		return oeePanel.getChart();

	}

	private void initComponents() {
		tabbed = new JTabbedPane();
		setLayout(new BorderLayout());
		add(tabbed, BorderLayout.CENTER);
	}

}
