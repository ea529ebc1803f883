/*
 * Computes and caches availability, usage and mean-time KPIs for equipment failures. Between
 * initEvent and finishEvent, the failures of one macro-event are collected in a single reused
 * MacroEvent, and finishEvent hands it to the accumulator, which also sums the calendar time from
 * addInterval. calculate() copies the accumulated times and counts into kpiToValue, evaluates the
 * equations of the configured MetricSource and stores each result in a field. The KPI getters only
 * read those fields, so they return zero until calculate() has run. updateMeanTimes re-evaluates
 * only the mean times with new counts, and persist/restore keep only the accumulator.
 */
package cl.cgs.rmes.historicCore.metricRf;

import cl.cgs.rmes.historicCore.interfacesRf.FailureType;
import cl.cgs.rmes.historicCore.interfacesRf.IFailure;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.properties.Configuration;
import cl.cgs.rmes.properties.ConfigurationConstants;
import cl.garvonix.odb.core.ODBContext;
import cl.garvonix.odb.core.ODBElement;
import cl.garvonix.odb.core.ODBException;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.apache.log4j.Logger;

public class MetricSupportImpl implements MetricSupport, ConfigurationConstants {

	private final Logger LOG = Logger.getLogger(MetricSupportImpl.class.getSimpleName());

	/**
	 * Chooses which count getCount returns. It is set from configuration in the constructor, and
	 * macro-event counts are used when it is null.
	 */
	protected MetricCounter counter = MetricCounter.MACROEVENT;
	/**
	 * Both come from configuration and are passed only to the MacroEvent built in the constructor.
	 */
	protected double threshold = 0.0;
	protected boolean thresholdActive = false;

	/**
	 * One MacroEvent is reused for every event: initEvent resets it and finishEvent passes it to
	 * the accumulator, so calls must go initEvent, processFail as needed, then finishEvent.
	 */
	protected MacroEvent macroEvent;
	/**
	 * Holds all accumulated times and counts; restore replaces it, so any state from before
	 * restore is dropped.
	 */
	protected MacroEventAccumulator macroEventAccumulator;

	// cache con el resultado de los calculos
	protected final Map<String, Double> kpiToValue = new HashMap<String, Double>();
	/**
	 * Time KPIs from the last calculate(); tep holds the result of the Kpi.TR equation.
	 */
	protected double tcalef = 0.0;
	protected double tpos = 0.0;
	protected double tdispm = 0.0;
	protected double tdispf = 0.0;
	protected double tdisp = 0.0;
	protected double tope = 0.0;
	protected double tuso = 0.0;
	protected double tep = 0.0;
	/**
	 * Ratio KPIs from the equations of the same names, e.g. a from Kpi.A and am from Kpi.AM.
	 */
	private double a = 0.0;
	private double u = 0.0;
	private double ue = 0.0;
	private double cm = 0.0;
	private double r = 0.0;
	private double am = 0.0;
	private double af = 0.0;
	private double fu = 0.0;
	private double uo = 0.0;

	/**
	 * Mean time between (mtb*) and mean time to (mtt*) pairs, one pair per MeanTimesCategory; each
	 * mtt* value is element 0 of its calculateAll result.
	 */
	private double mtboa = 0.0;
	private double mttoa = 0.0;

	private double mtbow = 0.0;
	private double mttow = 0.0;

	private double mtbos = 0.0;
	private double mttos = 0.0;

	private double mtbf = 0.0;
	private double mttr = 0.0;

	private double mtbm = 0.0;
	private double mttm = 0.0;

	private double mtbi = 0.0;
	private double mtti = 0.0;

	private double mtba = 0.0;
	private double mtta = 0.0;

	private double mtbw = 0.0;
	private double mttw = 0.0;

	private double mtbs = 0.0;
	private double mtts = 0.0;

