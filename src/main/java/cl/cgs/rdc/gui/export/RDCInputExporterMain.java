/*
 * Gathers the inputs for the main export view: the data, availability and mean-time chart panels,
 * an OEE chart, a jackknife chart panel, the indicators table and three text areas. Every field is
 * set once in the constructor and read back through getters, and there are no setters. The getters
 * return the objects passed in, so their current Swing state is what a reader sees.
 */
package cl.cgs.rdc.gui.export;

import cl.cgs.rdc.gui.RDCInputData;
import cl.cgs.rmes.calculators.jackknife.JackKnifeChartPanel;

import javax.swing.JTable;
import javax.swing.JTextArea;

import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;

public class RDCInputExporterMain {
	private ChartPanel ChartPanelAvail;
	private ChartPanel mesChartPanelMeanTimes;
	/**
	 * Unlike the other chart fields, this is the chart object itself and not a panel that displays
	 * one.
	 */
	private JFreeChart chartOee;
	private JackKnifeChartPanel mesChartPanelJackKnife;
	private RDCInputData rid;
	private JTable indicatorsTable;
	private JTextArea txtResumen;
	private JTextArea txtAccion;
	private JTextArea txtObs;

	/**
	 * Each mes-prefixed argument goes to the field with the matching role: mesAvail to
	 * ChartPanelAvail, mesMeanTimes to mesChartPanelMeanTimes, and mesJackKnife to
	 * mesChartPanelJackKnife.
	 */
	public RDCInputExporterMain(RDCInputData rid, 
								ChartPanel mesAvail, 
								ChartPanel mesMeanTimes,
								JFreeChart chartOee, 
								JackKnifeChartPanel mesJackKnife, 
								JTable indicatorsTable,
								JTextArea txtResumen,
								JTextArea txtAccion,
								JTextArea txtObs) {
		super();
		this.rid = rid;
		this.ChartPanelAvail = mesAvail;
		this.mesChartPanelMeanTimes = mesMeanTimes;	
		this.mesChartPanelJackKnife = mesJackKnife;
		this.chartOee = chartOee;
		this.indicatorsTable = indicatorsTable;
		this.txtResumen = txtResumen;
		this.txtAccion = txtAccion;
		this.txtObs = txtObs;
	}

	public ChartPanel getChartPanelAvail() {
		return this.ChartPanelAvail;
	}

	
	public ChartPanel getChartPanelMeanTimes() {	
		return this.mesChartPanelMeanTimes;
	}

	
	public JackKnifeChartPanel getMesChartPanelJackKnife() {
		return this.mesChartPanelJackKnife;
	}


	public RDCInputData getRid() {
		return this.rid;
	}

	public JTable getIndicatorsTable() {
		return indicatorsTable;
	}
	
	public JTextArea getTxtResumen() {
		return txtResumen;
	}

	public JTextArea getTxtAccion() {
		return txtAccion;
	}

	public JTextArea getTxtObs() {
		return txtObs;
	}

	public JFreeChart getChartOee() {
		return chartOee;
	}
	
	
	
}
