/*
 * Holds the four chart and table pairs of the production report so ProducctionPdfExporter can
 * write each pair as one section. Fields are set once in the constructor and never changed; the
 * constructor does not check for null, and the exporter skips a null chart or table.
 */
package cl.cgs.production.ui;

import javax.swing.JTable;

import org.jfree.chart.ChartPanel;

/**
 * Graficos y tablas del reporte de produccion que se exportan: produccion, productividad,
 * produccion real contra meta, y produccion y perdidas.
 */
public class ProducctionExportableItems {

	/**
	 * The pairs follow section order (production, productivity, real against goal, production and
	 * losses), the same order the exporter writes them in.
	 */
	private final ChartPanel mesChartProd;
	private final JTable tableProd;
	private final ChartPanel chartPanelProductivity;
	private final JTable tableProductivity;
	private final ChartPanel mesChartGoalvsReal;
	private final JTable tableGoalVsReal;
	private final ChartPanel chartpanelProdAndLost;
	private final JTable tableProdAndLost;

	/**
	 * Arguments alternate chart then table; swapping two arguments of the same type still compiles
	 * and puts a chart or table in the wrong section.
	 */
	public ProducctionExportableItems(ChartPanel mesChartProd, JTable tableProd, ChartPanel chartPanelProductivity,
			JTable tableProductivity, ChartPanel mesChartGoalvsReal, JTable tableGoalVsReal,
			ChartPanel chartpanelProdAndLost, JTable tableProdAndLost) {
		this.mesChartProd = mesChartProd;
		this.tableProd = tableProd;
		this.chartPanelProductivity = chartPanelProductivity;
		this.tableProductivity = tableProductivity;
		this.mesChartGoalvsReal = mesChartGoalvsReal;
		this.tableGoalVsReal = tableGoalVsReal;
		this.chartpanelProdAndLost = chartpanelProdAndLost;
		this.tableProdAndLost = tableProdAndLost;
	}

	public ChartPanel getMesChartProd() {
		return mesChartProd;
	}

	public JTable getTableProd() {
		return tableProd;
	}

	public ChartPanel getChartPanelProductivity() {
		return chartPanelProductivity;
	}

	public JTable getTableProductivity() {
		return tableProductivity;
	}

	public ChartPanel getMesChartGoalvsReal() {
		return mesChartGoalvsReal;
	}

	public JTable getTableGoalVsReal() {
		return tableGoalVsReal;
	}

	public ChartPanel getChartpanelProdAndLost() {
		return chartpanelProdAndLost;
	}

	public JTable getTableProdAndLost() {
		return tableProdAndLost;
	}
}
