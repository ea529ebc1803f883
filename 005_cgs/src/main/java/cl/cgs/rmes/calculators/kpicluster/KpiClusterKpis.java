package cl.cgs.rmes.calculators.kpicluster;

import cl.cgs.rmes.historicCore.indicator.Avail;
import cl.cgs.rmes.historicCore.indicator.AvailFisica;
import cl.cgs.rmes.historicCore.indicator.AvailMecanica;
import cl.cgs.rmes.historicCore.indicator.CoeficienteDeMarcha;
import cl.cgs.rmes.historicCore.indicator.EffectiveUsage;
import cl.cgs.rmes.historicCore.indicator.FactorDeUtilizacion;
import cl.cgs.rmes.historicCore.indicator.IIndicator;
import cl.cgs.rmes.historicCore.indicator.McCount;
import cl.cgs.rmes.historicCore.indicator.McTime;
import cl.cgs.rmes.historicCore.indicator.Usage;
import cl.cgs.rmes.historicCore.indicator.UtilizacionOperativa;
import cl.cgs.rmes.historicCore.indicator.manager.CategoryCountIndicator;
import cl.cgs.rmes.historicCore.indicator.manager.CategoryTimeIndicator;
import cl.cgs.rmes.historicCore.indicator.manager.CountIndicator;
import cl.cgs.rmes.historicCore.indicator.manager.MtbIndicator;
import cl.cgs.rmes.historicCore.indicator.manager.MttIndicator;
import cl.cgs.rmes.historicCore.indicator.manager.TimeIndicator;
import cl.cgs.rmes.historicCore.interfacesRf.FailureType;
import cl.cgs.rmes.historicCore.metricRf.MeanTimesCategory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Singleton que contiene los KPIs a calcular y visualizar en Kpi Cluster.
 * 
 * La plantilla de métricas contiene todos los KPIs que 
 * se pueden calcular. Cada métrica genera muchos KPIs pero por simplicidad 
 * en Kpi Cluster se originaran de una métrica completa para cada intervalo 
 * por nodo procesado.
 * 
 *
 */
public final class KpiClusterKpis {
	
	/**
	 * Lazily created on first getInstance call, with no synchronization, so two threads racing on
	 * first use could each build their own instance.
	 */
	private static KpiClusterKpis instance;
	
	/////////////////////////////////////////////////////////////////
	// Listado de los KPIs 
	/////////////////////////////////////////////////////////////////
	// IMPORTANTE: Si se define un nuevo tipo de indicador, es indispensable 
	//    definir TODOS sus métodos de acceso, incluido el componente en 
	//    la clase KpiClusterNodeData. Ademas, hay que crearlo en el constructor.
	/////////////////////////////////////////////////////////////////
	// KPIs basicos de tiempo
	private final IIndicator[] basicTimeArray = {
			CalendarTimeIndicator.getInstance(),
			EffCalendarTimeIndicator.getInstance(),
			PossibleTimeIndicator.getInstance(),
			AvailTimeMecaIndicator.getInstance(),
			AvailTimeFisIndicator.getInstance(),
			AvailTimeIndicator.getInstance(),
			TiempoOperativoIndicator.getInstance(),
			UsageTimeIndicator.getInstance(),
			TiempoEquivalenteDeProduccionIndicator.getInstance()
	};
	// KPIs de tiempos por tipo de evento de falla
	private final IIndicator[] ftTimeArray;
	// KPIs de tiempo de mantencion unificados
	private final IIndicator[] ftTimeMcArray;
	// KPIs de cuenta por tipo de evento de falla
	private final IIndicator[] ftCountArray;
	// KPIs de conteo de mantencion unificados
	private final IIndicator[] ftCountMcArray;
	
	// KPIs de desempeño (arrays auxiliares)
	private final IIndicator[] perfArray;
	// KPIs de tiempo medio
	private final IIndicator[] catMttArray;
	// KPIs de tiempo medio entre ocurrencia
	private final IIndicator[] catMtbArray;
	// KPIs de tiempo
	private final IIndicator[] catTimeArray;
	// KPIs de cuenta evento
	private final IIndicator[] catCountArray;
	
	// KPIs globales de este singleton
	private final List<IIndicator> allKpis;
	// Indexacion por KPI
	private final Map<IIndicator, Integer> kpiToIndex;
	
