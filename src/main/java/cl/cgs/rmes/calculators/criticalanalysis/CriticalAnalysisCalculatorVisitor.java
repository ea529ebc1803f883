package cl.cgs.rmes.calculators.criticalanalysis;

import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Equipment;
import cl.cgs.rmes.common.EquipmentDataSourceType;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.ex.VisitException;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCore.metricRf.Kpi;
import cl.cgs.rmes.historicCore.metricRf.MetricSource;
import cl.cgs.rmes.historicCoreImpl.FCCalculatorException;
import cl.cgs.rmes.historicCoreImpl.fc.FCAvailType;
import cl.cgs.rmes.historicCoreImpl.fc.FCCalculatorFactory;
import cl.cgs.rmes.historicCoreImpl.fc.FCCalculatorInterface;
import cl.cgs.rmes.historicCoreImpl.fc.FCDataInterface;
import cl.cgs.rmes.historicCoreImpl.fc.FCOptions;
import cl.cgs.rmes.historicCoreImpl.fc.OperativityCalculator;
import cl.cgs.rmes.historicCoreImpl.metric.ISsMetric;
import cl.cgs.rmes.historicCoreImpl.metric.MetricFactory;
import cl.cgs.rmes.historicCoreImpl.propagation.ISsPropagator;
import cl.cgs.rmes.historicCoreImpl.propagation.ISubsystemSafeVisitor;
import cl.cgs.rmes.plugins.calculator.PluginCalculatorSimpleData;
import cl.cgs.rmes.plugins.calculator.PluginIndicator;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Clase que se encarga de calcular los indicadores del analisis de criticidad
 * (indisponibilidad, incidencia, costo de falla, CSA, factor CSA, riesgo, Cr y
 * costo) para cada subsistema visitado
 */
public class CriticalAnalysisCalculatorVisitor implements ISubsystemSafeVisitor {

	/**
	 * Filled once per visited subsystem in visit; getData returns this same instance, so callers
	 * see values only after the traversal has run.
	 */
	private final PluginCalculatorSimpleData spcData;
	private final ISsPropagator hm;
	private final ISsMetric metric;
	private final IInterval interval;
	private final List<PluginIndicator> indList;
	private final Map<Subsystem, FCDataInterface> fcData;
	/**
	 * Chain-level value from chain.Ci(), used as the divisor for incidence; zero makes every
	 * incidence 0.0 instead of dividing.
	 */
	private final double cfh;
	/**
	 * Only the constructors taking useAvailMc set this; the operative-type constructors leave it
	 * true, so visit recomputes availability with their chosen operative types.
	 */
	private boolean useAvailMc = true;
	private Set<String> operativeTypes = new HashSet<String>(Arrays.asList(new String[] { "MC" }));
	private boolean useAlias = true;

	/**
	 * Contructor que recibe el {@link ISsPropagator} que contiene la
	 * configuracion de los parametros, el {@link Chain} sobre el cual se desea
	 * hacer el calculo, el {@link IInterval} que contiene el intervalo de
	 * tiempo donde se hara el calculo del indicador, y una bandera que indica
	 * si se utilizan como disponibles MC. Considera todos los equipos
	 * (incluidos los que tienen alias).
	 * 
	 * @param hm
	 * @param chain
	 * @param interval
	 * @param useAvailMc
	 * @throws FCCalculatorException
	 */
	public CriticalAnalysisCalculatorVisitor(ISsPropagator hm, Chain chain, IInterval interval, boolean useAvailMc)
			throws FCCalculatorException {
		this(hm, chain, interval, useAvailMc, true);
	}

	/**
	 * Contructor que recibe el {@link ISsPropagator} que contiene la
	 * configuracion de los parametros, el {@link Chain} sobre el cual se desea
	 * hacer el calculo, el {@link IInterval} que contiene el intervalo de
	 * tiempo donde se hara el calculo del indicador, una bandera que indica
	 * si se utilizan como disponibles MC y una bandera que indica si se
	 * consideran los equipos con alias
	 * 
	 * @param hm
	 * @param chain
	 * @param interval
	 * @param useAvailMc
	 * @param useAlias
	 * @throws FCCalculatorException
	 */
	public CriticalAnalysisCalculatorVisitor(ISsPropagator hm, Chain chain, IInterval interval, boolean useAvailMc,
			boolean useAlias) throws FCCalculatorException {
		this(FCCalculatorFactory.create(hm.getConfiguration()), hm, chain, interval, useAvailMc, useAlias);
	}