	/**
	 * Element 1 of each mean-time-to calculateAll result, returned by getTime and getMttTime.
	 */
	private double mttoaTime = 0.0;
	private double mttowTime = 0.0;
	private double mttosTime = 0.0;
	private double mttrTime = 0.0;
	private double mttmTime = 0.0;
	private double mttiTime = 0.0;
	private double mttaTime = 0.0;
	private double mttwTime = 0.0;
	private double mttsTime = 0.0;

	/**
	 * Element 2 of the same results, returned by getCount(MeanTimesCategory).
	 */
	private double mttoaCount = 0.0;
	private double mttowCount = 0.0;
	private double mttosCount = 0.0;
	private double mttrCount = 0.0;
	private double mttmCount = 0.0;
	private double mttiCount = 0.0;
	private double mttaCount = 0.0;
	private double mttwCount = 0.0;
	private double mttsCount = 0.0;

	private final Configuration conf;

	/**
	 * The metric settings are copied here once, so later changes to them do not reach counter,
	 * threshold or the MacroEvent; equations, by contrast, are looked up again on each
	 * calculate().
	 */
	public MetricSupportImpl(Configuration conf) {
		this.conf = conf;
		counter = conf.getConfigurationMetric().getCounter();
		threshold = conf.getConfigurationMetric().getThreshold();
		thresholdActive = conf.getConfigurationMetric().getThresholdEqImpActive();
		macroEvent = new MacroEvent(threshold, thresholdActive);
		macroEvent.reset();
		// The accumulator is given the shared FailureEventRangedCache instance.
		macroEventAccumulator = new MacroEventAccumulatorDefault(FailureEventRangedCache.getInstance());
	}

	@Override
	public MacroEvent getMacroEvent() {
		return macroEvent;
	}

	@Override
	public double getAvailTimeMc() {
		// Combines tpos cached by calculate() with the accumulator's current MC time; for example,
		// tpos 100 and an MC time of 5 give 95.
		return getPossibleTime() - getEqTimeMc();
	}

	@Override
	public double getAvailabilityMc() {
		double pt = getPossibleTime();
		// When possible time is not above 0.00027, including before calculate() has set tpos, the
		// result is 1 or 0 as isPerformanceKpiOneIfUndefined decides; otherwise, for example, 95 /
		// 100 gives 0.95.
		return pt > 0.00027 ? getAvailTimeMc() / pt : (conf.isPerformanceKpiOneIfUndefined() ? 1 : 0);
	}

	/**
	 * The equations come from the metric file of the configuration, whatever the flavour.
	 */
	@Override
	public void setFlavor(cl.cgs.rmes.main.core.Flavor flavor) {
	}

	@Override
	public MacroEventAccumulator getMacroEventAccumulator() {
		return macroEventAccumulator;
	}

	@Override
	public void addInterval(IInterval interval) {
		// Each call adds the interval's duration in hours to the calendar time, which calculate()
		// later stores as TCAL; adding the same interval twice counts it twice.
		macroEventAccumulator.addCalendarTime(interval.getDurInHours());
	}

	@Override
	public void initEvent(int prevDate) {
		// Clears the shared MacroEvent so the failures that follow start a new macro-event.
		macroEvent.reset();
	}

	@Override
	public void processFail(IFailure fail, IInterval intersection) {
		macroEvent.processFail(fail, intersection);
	}

	@Override
	public void finishEvent(int prevDate) {
		// Hands the current MacroEvent to the accumulator; the next initEvent resets that same
		// object, so this call must come before it.
		macroEventAccumulator.process(macroEvent);
	}

	@Override
	public void postProcess(Iterator<IFailure> iterator) {
	}

	@Override
	public double get(String kpi) {
		// Reads the KPI value held by the configuration's MetricSource, not the fields or the
		// kpiToValue entries filled by calculate().
		return conf.getMetricSource().getKpi(kpi).getValue();
	}

	@Override
	public double getCalendarTime() {
		return macroEventAccumulator.getCalendarTime();
	}

	/**
	 * Returns the TCALEF value computed by the last calculate(); zero before it has run.
	 */
	@Override
	public double getEfectiveCalendarTime() {
		return tcalef;
	}