	// KPIs por defecto a incluir en el conjunto de KPIs por defecto
	private final List<IIndicator> defaultKpis;
	
	/**
	 * Constructor. Inicializacion general de la lista de Kpis a utilizar.
	 */
	private KpiClusterKpis() {
		// The index of every KPI is its position in allKpis, fixed by the order the arrays are
		// concatenated below. KpiClusterNodeData and the metric classes store and read values by
		// that index, so reordering changes the meaning of stored values.
		int i = 0;
		
		// Ensamble los KPIs de eventos de falla
		FailureType []failures = FailureType.values();
		int n = failures.length;
		// One time KPI and one count KPI per FailureType, placed by ordinal so getFtTimeIndex and
		// getFtCountIndex can look them up with ft.ordinal().
		ftTimeArray = new IIndicator[n];
		ftCountArray = new IIndicator[n];
		for(i = 0; i < n; i++) {
			ftTimeArray[i] = new TimeIndicator(failures[i]);
			ftCountArray[i] = new CountIndicator(failures[i]);
		}
		
		// Ensamble los Kpis unitarios
		ftTimeMcArray = new IIndicator[] {
				McTime.getInstance()
		};
		
		// Single-element arrays; getFtTimeMcIndex and getFtCountMcIndex always read element 0.
		ftCountMcArray = new IIndicator[] {
				McCount.getInstance()
		};

		// Ensamble los KPIs de desempeño
		perfArray = new IIndicator[] {
				Avail.getInstance(), 
				AvailMecanica.getInstance(), 
				AvailFisica.getInstance(),
				Usage.getInstance(), 
				EffectiveUsage.getInstance(),
				CoeficienteDeMarcha.getInstance(),
				UtilizacionOperativa.getInstance(),
				FactorDeUtilizacion.getInstance()
		};
		
		// Ensamble los array categoria
		MeanTimesCategory []categories = MeanTimesCategory.values();
		n = categories.length;
		// Each category array is indexed by MeanTimesCategory ordinal, which the getCategory*Index
		// and getMeanTime methods rely on.
		catMtbArray = new IIndicator[n]; 
		catMttArray = new IIndicator[n]; 
		catTimeArray = new IIndicator[n]; 
		catCountArray = new IIndicator[n];
		for(i = 0; i < n; i++) {
			catMtbArray[i] = new MtbIndicator(categories[i], false);
			catMttArray[i] = new MttIndicator(categories[i], false);
			catTimeArray[i] = new CategoryTimeIndicator(categories[i], false);
			catCountArray[i] = new CategoryCountIndicator(categories[i], false);
		}
		
		// Ensamble el arreglo global
		IIndicator[][] all = new IIndicator[][] {
			basicTimeArray,
			ftTimeMcArray,
			ftTimeArray,
			ftCountMcArray,
			ftCountArray,
			perfArray,
			catMtbArray,
			catMttArray,
			catTimeArray,
			catCountArray
		};

		// Ensamblar el mapeo de indices
		allKpis = new ArrayList<IIndicator>();
		// The map depends on IIndicator equality and hashing. If two entries compare equal, put
		// keeps the later index, allKpis still holds both, and getIndex would return the second
		// position for either.
		kpiToIndex = new HashMap<IIndicator, Integer>();
		// Worked example: the 9 basic time KPIs take indices 0 to 8, McTime is 9, and the
		// per-failure time KPIs start at 10.
		int index = 0;
		for(IIndicator[] array : all) {
			for(IIndicator indicator : array) {
				allKpis.add(indicator);
				kpiToIndex.put(indicator, index++);
			}
		}
		
		// Establecer los KPIs globalmente seleccionados. Esto restringe el 
		// conjunto de KPIs a desplegar en vez de mostrar todos
		defaultKpis = new ArrayList<IIndicator>();
		// Must run after kpiToIndex is filled, because these index getters call getIndex on it.
		defaultKpis.add(allKpis.get(getCalendarTimeIndex()));
		defaultKpis.add(allKpis.get(getUsageTimeIndex()));
		defaultKpis.add(allKpis.get(getFtTimeMcIndex()));
		defaultKpis.add(allKpis.get(getFtTimeIndex(FailureType.MCM)));
		defaultKpis.add(allKpis.get(getFtTimeIndex(FailureType.MCE)));
		defaultKpis.add(allKpis.get(getFtTimeIndex(FailureType.MCI)));
		defaultKpis.add(allKpis.get(getFtTimeIndex(FailureType.MCCTRL)));
		defaultKpis.add(allKpis.get(getFtTimeIndex(FailureType.MP)));
		defaultKpis.add(allKpis.get(getFtTimeIndex(FailureType.DO)));
		defaultKpis.add(allKpis.get(getFtTimeIndex(FailureType.DCE)));
		defaultKpis.add(allKpis.get(getFtCountMcIndex()));
		defaultKpis.add(allKpis.get(getFtCountIndex(FailureType.MCM)));
		defaultKpis.add(allKpis.get(getFtCountIndex(FailureType.MCE)));
		defaultKpis.add(allKpis.get(getFtCountIndex(FailureType.MCI)));
		defaultKpis.add(allKpis.get(getFtCountIndex(FailureType.MCCTRL)));
		defaultKpis.add(allKpis.get(getFtCountIndex(FailureType.MP)));
		defaultKpis.add(allKpis.get(getFtCountIndex(FailureType.DO)));
		defaultKpis.add(allKpis.get(getFtCountIndex(FailureType.DCE)));
		defaultKpis.add(allKpis.get(getAvailIndex()));
		defaultKpis.add(allKpis.get(getUsageIndex()));
		defaultKpis.add(allKpis.get(getCategoryMtbIndex(MeanTimesCategory.FAILURES)));
		defaultKpis.add(allKpis.get(getCategoryMttIndex(MeanTimesCategory.FAILURES)));
	}
	
