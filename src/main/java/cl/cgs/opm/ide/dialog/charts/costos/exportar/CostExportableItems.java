/*
 * Holds, in final fields set once by the constructor, a chart panel, a summary table and a
 * useNames flag, so an exporter gets every on-screen piece it renders in one object.
 */
package cl.cgs.opm.ide.dialog.charts.costos.exportar;

import javax.swing.JTable;

import org.jfree.chart.ChartPanel;

public class CostExportableItems {

	private final ChartPanel chart;
	private final JTable table; 
	private final boolean useNames;
	
	public CostExportableItems(ChartPanel plotPanel, JTable resumenTable, boolean useNames) {
		this.chart = plotPanel;
		this.table = resumenTable;
		this.useNames = useNames;
	}

	public ChartPanel getChart() {
		return chart;
	}

	public JTable getTable() {
		return table;
	}
	
	public boolean getUseNames() {
		return useNames;
	}
	
}