	@Override
	public FailureEventRanged getRange(FailureType ft) {
		return macroEventAccumulator.getRange(ft);
	}

	@Override
	public FailureEventRanged getRangeMc() {
		// Builds a new FailureEventRanged on each call and accumulates into it the range of every
		// FailureType whose isMc() is true.
		FailureEventRanged fer = new FailureEventRanged();
		FailureType[] fts = FailureType.values();
		for (FailureType ft : fts) {
			if (ft.isMc()) {
				fer.accumulate(getRange(ft));
			}
		}
		return fer;
	}

	@Override
	public void calculate() {
		// primero calcula los tiempos efectivos
		macroEventAccumulator.calculateMc();

		MetricSource source = conf.getMetricSource();
		// Equation inputs: TCAL holds the calendar time, and TMC and #MC hold the MC totals.
		kpiToValue.put(Kpi.TCAL.name(), macroEventAccumulator.getCalendarTime());
		kpiToValue.put("TMC", macroEventAccumulator.getEqTimeMc());
		kpiToValue.put("#MC", macroEventAccumulator.getMacroEventCountMc());
		// For each FailureType the keys are "T" and "#" followed by its name, so a type named X
		// gives "TX" with its equivalent time and "#X" with its macro-event count.
		int nTypes = FailureType.values().length;
		for (int i = 0; i < nTypes; i++) {
			FailureType ft = FailureType.values()[i];
			kpiToValue.put("T" + ft.name(), macroEventAccumulator.getEqTime(ft));
			kpiToValue.put("#" + ft.name(), macroEventAccumulator.getMacroEventCount(ft));
		}
		// Every equation below reads the same kpiToValue, so all inputs must be stored first; the
		// results go to the fields that the getters return.
		tcalef = source.getEquation(Kpi.TCALEF).calculate(kpiToValue);
		tpos = source.getEquation(Kpi.TPOS).calculate(kpiToValue);
		tdispm = source.getEquation(Kpi.TDISPM).calculate(kpiToValue);
		tdispf = source.getEquation(Kpi.TDISPF).calculate(kpiToValue);
		tdisp = source.getEquation(Kpi.TDISP).calculate(kpiToValue);
		tope = source.getEquation(Kpi.TOPE).calculate(kpiToValue);
		tuso = source.getEquation(Kpi.TUSO).calculate(kpiToValue);
		tep = source.getEquation(Kpi.TR).calculate(kpiToValue);
		a = source.getEquation(Kpi.A).calculate(kpiToValue);
		u = source.getEquation(Kpi.U).calculate(kpiToValue);
		ue = source.getEquation(Kpi.UE).calculate(kpiToValue);
		cm = source.getEquation(Kpi.CM).calculate(kpiToValue);
		r = source.getEquation(Kpi.R).calculate(kpiToValue);
		am = source.getEquation(Kpi.AM).calculate(kpiToValue);
		af = source.getEquation(Kpi.AF).calculate(kpiToValue);
		fu = source.getEquation(Kpi.FU).calculate(kpiToValue);
		uo = source.getEquation(Kpi.UO).calculate(kpiToValue);
		mtboa = source.getEquation(Kpi.MTBOA).calculate(kpiToValue);
		mtbow = source.getEquation(Kpi.MTBOW).calculate(kpiToValue);
		mtbos = source.getEquation(Kpi.MTBOS).calculate(kpiToValue);
		mtbf = source.getEquation(Kpi.MTBF).calculate(kpiToValue);
		mtbm = source.getEquation(Kpi.MTBM).calculate(kpiToValue);
		mtbi = source.getEquation(Kpi.MTBI).calculate(kpiToValue);
		mtba = source.getEquation(Kpi.MTBA).calculate(kpiToValue);
		mtbw = source.getEquation(Kpi.MTBW).calculate(kpiToValue);
		mtbs = source.getEquation(Kpi.MTBS).calculate(kpiToValue);

		// Mean-time-to values also need their total time and count, so they are evaluated
		// separately with calculateAll.
		calculateMtt(source);
	}