	/**
	 * Singleton.
	 * 
	 * @return este singleton.
	 */
	public static KpiClusterKpis getInstance() {
		// The check-then-assign is not atomic, so concurrent first calls can construct more than
		// one instance.
		instance = instance == null ? new KpiClusterKpis() : instance;
		return instance;
	}
	
	/////////////////////////////////////////////////////////////////
	// Acceso general a información de los tipo de KPI
	/////////////////////////////////////////////////////////////////
	
	/**
	 * 
	 * @return array indexable de propiedades basicas temporales.
	 */
	public IIndicator[] getBasicTimeArray() {
		// Returns the internal array itself, not a copy, so writes by callers change the shared
		// singleton state.
		return basicTimeArray;
	}
	
	/**
	 * 
	 * @return array indexable de indicadores de tiempo 
	 * de evento de falla
	 */
	public IIndicator[] getFtTimeArray() {
		return ftTimeArray;
	}
	
	/**
	 * 
	 * @return array de indicadores de tiempo de 
	 * evento de mantenimiento genérico en el cual 
	 * se despliegan todos los mantenimientos agrupados.
	 */
	public IIndicator[] getFtTimeMcArray() {
		return ftTimeMcArray;
	}
	
	/**
	 * 
	 * @return array indexable de indicadores de cantidades
	 * por evento de falla.
	 */
	public IIndicator[] getFtCountArray() {
		return ftCountArray;
	}
	
	/**
	 * 
	 * @return array de indicadores de cuenta de 
	 * evento de mantenimiento genérico en el cual 
	 * se despliegan todos los mantenimientos agrupados.
	 */
	public IIndicator[] getFtCountMcArray() {
		return ftCountMcArray;
	}
	
	/**
	 * 
	 * @return array indexable de indicadores de desempeño.
	 */
	public IIndicator[] getPerfArray() {
		return perfArray;
	}
	
	/**
	 * 
	 * @return array de indicadores de tiempo medio entre
	 * ocurrencia segun categoría.
	 */
	public IIndicator[] getMtbArray() {
		return catMtbArray;
	}
	
	/**
	 * 
	 * @return array de indicadores de tiempo medio 
	 * segun categoría.
	 */
	public IIndicator[] getMttArray() {
		return catMttArray;
	}
	
	/**
	 * 
	 * @return lista global de indicadores a calcular y utilizar.
	 */
	public List<IIndicator> getAllKpis(){
		return allKpis;
	}

