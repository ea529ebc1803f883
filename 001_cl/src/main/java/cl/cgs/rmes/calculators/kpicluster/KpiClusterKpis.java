/*
 * Builds a fixed catalog of cluster KPI indicators and groups them by kind: basic times,
 * per-failure-type times and counts, performance ratios, per-category mean times, times and
 * counts, MTBF subtypes and make-up values. It then flattens the groups into one list whose
 * positions serve as column numbers. Callers turn an indicator into its position through getIndex
 * or a named getter, and all of these read the map filled in the constructor. The default KPI list
 * is resolved once, at construction, from a semicolon-separated symbol string in the configuration
 * preferences. Every field is final and set only in the constructor, but the getters return the
 * arrays and lists themselves.
 */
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
import cl.cgs.rmes.historicCore.indicator.makeup.MakeUpAvailFisica;
import cl.cgs.rmes.historicCore.indicator.manager.CategoryCountIndicator;
import cl.cgs.rmes.historicCore.indicator.manager.CategoryTimeIndicator;
import cl.cgs.rmes.historicCore.indicator.manager.CountIndicator;
import cl.cgs.rmes.historicCore.indicator.manager.MtbIndicator;
import cl.cgs.rmes.historicCore.indicator.manager.MtbfSubtypeIndicator;
import cl.cgs.rmes.historicCore.indicator.manager.MttIndicator;
import cl.cgs.rmes.historicCore.indicator.manager.TimeIndicator;
import cl.cgs.rmes.historicCore.interfacesRf.FailureType;
import cl.cgs.rmes.historicCore.metricRf.MeanTimesCategory;
import cl.cgs.rmes.properties.Configuration;
import cl.cgs.rmes.properties.ConfigurationPreferences;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class KpiClusterKpis {
	
	//
	// Indices para variables mas usadas
	//
	
	/**
	 * Indice del AVAIL
	 */
	public static final int AVAIL_INDEX = 83;
	/**
	 * Indice de MTBF
	 */
	public static final int MTBF_INDEX = 94;
	/**
	 * Indice del TMC
	 */
	public static final int TMC_INDEX = 9;
	/**
	 * Indice del NMC
	 */
	public static final int NMC_INDEX = 46;
	/**
	 * Indice del TMP
	 */
	public static final int TMP_INDEX = 20;
	/**
	 * Indice del NMP
	 */
	public static final int NMP_INDEX = 57;
	
	
	
	private final IIndicator[] basicTimeArray;
	private final IIndicator[] ftTimeArray;
	private final IIndicator[] ftTimeMcArray;
	private final IIndicator[] ftCountArray;
	private final IIndicator[] ftCountMcArray;
	private final IIndicator[] perfArray;
	private final IIndicator[] catMtbArray;
	private final IIndicator[] catMttArray;
	private final IIndicator[] catTimeArray;
	private final IIndicator[] catCountArray;
	private final IIndicator[] mtbfSubtypesArray;
	private final IIndicator[] makeUpArray;
	/**
	 * Every indicator of every group, in flattened order; an indicator's position in this list
	 * equals its value in kpiToIndex.
	 */
	private final List<IIndicator> allKpis;
	/**
	 * Position lookup behind getIndex, filled in the same loop as allKpis so the two always agree.
	 */
	private final Map<IIndicator, Integer> kpiToIndex;
	/**
	 * Indicators named in the configuration's default string, kept in the order the string lists
	 * them.
	 */
	private final List<IIndicator> defaultKpis;
	
	public KpiClusterKpis(Configuration conf) {
		// Slot order matters: getCalendarTimeIndex through getTiempoEquivalenteDeProduccionIndex
		// read fixed slots 0 to 8 of this array, so inserting or reordering entries changes what
		// they return.
		basicTimeArray = new IIndicator[] {
				CalendarTimeIndicator.getInstance(),
				EffCalendarTimeIndicator.getInstance(),
				PossibleTimeIndicator.getInstance(),
				AvailTimeMecaIndicator.getInstance(),
				AvailTimeFisIndicator.getInstance(),
				AvailTimeIndicator.getInstance(), 
				TiempoOperativoIndicator.getInstance(),
				UsageTimeIndicator.getInstance(),
				TiempoEquivalenteDeProduccionIndicator.getInstance() };
		// One time indicator and one count indicator per failure type, each stored at the type's
		// ordinal so getFtTimeIndex and getFtCountIndex can find it with ft.ordinal().
		FailureType[] failures = FailureType.values();
		int n = failures.length;

		ftTimeArray = new IIndicator[n];
		ftCountArray = new IIndicator[n];
		for (int i = 0; i < n; i++) {
			ftTimeArray[i] = new TimeIndicator(failures[i]);
			ftCountArray[i] = new CountIndicator(failures[i]);
		}

		ftTimeMcArray = new IIndicator[] { McTime.getInstance() };
		ftCountMcArray = new IIndicator[] { McCount.getInstance() };

		// The fixed-slot getters from getAvailIndex to getFactorDeUtilizacionIndex read slots 0 to
		// 7 of this array.
		perfArray = new IIndicator[] {
				Avail.getInstance(),
				AvailMecanica.getInstance(), 
				AvailFisica.getInstance(),
				Usage.getInstance(),
				EffectiveUsage.getInstance(),
				CoeficienteDeMarcha.getInstance(),
				UtilizacionOperativa.getInstance(),
				FactorDeUtilizacion.getInstance() };
		
		// Uses the same ordinal layout as the failure arrays, with the flag false for every
		// category; getMeanTime, getMtbf, getMttr, getMtbs, getMtts and the category index getters
		// all depend on it.
		MeanTimesCategory[] categories = MeanTimesCategory.values();
		int m = categories.length;
		catMtbArray = new IIndicator[m];
		catMttArray = new IIndicator[m];
		catTimeArray = new IIndicator[m];
		catCountArray = new IIndicator[m];
		for (int i = 0; i < m; i++) {
			catMtbArray[i] = new MtbIndicator(categories[i], false);
			catMttArray[i] = new MttIndicator(categories[i], false);
			catTimeArray[i] = new CategoryTimeIndicator(categories[i], false);
			catCountArray[i] = new CategoryCountIndicator(categories[i], false);
		}

		// Unlike the failure-type arrays, this one lists only four types and is not laid out by
		// ordinal, so there is no lookup by failure type.
		mtbfSubtypesArray = new IIndicator[] { 
				new MtbfSubtypeIndicator(FailureType.MCM),
				new MtbfSubtypeIndicator(FailureType.MCE), 
				new MtbfSubtypeIndicator(FailureType.MCI),
				new MtbfSubtypeIndicator(FailureType.MCCTRL) };
		
		makeUpArray = new IIndicator[] { new MakeUpAvailFisica() };
		
		// This order, not the field order, fixes every position, and ftTimeMcArray comes before
		// ftTimeArray. With n failure types, basic times take positions 0 to 8, McTime takes 9,
		// failure-type times take 10 to 9+n, McCount takes 10+n, and failure-type counts start at
		// 11+n.
		IIndicator[][] all = new IIndicator[][] { basicTimeArray, ftTimeMcArray, ftTimeArray, ftCountMcArray,
			ftCountArray, perfArray, catMtbArray, catMttArray, catTimeArray, catCountArray, mtbfSubtypesArray, makeUpArray };
		
		allKpis = new ArrayList<IIndicator>();
		kpiToIndex = new HashMap<IIndicator, Integer>();
		int index = 0;
		for (IIndicator[] array : all) {
			for (IIndicator i : array) {
				allKpis.add(i);
				// Positions run from 0 with no gaps, so the last one is allKpis.size() minus 1.
				kpiToIndex.put(i, index++);
			}
		}
		
		//Se obtienen los kpis default
		ConfigurationPreferences configurationPreferences = conf.getConfigurationPreferences();
		// Each token must equal a symbol exactly, because nothing is trimmed; a token with
		// surrounding spaces matches no indicator.
		String[] arrayKpis = configurationPreferences.getClusterKpisDefault().split(";");
		ArrayList<String> listKpis = new ArrayList<String>(Arrays.asList(arrayKpis));
		defaultKpis = new ArrayList<IIndicator>();
		// For each token the first indicator with that symbol is taken. Tokens that match none are
		// skipped, and a token repeated in the string adds the same indicator again.
		for (String kpi : listKpis) {
			for (IIndicator indicator : allKpis) {
				if (indicator.getSymbol().equals(kpi)) {
					defaultKpis.add(indicator);
					break;
				}
			}
		}
	}

	public IIndicator[] getBasicTimeArray() {
		return basicTimeArray;
	}
	
	public IIndicator[] getFtTimeArray() {
		return ftTimeArray;
	}
	
	public IIndicator[] getFtTimeMcArray() {
		return ftTimeMcArray;
	}
	
	public IIndicator[] getFtCountArray() {
		return ftCountArray;
	}
	
	public IIndicator[] getFtCountMcArray() {
		return ftCountMcArray;
	}
	
	public IIndicator[] getPerfArray() {
		return perfArray;
	}
	
	public IIndicator[] getMtbArray() {
		return catMtbArray;
	}
	
	public IIndicator[] getMttArray() {
		return catMttArray;
	}
	
	public List<IIndicator> getAllKpis() {
		return allKpis;
	}
	
	/**
	 * Unboxes the mapped position, so an indicator that this catalog did not build throws
	 * NullPointerException instead of returning a value.
	 */
	public int getIndex(IIndicator kpi) {
		return kpiToIndex.get(kpi);
	}
	
	public int getCalendarTimeIndex() {
		return getIndex(this.basicTimeArray[0]);
	}
	public int getEffCalendarTimeIndex() {
		return getIndex(this.basicTimeArray[1]);
	}
	public int getPossibleTimeIndex() {
		return getIndex(this.basicTimeArray[2]);
	}
	public int getAvailTimeMecaIndex() {
		return getIndex(this.basicTimeArray[3]);
	}
	public int getAvailTimeFisicaIndex() {
		return getIndex(this.basicTimeArray[4]);
	}
	public int getAvailTimeIndex() {
		return getIndex(this.basicTimeArray[5]);
	}
	public int getTiempoOperativoIndex() {
		return getIndex(this.basicTimeArray[6]);
	}
	public int getUsageTimeIndex() {
		return getIndex(this.basicTimeArray[7]);
	}
	public int getTiempoEquivalenteDeProduccionIndex() {
		return getIndex(this.basicTimeArray[8]);
	}
	
	public int getAvailIndex() {
		return getIndex(this.perfArray[0]);
	}
	public int getAvailMecaIndex() {
		return getIndex(this.perfArray[1]);
	}
	public int getAvailFisicaIndex() {
		return getIndex(this.perfArray[2]);
	}
	public int getUsageIndex() {
		return getIndex(this.perfArray[3]);
	}
	public int getEffUsageIndex() {
		return getIndex(this.perfArray[4]);
	}

	public int getCoeficienteDeMarchaIndex() {
		return getIndex(this.perfArray[5]);
	}

	public int getUtilizacionOperativaIndex() {
		return getIndex(this.perfArray[6]);
	}

	public int getFactorDeUtilizacionIndex() {
		return getIndex(this.perfArray[7]);
	}
	
	/**
	 * Example: a failure type with ordinal 2 resolves to ftTimeArray[2], which the constructor's
	 * layout places at position 12.
	 */
	public int getFtTimeIndex(FailureType ft) {
		return getIndex(this.ftTimeArray[ft.ordinal()]);
	}
	
	public int getFtTimeMcIndex() {
		return getIndex(this.ftTimeMcArray[0]);
	}
	
	/**
	 * With n failure types, ordinal k maps to position 11+n+k.
	 */
	public int getFtCountIndex(FailureType ft) {
		return getIndex(this.ftCountArray[ft.ordinal()]);
	}
	
	public int getFtCountMcIndex() {
		return getIndex(this.ftCountMcArray[0]);
	}
	
	public int getCategoryMttIndex(MeanTimesCategory category) {
		return getIndex(this.catMttArray[category.ordinal()]);
	}
	
	public int getCategoryMtbIndex(MeanTimesCategory category) {
		return getIndex(this.catMtbArray[category.ordinal()]);
	}
	
	public int getCategoryCountIndex(MeanTimesCategory category) {
		return getIndex(this.catCountArray[category.ordinal()]);
	}
	
	public int getCategoryTimeIndex(MeanTimesCategory category) {
		return getIndex(this.catTimeArray[category.ordinal()]);
	}
	
	public List<IIndicator> getDefaultKpis() {
		return defaultKpis;
	}
	
	/**
	 * MTBF and MTTR are the FAILURES entries of the category arrays; MTBS and MTTS below are the
	 * DETENTIONS entries.
	 */
	public IIndicator getMtbf() {
		return this.catMtbArray[MeanTimesCategory.FAILURES.ordinal()];
	}
	
	public IIndicator getMttr() {
		return this.catMttArray[MeanTimesCategory.FAILURES.ordinal()];
	}
	
	public IIndicator getMtbs() {
		return this.catMtbArray[MeanTimesCategory.DETENTIONS.ordinal()];
	}
	public IIndicator getMtts() {
		return this.catMttArray[MeanTimesCategory.DETENTIONS.ordinal()];
	}
	
	/**
	 * When mtb is true this reads catMtbArray, otherwise catMttArray, both at the category's
	 * ordinal; it returns the indicator itself, not its position.
	 */
	public IIndicator getMeanTime(MeanTimesCategory category, boolean mtb) {
		if (mtb) {
			return this.catMtbArray[category.ordinal()];
			
		} else {
			return this.catMttArray[category.ordinal()];
		}
	}
	
	public IIndicator[] getMakeUpArray() {
		return makeUpArray;
	}
	
	public IIndicator getAvailFisicaMakeUp() {
		return makeUpArray[0];
	}
	
	/**
	 * Gives the same result as getIndex(getAvailFisicaMakeUp()); with the current groups that is
	 * the last position.
	 */
	public int getAvailFisicaMakeUpIndex() {
		return kpiToIndex.get(makeUpArray[0]);
	}
	
	/**
	 * Returns the indicator's own index, which is a separate numbering from the catalog positions
	 * given by getIndex. The make-up processor uses this number to pick a calculator and uses
	 * getIndex to choose the column.
	 */
	public int getRmesIndex(IIndicator kpi) {
		return kpi.getIndex();
	}
}