	/**
	 * Mean times to repair/recover with their total time and count, from the values in kpiToValue.
	 */
	private void calculateMtt(MetricSource source) {
		// Each calculateAll result is read as [mean, total time, count], so each array must have
		// at least three elements.
		double[] mttoaArray = source.getEquation(Kpi.MTTOA).calculateAll(kpiToValue);
		double[] mttowArray = source.getEquation(Kpi.MTTOW).calculateAll(kpiToValue);
		double[] mttosArray = source.getEquation(Kpi.MTTOS).calculateAll(kpiToValue);
		double[] mttrArray = source.getEquation(Kpi.MTTR).calculateAll(kpiToValue);
		double[] mttmArray = source.getEquation(Kpi.MTTM).calculateAll(kpiToValue);
		double[] mttiArray = source.getEquation(Kpi.MTTI).calculateAll(kpiToValue);
		double[] mttaArray = source.getEquation(Kpi.MTTA).calculateAll(kpiToValue);
		double[] mttwArray = source.getEquation(Kpi.MTTW).calculateAll(kpiToValue);
		double[] mttsArray = source.getEquation(Kpi.MTTS).calculateAll(kpiToValue);

		mttoa = mttoaArray[0];
		mttow = mttowArray[0];
		mttos = mttosArray[0];
		mttr = mttrArray[0];
		mttm = mttmArray[0];
		mtti = mttiArray[0];
		mtta = mttaArray[0];
		mttw = mttwArray[0];
		mtts = mttsArray[0];

		mttoaTime = mttoaArray[1];
		mttowTime = mttowArray[1];
		mttosTime = mttosArray[1];
		mttrTime = mttrArray[1];
		mttmTime = mttmArray[1];
		mttiTime = mttiArray[1];
		mttaTime = mttaArray[1];
		mttwTime = mttwArray[1];
		mttsTime = mttsArray[1];

		mttoaCount = mttoaArray[2];
		mttowCount = mttowArray[2];
		mttosCount = mttosArray[2];
		mttrCount = mttrArray[2];
		mttmCount = mttmArray[2];
		mttiCount = mttiArray[2];
		mttaCount = mttaArray[2];
		mttwCount = mttwArray[2];
		mttsCount = mttsArray[2];
	}

	@Override
	public double getEqTime(FailureType ft) {
		return macroEventAccumulator.getEqTime(ft);
	}

	@Override
	public double getEqTimeMc() {
		return macroEventAccumulator.getEqTimeMc();
	}

	@Override
	public double getMacroEventCount(FailureType ft) {
		return macroEventAccumulator.getMacroEventCount(ft);
	}

	@Override
	public double getMacroEventCountMc() {
		return macroEventAccumulator.getMacroEventCountMc();
	}

	@Override
	public double getEventCount(FailureType ft) {
		return macroEventAccumulator.getEventCount(ft);
	}

	@Override
	public double getEventCountMc() {
		return macroEventAccumulator.getEventCountMc();
	}

	@Override
	public double getMicroEventCount(FailureType ft) {
		// Total count of the ranged data for the type, one of the three counts getCount can
		// choose.
		return getRange(ft).getTotalCount();
	}

	@Override
	public double getMicroEventCountMc() {
		return getRangeMc().getTotalCount();
	}

	@Override
	public double getPossibleTime() {
		return tpos;
	}

	@Override
	public double getAvailTimeMecanica() {
		return tdispm;
	}

	@Override
	public double getAvailTimeFisica() {
		return tdispf;
	}

	@Override
	public double getAvailTime() {
		return tdisp;
	}

	@Override
	public double getOperativeTime() {
		return tope;
	}

	@Override
	public double getUsageTime() {
		return tuso;
	}

	@Override
	public double getPerformanceTime() {
		return tep;
	}

	@Override
	public void accumulate(MetricSupport ms) {
		// Merges another support's accumulated data; the cached KPIs stay those of the last
		// calculate() until it is called again.
		macroEventAccumulator.accumulate(ms);
	}