	/////////////////////////////////////////////////////////////////
	// Acceso general a información de los indices de los KPI
	/////////////////////////////////////////////////////////////////
	
	/**
	 * 
	 * @param kpi KPI a buscar.
	 * @return indice del KPI segun la posicion en
	 * la lista global del singleton de KPIs.
	 */
	public int getIndex(IIndicator kpi) {
		// Unboxing a null from the map throws NullPointerException when kpi is not one of this
		// singleton's KPIs.
		return kpiToIndex.get(kpi);
	}
	
	/////////////////////////////////////////////////////////////////
	// Acceso especifico a KPIs por indice
	/////////////////////////////////////////////////////////////////
	
	/**
	 * 
	 * @return indice para el KPI de 
	 * tiempo de calendario.
	 * 
	 * @see CalendarTimeIndicator
	 */
	public int getCalendarTimeIndex() { 
		// The fixed positions 0 to 8 must match the order of basicTimeArray initialization.
		return getIndex(basicTimeArray[0]);
	}

	/**
	 * 
	 * @return indice de KPI.
	 * 
	 * @see EffCalendarTimeIndicator
	 *  
	 */
	public int getEffCalendarTimeIndex() { 
		return getIndex(basicTimeArray[1]);
	}

	/**
	 * 
	 * @return indice de KPI.
	 * 
	 * @see PossibleTimeIndicator
	 */
	public int getPossibleTimeIndex() { 
		return getIndex(basicTimeArray[2]);
	}

	/**
	 * 
	 * @return indice de KPI.
	 * 
	 * @see AvailTimeMecaIndicator
	 */
	public int getAvailTimeMecaIndex() {
		return getIndex(basicTimeArray[3]);
	}

	/**
	 * 
	 * @return indice de KPI.
	 * 
	 * @see AvailTimeFisIndicator
	 */
	public int getAvailTimeFisicaIndex() {
		return getIndex(basicTimeArray[4]);
	}

	/**
	 * 
	 * @return indice de KPI.
	 * 
	 * @see AvailTimeIndicator
	 */
	public int getAvailTimeIndex() { 
		return getIndex(basicTimeArray[5]);
	}
	
	/**
	 * 
	 * @return indice de KPI.
	 * 
	 * @see TiempoOperativoIndicator
	 */
	public int getTiempoOperativoIndex() {
		return getIndex(basicTimeArray[6]);
	}
	
	/**
	 * 
	 * @return indice de KPI.
	 * 
	 * @see UsageTimeIndicator
	 */
	public int getUsageTimeIndex() { 
		return getIndex(basicTimeArray[7]);
	}
	
	/**
	 * 
	 * @return indice de KPI.
	 * 
	 * @see TiempoEquivalenteDeProduccionIndicator
	 */
	public int getTiempoEquivalenteDeProduccionIndex() {
		return getIndex(basicTimeArray[8]);
	}
	
	/**
	 * 
	 * @return indice de KPI.
	 * 
	 * @see Avail
	 */
	public int getAvailIndex() { 
		// The fixed positions 0 to 7 must match the order of perfArray in the constructor.
		return getIndex(perfArray[0]);
	}
	
	/**
	 * 
	 * @return indice de KPI.
	 * 
	 * @see AvailMecanica
	 */
	public int getAvailMecaIndex() {
		return getIndex(perfArray[1]);
	}
	
	/**
	 * 
	 * @return indice de KPI.
	 * 
	 * @see AvailFisica
	 */
	public int getAvailFisicaIndex() {
		return getIndex(perfArray[2]);
	}
	
	/**
	 * 
	 * @return indice de KPI.
	 * 
	 * @see Usage
	 */
	public int getUsageIndex() { 
		return getIndex(perfArray[3]);
	}
	
	/**
	 * 
	 * @return indice de KPI.
	 * 
	 * @see EffectiveUsage
	 */
	public int getEffUsageIndex() {
		return getIndex(perfArray[4]);
	}
	
	/**
	 * 
	 * @return indice de KPI.
	 * 
	 * @see CoeficienteDeMarcha
	 */
	public int getCoeficienteDeMarchaIndex() {
		return getIndex(perfArray[5]);
	}
	
	/**
	 * 
	 * @return indice de KPI.
	 * 
	 * @see UtilizacionOperativa
	 */
	public int getUtilizacionOperativaIndex() {
		return getIndex(perfArray[6]);
	}
	
