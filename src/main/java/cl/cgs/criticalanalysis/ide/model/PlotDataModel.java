/*
 * Builds a scatter dataset with one single-point series per subsystem, plotting UNAVAIL on x
 * against INCIDENCE_PERCENTUAL on y, both taken from pluginData's per-subsystem map. createDataset
 * orders subsystems by descending failure cost and shows labels only on the first three. It also
 * derives padded axis ranges and the incidence bounds. Until createDataset has run, the dataset,
 * series and subsystem-list getters return null and the range arrays hold zeros.
 */
package cl.cgs.criticalanalysis.ide.model;

import cl.cgs.rmes.calculators.criticalanalysis.CriticalAnalysisIndicators;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.ide.chartThemes.dataset.MesXYDataset;
import cl.cgs.rmes.ide.chartThemes.dataset.MesXYSeries;
import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;
import cl.cgs.rmes.plugins.calculator.PluginCalculatorSimpleData;
import cl.cgs.rmes.plugins.calculator.PluginIndicator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 
 * Define el modelo de datos del grafico de analisis de criticidad<br>
 * 
 */
public class PlotDataModel implements CAConstansts {

	private final transient PluginLogger log = PluginServices
			.getLogger(PlotDataModel.class);

	private final PluginCalculatorSimpleData pluginData;
	
	private Map<Subsystem, MesXYSeries> series;

	private MesXYDataset dataset;

	/**
	 * Used only by calculateIncidence, to turn the padded ranges into incidence bounds.
	 */
	private final double durationInHours;

	private final double[] uRange;

	private final double[] incidencePercentualRange;

	private final double[] iRange;

	private final boolean useNames;

	private List<Subsystem> listSubsystems;

	/**
	 * Counted against the sorted position, so labels go to the highest failure costs.
	 */
	private final int showLabelsNumber = 3;
	
	/**
	 * Constructor del Modelo de Datos.
	 * 
	 * @param pluginData
	 *            Objeto con los indicadores del calculo de criticidad.
	 * 
	 * @param durationInHours
	 *            en formato double.
	 * 
	 * @param useNames
	 *            discriminante entre utilizar nombres o abreviaturas.
	 */
	public PlotDataModel(final PluginCalculatorSimpleData pluginData, final double durationInHours,
			final boolean useNames) {

		this.pluginData = pluginData;
		this.durationInHours = durationInHours;
		uRange = new double[2];
		incidencePercentualRange = new double[2];
		iRange = new double[2];
		this.useNames = useNames;
	}
	


	public void createDataset(List<Subsystem> listSs) {

		// Each call replaces these three structures, so references that callers obtained earlier
		// keep the old data.
		listSubsystems = new ArrayList<Subsystem>();
		dataset = new MesXYDataset("Subsistemas", true);
		series = new HashMap<Subsystem, MesXYSeries>();

		int size = listSs.size();
		int i = 0;
		double[] arrayUnavail = new double[size];
		double[] arrayIncidencePercentual = new double[size];
		
		
		// Order subsystems by fail Cost
		listSs = this.sortSubsystemsByFailureCost(listSs);
		
		
		MesXYSeries serie;
		Map<Subsystem, Map<PluginIndicator, Double>> map = pluginData.getData();

		// i follows the sorted order and serves both as the array slot and as the label cutoff.
		for (Subsystem ss : listSs) {
			if (useNames){
				serie = new MesXYSeries(ss.getName());
			}else{
				serie = new MesXYSeries(ss.getNickname());
			}
			Map<PluginIndicator, Double> data = map.get(ss);
			arrayUnavail[i] = (data.get(CriticalAnalysisIndicators.UNAVAIL));
			arrayIncidencePercentual[i] = (data.get(CriticalAnalysisIndicators.INCIDENCE_PERCENTUAL));
			
			serie.add(arrayUnavail[i], arrayIncidencePercentual[i]);
			serie.setLabelVisible(i < this.showLabelsNumber);
			dataset.addSeries(serie);

			series.put(ss, serie);
			listSubsystems.add(ss);
			i++;
		}

		// Sorting happens after the points were added, so the series keep their values; only the
		// array ends are read as min and max.
		Arrays.sort(arrayUnavail);
		Arrays.sort(arrayIncidencePercentual);
		uRange[0] = depurateMin(arrayUnavail[0]);
		uRange[1] = depurateMax(arrayUnavail[size - 1]);
		incidencePercentualRange[0] = depurateMin(arrayIncidencePercentual[0]);
		incidencePercentualRange[1] = depurateMax(arrayIncidencePercentual[size - 1]);
		// Each bound multiplies the matching padded ranges by the duration: u [0.18, 0.55],
		// percentual [0.09, 0.66] and 100 hours give 1.62 and 36.3.
		iRange[0] = calculateIncidence(uRange[0], incidencePercentualRange[0]);
		iRange[1] = calculateIncidence(uRange[1], incidencePercentualRange[1]);
	}
	
