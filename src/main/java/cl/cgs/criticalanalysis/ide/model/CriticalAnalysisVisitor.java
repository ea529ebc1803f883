package cl.cgs.criticalanalysis.ide.model;

import cl.cgs.rmes.calculators.criticalanalysis.CriticalAnalysisIndicators;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCoreImpl.propagation.ISubsystemVisitor;
import cl.cgs.rmes.ide.treeTableRefactor.model.TTSsColumn;
import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;
import cl.cgs.rmes.plugins.calculator.PluginCalculatorSimpleData;
import cl.cgs.rmes.plugins.calculator.PluginIndicator;

import java.util.Map;

/**
 * 
 * Defines a Visitor for calculate criticalAnalysis for each Subsystem in
 * selected period.
 * 
 * 
 */
public class CriticalAnalysisVisitor implements ISubsystemVisitor, CAConstansts {

	/**
	 * Logger of Class.
	 */
	private static final PluginLogger logger = PluginServices
			.getLogger(CriticalAnalysisVisitor.class);

	/**
	 * Estraiddo del objeto que contiene los indicardores del calculo de
	 * criticidad
	 */
	private Map<Subsystem, Map<PluginIndicator, Double>> ssToData;

	/**
	 * Columnas donde se escriben los indicadores de cada subsistema
	 */
	private TTSsColumn[] columns;

	private boolean ignoreEmptyData;

	/**
	 * Constructor del Visitador de Analisis de Costos
	 * 
	 * Extrae de acuerdo al subsistema el indicardor seleccionado y lo
	 * incluye dentro del arreglo que es el visitado.
	 * 
	 * @param interval
	 * @param pluginData
	 * @param columns
	 *            TTSsColumn[]
	 */
	public CriticalAnalysisVisitor(final IInterval interval, final PluginCalculatorSimpleData pluginData,
			final TTSsColumn[] columns) {

		this.columns = columns;
		// The interval is not used; only the data map and the columns are kept.
		ssToData = pluginData.getData();
	}

	public CriticalAnalysisVisitor(final IInterval interval,
			final PluginCalculatorSimpleData pluginData, final TTSsColumn[] columns,
			final boolean ignoreEmptyData) {
		// Same as the three-argument constructor, but it can swallow subsystems without data.
		this(interval, pluginData, columns);
		this.ignoreEmptyData = ignoreEmptyData;
	}

	public void visit(final Subsystem ss) {

		try {
			// A missing subsystem map or indicator throws NullPointerException, through the map
			// lookup or the unboxing into double, before any column is written.
			Map<PluginIndicator, Double> piToValue = ssToData.get(ss);
			double unAvail = piToValue.get(CriticalAnalysisIndicators.UNAVAIL);
			double incidencePercentual = piToValue
					.get(CriticalAnalysisIndicators.INCIDENCE_PERCENTUAL);
			double incidence = piToValue
					.get(CriticalAnalysisIndicators.INCIDENCE);
			double failureCost = piToValue
					.get(CriticalAnalysisIndicators.FAILCOST);
			double csa = piToValue.get(CriticalAnalysisIndicators.CSA);
			double factorCsa = piToValue.get(CriticalAnalysisIndicators.FACTORCSA);
			double risk = piToValue.get(CriticalAnalysisIndicators.RISK);
			double cr = piToValue.get(CriticalAnalysisIndicators.CR);
			double cost = piToValue.get(CriticalAnalysisIndicators.COST);
			// columns must have at least nine entries, indexed by the CAConstansts constants.
			columns[UNAVAIL].setValueAt(ss, unAvail);
			columns[INCIDENCE_PERCENTUAL].setValueAt(ss, incidencePercentual);
			columns[INCIDENCE].setValueAt(ss, incidence);
			columns[FAILCOST].setValueAt(ss, failureCost);
			columns[CSA].setValueAt(ss, csa);
			columns[FACTORCSA].setValueAt(ss, factorCsa);
			columns[RISK].setValueAt(ss, risk);
			columns[CR].setValueAt(ss, cr);
			columns[COST].setValueAt(ss, cost);
			
		} catch (NullPointerException ex) {
			if (!this.ignoreEmptyData) {
				// By default the error is thrown again, so empty data stops the walk.
				throw ex;
			}
			logger.debug("CriticalAnalysisVisitor - Datos vacios para: " + ss.getName() + " ...ignorando");
		}

	}

}