	/**
	 * 
	 * @return indice de KPI.
	 * 
	 * @see FactorDeUtilizacion
	 */
	public int getFactorDeUtilizacionIndex() {
		return getIndex(perfArray[7]);
	}
	
	/**
	 * 
	 * @param ft Tipo del evento de falla.
	 * @return indice de KPI.
	 * 
	 * @see IIndicator
	 */
	public int getFtTimeIndex(FailureType ft) { 
		// A null ft throws NullPointerException on ordinal().
		return getIndex(ftTimeArray[ft.ordinal()]);
	}
	
	/**
	 * 
	 * @return indice de KPI.
	 * 
	 * @see McTime
	 */
	public int getFtTimeMcIndex() {
		return getIndex(ftTimeMcArray[0]);
	}
	
	/**
	 * 
	 * @param ft Tipo del evento de falla.
	 * @return indice de KPI.
	 * 
	 * @see IIndicator
	 */
	public int getFtCountIndex(FailureType ft) { 
		return getIndex(ftCountArray[ft.ordinal()]);
	}
	
	/**
	 * 
	 * @return indice de KPI.
	 * 
	 * @see McCount
	 */
	public int getFtCountMcIndex() {
		return getIndex(ftCountMcArray[0]);
	}
	
	/**
	 * 
	 * @param category categoria de interés.
	 * @return indice de KPI.
	 */
	public int getCategoryMttIndex(MeanTimesCategory category) { 
		return getIndex(catMttArray[category.ordinal()]);
	}
	
	/**
	 * 
	 * @param category categoria de interés.
	 * @return indice de KPI.
	 */
	public int getCategoryMtbIndex(MeanTimesCategory category) { 
		return getIndex(catMtbArray[category.ordinal()]);
	}
	
	/**
	 * 
	 * @param category categoria de interés.
	 * @return indice de KPI.
	 */
	public int getCategoryCountIndex(MeanTimesCategory category) { 
		return getIndex(catCountArray[category.ordinal()]);
	}
	
	/**
	 * 
	 * @param category categoria de interés.
	 * @return indice de KPI.
	 */
	public int getCategoryTimeIndex(MeanTimesCategory category) { 
		return getIndex(catTimeArray[category.ordinal()]);
	}
	
	/**
	 * 
	 * @return lista de Kpis a considerar cuando esta
	 * configuración se usa globalmente (todas las KPI-Cluster instances).
	 */
	public List<IIndicator> getDefaultKpis() {
		return defaultKpis;
	}
	
	/////////////////////////////////////////////////////////////////
	// Accesos de alto nivel por tipo de indicador
	/////////////////////////////////////////////////////////////////
	
	/**
	 * 
	 * @return indicador MTBF o MTBCE (mean time between functional events).
	 */
	public IIndicator getMtbf() {
		return catMtbArray[MeanTimesCategory.FAILURES.ordinal()];
	}
	
	/**
	 * 
	 * @return indicador MTTR o MTTCE (mean time to functional events).
	 */
	public IIndicator getMttr() {
		return catMttArray[MeanTimesCategory.FAILURES.ordinal()];
	}
	
	/**
	 * 
	 * @return indicador MTBS o MTBCE (mean time between service events).
	 */
	public IIndicator getMtbs() {
		return catMtbArray[MeanTimesCategory.DETENTIONS.ordinal()];
	}
	
	/**
	 * 
	 * @return indicador MTTS o MTTCE (mean time to service events).
	 */
	public IIndicator getMtts() {
		return catMttArray[MeanTimesCategory.DETENTIONS.ordinal()];
	}
	/**
	 * Retorna un indicador de categoría según si es MTBCE o MTTCE.
	 * 
	 * @param category categoría
	 * @param mtb retorna MTBCE o MTTCE
	 * @return indicador de esta categoría.
	 */
	public IIndicator getMeanTime(MeanTimesCategory category, boolean mtb) {
		// true selects the mean time between occurrences and false the mean time to; both arrays
		// are indexed by category ordinal.
		if(mtb) {
			return catMtbArray[category.ordinal()];
		}
		
		return catMttArray[category.ordinal()];
	}
}