	/**
	 * Permite crear una instancia de esta clase de calculo
	 * 
	 * @param fcc       {@link FCCalculatorInterface} Calculador de costos de falla
	 * @param hm        {@link ISsPropagator} Que contiene la configuracion de los
	 *                  parametros
	 * @param chain     {@link Chain} Sobre el cual se desea hacer el calculo
	 * @param interval  {@link IInterval} que contiene el intervalo de tiempo donde
	 *                  se hara el calculo del indicador
	 * @param useAvailMc boolean si es true, utiliza como disponibles MC, sino
	 *                  usa MC + MP
	 * @param useAlias  boolean bandera para indicar si los equipos considerados en
	 *                  el calculo son segun el alias o no
	 * @throws FCCalculatorException
	 */
	public CriticalAnalysisCalculatorVisitor(FCCalculatorInterface fcc, ISsPropagator hm, Chain chain,
			IInterval interval, boolean useAvailMc, boolean useAlias) throws FCCalculatorException {
		this.hm = hm;
		this.interval = interval;
		this.cfh = chain.Ci();
		this.useAvailMc = useAvailMc;
		this.indList = CriticalAnalysisIndicators.getOrderIndicators();
		this.spcData = new PluginCalculatorSimpleData(indList, interval);
		this.useAlias = useAlias;
		this.metric = MetricFactory.getMetric(hm.getConfiguration());
		// The failure-cost data is computed once here for the whole chain, before any visit, with
		// the availability type chosen by the flag.
		FCAvailType type = this.useAvailMc ? FCAvailType.AVAIL_MC : FCAvailType.AVAIL_MC_MP;
		fcData = fcc.calculate(chain, interval, new FCOptions(type, hm.getConfiguration()));
	}

	/**
	 * Contructor que recibe el {@link ISsPropagator} que contiene la
	 * configuracion de los parametros, el {@link Chain} sobre el cual se desea
	 * hacer el calculo, el {@link IInterval} que contiene el intervalo de
	 * tiempo donde se hara el calculo del indicador, una bandera que indica
	 * si se consideran los equipos con alias y los tipos operativos
	 * @param hm
	 * @param chain
	 * @param interval
	 * @param useAlias
	 *            si es false, se omiten los equipos con alias
	 * @param operativeTypes 
	 * 
	 * @throws FCCalculatorException
	 */
	public CriticalAnalysisCalculatorVisitor(ISsPropagator hm, Chain chain, IInterval interval, boolean useAlias, Set<String> operativeTypes)
			throws FCCalculatorException {

		this.hm = hm;
		this.interval = interval;
		this.cfh = chain.Ci();
		this.indList = CriticalAnalysisIndicators.getOrderIndicators();
		this.spcData = new PluginCalculatorSimpleData(indList, interval);
		this.useAlias = useAlias;
		metric = MetricFactory.getMetric(hm.getConfiguration());
		// The no-argument factory call is used here instead of the configuration-based one, so the
		// injected fcc constructor is the way to control the calculator.
		FCCalculatorInterface calculator = FCCalculatorFactory.create();
		FCOptions options = new FCOptions();
		options.setOpertiveTypes(operativeTypes);
		this.operativeTypes = operativeTypes;
		fcData = calculator.calculate(chain, interval, options);
	}

	/**
	 * Same as the previous constructor but with a caller-supplied failure-cost calculator;
	 * useAvailMc keeps its default of true.
	 */
	public CriticalAnalysisCalculatorVisitor(FCCalculatorInterface fcc, ISsPropagator hm, Chain chain,
			IInterval interval, boolean useAlias, Set<String> operativeTypes) throws FCCalculatorException {
		this.hm = hm;
		this.interval = interval;
		this.cfh = chain.Ci();
		this.indList = CriticalAnalysisIndicators.getOrderIndicators();
		this.spcData = new PluginCalculatorSimpleData(indList, interval);
		this.useAlias = useAlias;
		metric = MetricFactory.getMetric(hm.getConfiguration());
		FCOptions options = new FCOptions();
		options.setOpertiveTypes(operativeTypes);
		this.operativeTypes = operativeTypes;
		fcData = fcc.calculate(chain, interval, options);
		
	}

