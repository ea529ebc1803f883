/*
 * Computes one subsystem's report figures once, at construction, from the calculator and a cost
 * map. It keeps them in a fixed-index array alongside the reliability and failure charts for the
 * same subsystem.
 */
package cl.cgs.histreliability.legacy;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.ide.chartThemes.chart.MesXYChart;
import cl.cgs.rmes.ide.reports.chart.ChartGenerator;
import cl.cgs.rmes.probabilistic.PCalculator;

import java.util.Map;

public class MachineReportData {

	/**
	 * Fixed slots: 0 reliability %, 1 availability %, 2 failure cost, 3 unused, 4 annual
	 * production. The panel reads them by index.
	 */
	private double[] values = new double[5];
	private MesXYChart mesChart;
	private MesXYChart chartFalla;

	public MachineReportData(PCalculator pc, Subsystem ss, Map<Subsystem, Double> ssToFc) {
		values[0] = pc.getReliability(ss) * 100;
		values[1] = pc.getAvailability(ss) * 100;
		// If the map has no value for ss, unboxing the null throws NullPointerException.
		values[2] = ssToFc.get(ss);
		values[3] = -1; // slot not used by the report
		values[4] = pc.getAnnualProduction(ss);
		this.mesChart = ChartGenerator.getInstance().generateReliabilityChart(pc, ss);
		this.chartFalla = ChartGenerator.getInstance().generateFailureChart(pc, ss);
	}

	public double[] getValuesArray() {
		return values;
	}

	public double getReliability() {
		return values[0] / 100;
	}

	public double getAvailability() {
		return values[1] / 100;
	}

	public double getFailureCost() {
		return values[2];
	}

	public double getAnnualProduction() {
		return values[4];
	}

	public MesXYChart getChartFalla() {
		return chartFalla;
	}

	public MesXYChart getMesChart() {
		return mesChart;
	}
}