	/**
	 * Pairs each subsystem with its FAILCOST and sorts the pairs into a new list, leaving the
	 * caller's list as it was. Collections.sort is stable, so equal costs keep their input order.
	 */
	private List<Subsystem> sortSubsystemsByFailureCost(List<Subsystem> listSs) {
		Map<Subsystem, Map<PluginIndicator, Double>> map = pluginData.getData();
		List<FailureCostSsContainer> listContainers = new ArrayList<FailureCostSsContainer>();
		for (Subsystem ss : listSs) {
			Map<PluginIndicator, Double> data = map.get(ss);
			double failureCost = (data.get(CriticalAnalysisIndicators.FAILCOST));
			FailureCostSsContainer container = new FailureCostSsContainer(ss, failureCost);
			listContainers.add(container);
		}
		
		Collections.sort(listContainers);
		List<Subsystem> listSsOrdered = new ArrayList<Subsystem>();
		for(FailureCostSsContainer container : listContainers) {
			listSsOrdered.add(container.getSs());
		}
		return listSsOrdered;
	}

	private class FailureCostSsContainer implements Comparable<FailureCostSsContainer> {

		private final Subsystem ss;
		private final double failureCost;
		
		public FailureCostSsContainer(Subsystem ss, double failureCost) {
			this.ss = ss;
			this.failureCost = failureCost;
		}
		

		// Descending order by failure cost
		public int compareTo(FailureCostSsContainer other) {
			// The arguments are swapped to get descending order: with costs 5 and 9, the container
			// with 9 sorts first.
			return Double.compare(other.getFailureCost(), this.failureCost);
		}
		
		public Subsystem getSs() {
			return this.ss;
		}
		
		public double getFailureCost() {
			return this.failureCost;
		}
	}

	public List<Subsystem> getListSubsystems() {
		return listSubsystems;
	}

	/**
	 * Lowers the value by 10% with a floor of zero: 0.2 becomes 0.18, and -0.5 gives -0.45, which
	 * is raised to 0.0.
	 */
	private double depurateMin(final double value) {
		double val = value - (value * 0.1);
		if (val < 0.0) {
			val = 0.0;
		}
		return val;
	}

	/**
	 * Raises the value by 10% with a ceiling of one: 0.5 becomes 0.55, and 0.95 gives 1.045, which
	 * is capped to 1.0.
	 */
	private double depurateMax(final double value) {
		double val = value + (value * 0.1);
		if (val > 1.0) {
			val = 1.0;
		}
		return val;
	}

	private double calculateIncidence(final double u, final double c) {
		return c * u * durationInHours;
	}

	/**
	 * @return the dataset
	 */
	public MesXYDataset getDataset() {
		return dataset;
	}

	public Map<Subsystem, MesXYSeries> getSeries() {
		return series;
	}

	/**
	 * Returns the internal array itself, so writes by callers change the model's range.
	 */
	public double[] getUnavailabilityRange() {
		return uRange;
	}

	public double[] getIncidencePercentualRange() {
		return incidencePercentualRange;
	}

	public double[] getIncidenceRange() {
		return iRange;
	}
}