	@Override
	public cl.cgs.rmes.properties.ConfigurationMetric getConfigurationMetric() {
		return conf.getConfigurationMetric();
	}

	@Override
	public void accumulate(IMetricSupport source) {
		// Does the same merge for an IMetricSupport source, so calculate() must again be called
		// afterwards.
		macroEventAccumulator.accumulate(source);
	}

	@Override
	public String getDescriptorName() {
		return this.getClass().getSimpleName();
	}

	public ODBElement persist(ODBContext ctx) throws ODBException {
		// Only the accumulator is stored, under the reference "eventAccum"; the element is named
		// after the runtime class's simple name, so a subclass persists under its own name.
		ODBElement e = ctx.createElement(getDescriptorName());
		e.setReference("eventAccum", macroEventAccumulator, ctx);
		return e;
	}

	@Override
	public void restore(ODBElement e, ODBContext ctx) throws ODBException {
		// Replaces the accumulator with the stored one; the cached KPIs are not restored, so
		// calculate() must run again before the getters reflect the restored data.
		this.macroEventAccumulator = (MacroEventAccumulator) e.getReference("eventAccum", ctx, true);
	}

	@Override
	public double getAvailability() {
		return a;
	}

	@Override
	public double getAvailabilityMecanica() {
		return am;
	}

	@Override
	public double getAvailabilityFisica() {
		return af;
	}

	@Override
	public double getUsage() {
		return u;
	}

	@Override
	public double getEffectiveUsage() {
		return ue;
	}

	@Override
	public double getCoeficienteDeMarcha() {
		return cm;
	}

	@Override
	public double getRendimiento() {
		return r;
	}

	@Override
	public double getUtilizacionOperativa() {
		return uo;
	}

	@Override
	public double getFactorUtilizacion() {
		return fu;
	}

	@Override
	public double getCount(FailureType ft) {
		// Picks the count by the configured counter: MACROEVENT or null gives macro-event counts,
		// EVENT gives event counts and MICROEVENT gives the ranged total. Any other value falls
		// back to macro-event counts.
		if (null == counter) {
			return getMacroEventCount(ft);
		}
		switch (counter) {
		case MACROEVENT:
			return getMacroEventCount(ft);
		case EVENT:
			return getEventCount(ft);
		case MICROEVENT:
			return getMicroEventCount(ft);
		default:
			return getMacroEventCount(ft);
		}
	}

	@Override
	public double getCountMc() {
		// Makes the same choice as getCount(FailureType), applied to the MC totals.
		if (null == counter) {
			return getMacroEventCountMc();
		}
		switch (counter) {
		case MACROEVENT:
			return getMacroEventCountMc();
		case EVENT:
			return getEventCountMc();
		case MICROEVENT:
			return getMicroEventCountMc();
		default:
			return getMacroEventCountMc();
		}
	}

	@Override
	public double getMtb(MeanTimesCategory type) {

		// Maps each category to its mtb* field. A null type throws NullPointerException from the
		// switch, and a category not listed throws RuntimeException.
		switch (type) {
		case OPERATIONAL_ACCIDENTS:
			return mtboa;
		case OPERATIONAL_WORKS:
			return mtbow;
		case OPERATIONAL_STOPS:
			return mtbos;
		case FAILURES:
			return mtbf;
		case PLANIFICATIONS:
			return mtbm;
		case INTERVENTIONS:
			return mtbi;
		case ACCIDENTS:
			return mtba;
		case WORKS:
			return mtbw;
		case DETENTIONS:
			return mtbs;
		default:
			throw new RuntimeException("Categoria no soportada: " + type);
		}

	}

