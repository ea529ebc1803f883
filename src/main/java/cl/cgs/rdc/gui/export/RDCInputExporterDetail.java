/*
 * Gathers everything needed for a detail export in one object: the input data, the selected
 * subsystem, four chart components and five tables. The constructor sets every field at once, the
 * getters hand back those same Swing objects, and only the OEE detail table can be replaced
 * afterwards. Any change made to a component after it is passed in is visible to whoever later
 * reads it through this holder.
 */
package cl.cgs.rdc.gui.export;

import cl.cgs.rdc.gui.RDCInputData;
import cl.cgs.rmes.calculators.jackknife.JackKnifeChartPanel;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.utilities.chart.ui.UIChartPanel;

import javax.swing.JTable;

import org.jfree.chart.ChartPanel;

public class RDCInputExporterDetail {
	private RDCInputData rid;
	private Subsystem ssSelected;
	private ChartPanel chartPanelAvail;
	private JackKnifeChartPanel jackKnifeChartPanel ;
	private ChartPanel chartPanelHours;
	private ChartPanel chartPanelCount;
	private UIChartPanel uiChartPanelCount;
	private JTable tableFM;
	private JTable tableDetentions;
	private JTable tableDetailsIndicators;
	private JTable tableJackKnife;
	private JTable tableOeeDet;
	
	
	/**
	 * Several parameter names differ from the fields they fill: mesChartPanelAvail goes to
	 * chartPanelAvail and uiChartPanelHours to chartPanelHours. chartPanelCount and
	 * uiChartPanelCount are two separate panels of different types, and both are kept.
	 */
	public RDCInputExporterDetail(RDCInputData rid, Subsystem ssSelected, ChartPanel mesChartPanelAvail,
			JackKnifeChartPanel jackKnifeChartPanel, ChartPanel uiChartPanelHours,ChartPanel chartPanelCount,UIChartPanel uiChartPanelCount,
			JTable tableFM, JTable tableDetentions,JTable tableDetailsIndicators,JTable tableJackKnife,JTable tableOeeDet) {
		super();
		this.rid = rid;
		this.ssSelected = ssSelected;
		this.chartPanelAvail = mesChartPanelAvail;
		this.jackKnifeChartPanel = jackKnifeChartPanel;
		this.uiChartPanelCount=uiChartPanelCount;
		this.chartPanelHours = uiChartPanelHours;
		this.chartPanelCount = chartPanelCount;
		this.tableFM = tableFM;
		this.tableDetentions = tableDetentions;
		this.tableDetailsIndicators=tableDetailsIndicators;
		this.tableJackKnife =tableJackKnife;
		this.tableOeeDet = tableOeeDet;
		
	}


	public ChartPanel getChartPanelAvail() {
		return this.chartPanelAvail;
	}


	public RDCInputData getRid() {
		return rid;
	}


	public Subsystem getSsSelected() {
		return ssSelected;
	}


	/**
	 * The getter name does not match the field: it returns the jackKnifeChartPanel passed to the
	 * constructor.
	 */
	public JackKnifeChartPanel getMesChartPanelJKFM() {
		return jackKnifeChartPanel;
	}


	public ChartPanel getUiChartPanelHours() {
		return this.chartPanelHours;
	}


	public ChartPanel getChartPanelCount() {
		return this.chartPanelCount;
	}

	public UIChartPanel getUiChartPanelCount() {
		return this.uiChartPanelCount;
	}
	
	public JTable getTableFM() {
		return tableFM;
	}


	public JTable getTableDetentions() {
		return tableDetentions;
	}


	public JTable getTableDetailsIndicators() {
		return tableDetailsIndicators;
	}


	public JTable getTableJackKnife() {
		return tableJackKnife;
	}

	public JTable getTableOeeDet() {
		return tableOeeDet;
	}
	
	
	/**
	 * This is the only setter in the class, so the OEE detail table is the one field that can
	 * change after construction.
	 */
	public void setTableOeeDet(JTable tableOeeDet) {
		this.tableOeeDet = tableOeeDet;
	}


	
}
