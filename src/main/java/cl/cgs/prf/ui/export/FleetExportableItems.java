/*
 * Holds the Swing charts and tables of one fleet report so an exporter can read each one back
 * through getters. The constructor sets every panel except the availability-goal chart, which
 * stays null until setAvailgoalChartPanel is called. FleetPdfExporter reads that chart only when
 * the report input asks for the availability goal, so the setter must run before export in that
 * case.
 */
package cl.cgs.prf.ui.export;

import cl.cgs.rmes.calculators.epm.EpmReportPanel;
import cl.cgs.rmes.calculators.jackknife.JackKnifeChartPanel;

import javax.swing.JTable;

import org.jfree.chart.ChartPanel;

public class FleetExportableItems
{
	private JTable availTable;
	private ChartPanel availChartPanel;
	private final ChartPanel mttrChartPanel;
	private final ChartPanel mtbfChartPanel;
	private final JackKnifeChartPanel jackKnifeChartPanel;
	private final JTable jkTable;
	private final ChartPanel paretoCountChartPanel;
	private final ChartPanel paretoHoursChartPanel;
	private final EpmReportPanel epmReportPanel;
	/**
	 * Null by default and filled only through its setter, never by the constructor.
	 */
	private ChartPanel availgoalChartPanel = null;

	/**
	 * Parameter order differs from the field order: MTBF comes before MTTR, and pareto hours
	 * before pareto count, so callers must pass them in that order.
	 */
	public FleetExportableItems(ChartPanel mesChartAvail,
	                       	    JTable tableAvail,
	                       	    ChartPanel mtbfChartPanel,
	                       	    ChartPanel mttrChartPanel,
	                       	    JackKnifeChartPanel jackKnifeChartPanel,
	                       	    JTable jkTable,
	                       	    ChartPanel meschartParetoHours,
	                       	    ChartPanel meschartParetoCount,
	                       	    EpmReportPanel epmReportPanel)
	{
		this.availChartPanel = mesChartAvail;
		this.availTable = tableAvail;
		this.mtbfChartPanel = mtbfChartPanel;
		this.mttrChartPanel = mttrChartPanel;
		this.jackKnifeChartPanel = jackKnifeChartPanel;
		this.jkTable = jkTable;
		this.paretoHoursChartPanel = meschartParetoHours;
		this.paretoCountChartPanel = meschartParetoCount;
		this.epmReportPanel = epmReportPanel;
	}

	public JTable getAvailTable() 
	{
		return availTable;
	}

	public ChartPanel getAvailChartPanel()
	{
		return availChartPanel;
	}
	
	public ChartPanel getAvailgoalChartPanel()
	{
		return availgoalChartPanel;
	}

	/**
	 * Only way to supply the goal chart; call it before exporting any report whose input enables
	 * the availability goal.
	 */
	public void setAvailgoalChartPanel(ChartPanel availgoalChartPanel)
                                                                              {  this.availgoalChartPanel = availgoalChartPanel;       };

	public ChartPanel getMttrChartPanel()
	{
		return mttrChartPanel;
	}
	
	public ChartPanel getMtbfChartPanel()
	{
		return mtbfChartPanel;
	}


	public JackKnifeChartPanel getJkChartPanel()
	{
		return jackKnifeChartPanel;
	}

	public JTable getJkTable()
	{
		return jkTable;
	}

	public ChartPanel getParetoCountChartPanel()
	{
		return paretoCountChartPanel;
	}

	public ChartPanel getParetoHoursChartPanel()
	{
		return paretoHoursChartPanel;
	}

	public EpmReportPanel getEpmReportPanel()
	{
		return epmReportPanel;
	}

}