	@Override
	public double getMtt(MeanTimesCategory type) {
		// Uses the same mapping for the mtt* means, element 0 of calculateAll.
		switch (type) {
		case OPERATIONAL_ACCIDENTS:
			return mttoa;
		case OPERATIONAL_WORKS:
			return mttow;
		case OPERATIONAL_STOPS:
			return mttos;
		case FAILURES:
			return mttr;
		case PLANIFICATIONS:
			return mttm;
		case INTERVENTIONS:
			return mtti;
		case ACCIDENTS:
			return mtta;
		case WORKS:
			return mttw;
		case DETENTIONS:
			return mtts;
		default:
			throw new RuntimeException("Categoria no soportada: " + type);
		}
	}

	@Override
	public double getTime(MeanTimesCategory type) {
		// Uses the same mapping for the total times, element 1 of calculateAll.
		switch (type) {
		case OPERATIONAL_ACCIDENTS:
			return mttoaTime;
		case OPERATIONAL_WORKS:
			return mttowTime;
		case OPERATIONAL_STOPS:
			return mttosTime;
		case FAILURES:
			return mttrTime;
		case PLANIFICATIONS:
			return mttmTime;
		case INTERVENTIONS:
			return mttiTime;
		case ACCIDENTS:
			return mttaTime;
		case WORKS:
			return mttwTime;
		case DETENTIONS:
			return mttsTime;
		default:
			throw new RuntimeException("Categoria no soportada: " + type);
		}
	}

	@Override
	public double getCount(MeanTimesCategory type) {
		// Uses the same mapping for the counts, element 2 of calculateAll.
		switch (type) {
		case OPERATIONAL_ACCIDENTS:
			return mttoaCount;
		case OPERATIONAL_WORKS:
			return mttowCount;
		case OPERATIONAL_STOPS:
			return mttosCount;
		case FAILURES:
			return mttrCount;
		case PLANIFICATIONS:
			return mttmCount;
		case INTERVENTIONS:
			return mttiCount;
		case ACCIDENTS:
			return mttaCount;
		case WORKS:
			return mttwCount;
		case DETENTIONS:
			return mttsCount;
		default:
			throw new RuntimeException("Categoria no soportada: " + type);
		}
	}

	@Override
	public double getMttTime(MeanTimesCategory type) {
		// Delegates to getTime; getMttCount below delegates to getCount(MeanTimesCategory) in the
		// same way.
		return getTime(type);
	}

	@Override
	public double getMttCount(MeanTimesCategory type) {
		return getCount(type);
	}

	/**
	 * Replaces the event counts ("#MC" and "#" + type) with the given ones and evaluates the mean
	 * times again with them; the times stay those of the last calculate().
	 */
	@Override
	public void updateMeanTimes(Map<String, Integer> kpiToCount) {
		// kpiToCount must hold "#MC" and "#" plus the name of every FailureType; a missing key
		// gives null and then a NullPointerException on doubleValue.
		kpiToValue.put("#MC", kpiToCount.get("#MC").doubleValue());
		for (FailureType ft : FailureType.values()) {
			String code = "#" + ft.name();
			kpiToValue.put(code, kpiToCount.get(code).doubleValue());
		}
		MetricSource source = conf.getMetricSource();
		// Only the mean-time equations are re-evaluated, so tpos, the availabilities and the other
		// time KPIs keep their values. The new counts stay in kpiToValue until the next
		// calculate() overwrites them.
		mtboa = source.getEquation(Kpi.MTBOA).calculate(kpiToValue);
		mtbow = source.getEquation(Kpi.MTBOW).calculate(kpiToValue);
		mtbos = source.getEquation(Kpi.MTBOS).calculate(kpiToValue);
		mtbf = source.getEquation(Kpi.MTBF).calculate(kpiToValue);
		mtbm = source.getEquation(Kpi.MTBM).calculate(kpiToValue);
		mtbi = source.getEquation(Kpi.MTBI).calculate(kpiToValue);
		mtba = source.getEquation(Kpi.MTBA).calculate(kpiToValue);
		mtbw = source.getEquation(Kpi.MTBW).calculate(kpiToValue);
		mtbs = source.getEquation(Kpi.MTBS).calculate(kpiToValue);
		calculateMtt(source);
	}

	@Override
	public double getUtilizacionCentinelaMuelle() {
		return 0;
	}

}