	/**
	 * Metodo de {@link ISubsystemSafeVisitor} que se encarga de realizar el calculo de los
	 * indicadores tomando como entrada el {@link Subsystem} que se visitara
	 * 
	 * @param ss
	 * @throws VisitException
	 *             Error producido al visitar un nodo del arbol de dependencia
	 *             jerarquica
	 */
	@SuppressWarnings("unused")
	@Override
	public void visit(Subsystem ss) throws VisitException {
		// Any failure for one subsystem is printed and swallowed, so the traversal goes on and
		// that subsystem simply gets no values in spcData.
		try {
			// With useAlias false, subsystems with a non-empty alias are skipped entirely and get
			// no entries.
			if(!useAlias) {
				if(!ss.getAlias().isEmpty()) {
					return;
				}
			}
			//Calcula los datos de metrica
			metric.calculate(hm, ss, interval);

			//Calcula sus disponibles
			double avail = metric.getAvailability();
			// Replaces the metric availability with an operativity that counts the operative types
			// ("MC" unless chosen otherwise) as operative within the TPOS time types.
			if (useAvailMc) {
				MetricSource source = hm.getConfiguration().getMetricSource();
				Set<String> possibleTimeTypes = source.getTypes(Kpi.TPOS);
				Set<String> operativeTypes = this.operativeTypes;
				OperativityCalculator calculator = new OperativityCalculator();
				avail = calculator.calculate(metric.getMetricSupport(), interval, possibleTimeTypes, operativeTypes);
			}

			//Calcula los indicadores
			double unAvail = 1.0-avail;
			// fcData must hold an entry for every visited subsystem; a missing one throws here and
			// is caught below, dropping all indicators for it.
			double failureCost = fcData.get(ss).getGlobal();
			// Example: failureCost 500 and cfh 2000 give incidence 0.25.
			double incidence = (cfh != 0.0)? failureCost/cfh : 0.0;
			double incidencePercentual = fcData.get(ss).getIncidence();
			double crValue = getCR(ss);
			double csaValue = getCSA(ss);
			double factorCSAValue = getFactorCSA(ss);

			//Calcula los indicadores
			double riskValue = failureCost + csaValue;
			double costValue = failureCost + crValue;
			
			spcData.put(ss, CriticalAnalysisIndicators.UNAVAIL, unAvail);
			spcData.put(ss, CriticalAnalysisIndicators.INCIDENCE_PERCENTUAL, incidencePercentual);
			spcData.put(ss, CriticalAnalysisIndicators.INCIDENCE, incidence);
			spcData.put(ss, CriticalAnalysisIndicators.FAILCOST, failureCost);
			spcData.put(ss, CriticalAnalysisIndicators.CSA, csaValue);
			spcData.put(ss, CriticalAnalysisIndicators.FACTORCSA, factorCSAValue);

			spcData.put(ss, CriticalAnalysisIndicators.RISK, riskValue);
			spcData.put(ss, CriticalAnalysisIndicators.CR, crValue);
			spcData.put(ss, CriticalAnalysisIndicators.COST, costValue);

		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Se encarga de aplicar las distintas reglas con las cuales se calcula
	 * el Cr
	 * 
	 * @param ss
	 *            Equipo para el cual se calcula el Cr
	 * @return Valor para un equipo determinado
	 */
	public static double getCR(Subsystem ss) {
		// Non-equipment subsystems always get 0.0; equipment uses the user value when manual,
		// otherwise the imported CR.
		double crValue = 0.0;
		if (ss.isEquipment()) {
			Equipment eq = (Equipment) ss;
			if (eq.getDataSourceType() == EquipmentDataSourceType.MANUAL) {
				crValue = eq.getUserMaintenanceCost();
			} else {
				crValue = eq.getImportedData().getCR();
			}

		} else {
			crValue = 0.0;
		}
		return crValue;
	}
	
	/**
	 * Metodo que devuelve el valor del CSA asociado a cada equipo
	 * 
	 * @param ss {@link Subsystem} para el cual se obtendra el valor del CSA
	 * @return	Double del Valor del CSA
	 */
	private double getCSA(Subsystem ss) {
		double csa = 0.0;
		
		// Plugin data holds sections separated by "@"; only the first is decoded, where index 0 is
		// CSA and index 1 the CSA factor. Null data yields 0.0.
		String caDataStr = ss.getPluginDataAsString("mes.criticalanalysis");
		if (caDataStr != null) {
			String[] csaStr = caDataStr.split("@");
			double[] csaData = CriticalAnalysisCalculatorUtils.deserializeCsa(csaStr[0]);
			csa = csaData[0];
		}	
		return csa;
	}
	
	/**
	 * Reads the same first section as getCSA and returns index 1; null plugin data yields 0.0.
	 */
	private double getFactorCSA(Subsystem ss) {
		double factorCsa = 0.0;
		
		String caDataStr = ss.getPluginDataAsString("mes.criticalanalysis");
		if (caDataStr != null) {
			String[] csaStr = caDataStr.split("@");
			double[] csaData = CriticalAnalysisCalculatorUtils.deserializeCsa(csaStr[0]);
			factorCsa = csaData[1];
		}
		return factorCsa;
	}

	/**
	 * Devuelve el data del visitor
	 * 
	 * @return
	 */
	public PluginCalculatorSimpleData getData() {
		return spcData;
	}

}
