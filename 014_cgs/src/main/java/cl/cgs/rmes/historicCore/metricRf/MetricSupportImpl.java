/*
 * Collects failure data into a macro-event accumulator and turns its totals into named KPI values,
 * using equations from the configured metric source. Calls follow a fixed cycle. initEvent resets
 * the shared macroEvent, processFail feeds failures into it, and finishEvent hands it to the
 * accumulator, while addInterval adds calendar hours. calculate then fills kpiToValue and the
 * cached fields that the getters return. updateMeanTimes later recomputes the mean times from
 * counts supplied by the caller. persist and restore carry only the accumulator, so calculate must
 * run again after a restore before any KPI getter is meaningful.
 */
package cl.cgs.rmes.historicCore.metricRf;

import cl.cgs.rmes.historicCore.interfacesRf.FailureType;
import cl.cgs.rmes.historicCore.interfacesRf.IFailure;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCore.interfacesRf.IMesNode;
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
	private final Logger LOG = Logger.getLogger(MetricSupportImpl.class
			.getSimpleName());
	private final Configuration conf;

	protected MacroEvent macroEvent;
	protected MacroEventAccumulator macroEventAccumulator;
	/**
	 * Keys are KPI names, "T"/"#" plus a failure type name, "TMC", "#MC", and mean-time symbols
	 * with "_TIME"/"_COUNT" suffixes; the map is empty until calculate runs.
	 */
	protected final Map<String, Double> kpiToValue = new HashMap<String, Double>();
	/**
	 * These cached results stay 0 until calculate assigns them.
	 */
	protected double tcalef = 0;
	protected double tpos = 0;
	protected double tdispm = 0;
	protected double tdispf = 0;
	protected double tdisp = 0;
	protected double tope = 0;
	protected double tuso = 0;
	protected double tep = 0;
	private double availability = 0;
	private double usage = 0;
	private double effectiveUsage = 0;
	private double coeficienteDeMarcha = 0;
	private double rendimiento = 0;
	// Ver Analisis rendimiento horometro
	private double availabilityMecanica = 0;
	private double availabilityFisica = 0;
	private double factorUtilizacion = 0;
	private double utilizacionOperativa = 0;

	// Tmc-Subtypes supported
	private FailureType[] mtbfSubtypes = { FailureType.MCM, FailureType.MCE,
			FailureType.MCI, FailureType.MCCTRL };

	public MetricSupportImpl(final Configuration conf) {
		this(conf, false);
	}

	public MetricSupportImpl(final Configuration conf, final IMesNode node) {
		// A null node is treated as non-linear.
		this(conf, node != null ? node.getMesNodeType().isLinear() : false);
	}

	/**
	 * Thresholds come from the configuration, and reset runs after they are set so the first event
	 * starts empty.
	 */
	public MetricSupportImpl(final Configuration conf, final boolean linearActive) {
		this.conf = conf;
		this.macroEvent = new MacroEvent();
		this.macroEvent.setThreshold(conf.getConfigurationMetric()
				.getThreshold());
		this.macroEvent.setThresholdEqImpActive(conf.getConfigurationMetric()
				.getThresholdEqImpActive());
		this.macroEvent.setLinearActive(linearActive);
		this.macroEvent.reset();
		this.macroEventAccumulator = new MacroEventAccumulatorDefault();
	}

	@Override
	public MacroEvent getMacroEvent() {
		return macroEvent;
	}

	@Override
	public MacroEventAccumulator getMacroEventAccumulator() {
		return macroEventAccumulator;
	}

	@Override
	public void addInterval(IInterval interval) {
		// Only the duration in hours is used; it later becomes the TCAL entry in calculate.
		macroEventAccumulator.addCalendarTime(interval.getDurInHours());
	}

	@Override
	public void initEvent(int prevDate) {
		// prevDate is ignored; the same MacroEvent instance is reused for every event.
		macroEvent.reset();
	}

	@Override
	public void processFail(IFailure fail, IInterval intersection) {
		macroEvent.processFail(fail, intersection);
	}

	@Override
	public void finishEvent(int prevDate) {
		// Passes the shared instance, which keeps its state until the next initEvent resets it.
		macroEventAccumulator.process(macroEvent);
	}

	@Override
	public void postProcess(Iterator<IFailure> iterator) {
	}

	@Override
	public double get(String kpi) {
		// Unknown keys throw rather than default to 0, so any get before calculate fails.
		if (!this.kpiToValue.containsKey(kpi)) {
			throw new RuntimeException("Kpi no encontrado: " + kpi);
		}
		return this.kpiToValue.get(kpi);
	}

	@Override
	public double getCalendarTime() {
		return macroEventAccumulator.getCalendarTime();
	}

	@Override
	public double getEfectiveCalendarTime() {
		// Needs a TCALEF entry in the map; if it is absent, unboxing the missing value throws.
		return this.kpiToValue.get(Kpi.TCALEF.name());
	}

	@Override
	public FailureEventRanged getRange(FailureType ft) {
		return macroEventAccumulator.getRange(ft);
	}

	@Override
	public FailureEventRanged getRangeMc() {
		// Merges the ranges of every failure type whose isMc is true into a fresh object, leaving
		// the accumulator unchanged.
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
		// MC aggregates are finalised first, because getEqTimeMc and getMacroEventCountMc are read
		// just below.
		macroEventAccumulator.calculateMc();

		final MetricSource source = conf.getMetricSource();
		// Asignacion de Globales
		kpiToValue.put(Kpi.TCAL.name(),
				macroEventAccumulator.getCalendarTime());
		// The raw counters must be in the map before any equation runs, since the equations
		// evaluate against this map.
		kpiToValue.put("TMC", macroEventAccumulator.getEqTimeMc());
		kpiToValue.put("#MC", macroEventAccumulator.getMacroEventCountMc());
		final int nTypes = FailureType.values().length;
		for (int i = 0; i < nTypes; i++) {
			final FailureType ft = FailureType.values()[i];
			// For type MCM this stores "TMCM" (equivalent time) and "#MCM" (macro-event count).
			kpiToValue.put("T" + ft.name(), macroEventAccumulator.getEqTime(ft));
			kpiToValue.put("#" + ft.name(),
					macroEventAccumulator.getMacroEventCount(ft));
		}
		// Calcula Frecuentes
		tcalef = source.getEquation(Kpi.TCALEF).calculate(kpiToValue);
		tpos = source.getEquation(Kpi.TPOS).calculate(kpiToValue);
		tdispm = source.getEquation(Kpi.TDISPM).calculate(kpiToValue);
		tdispf = source.getEquation(Kpi.TDISPF).calculate(kpiToValue);
		tdisp = source.getEquation(Kpi.TDISP).calculate(kpiToValue);
		tope = source.getEquation(Kpi.TOPE).calculate(kpiToValue);
		tuso = source.getEquation(Kpi.TUSO).calculate(kpiToValue);
		tep = source.getEquation(Kpi.TR).calculate(kpiToValue);
		availability = source.getEquation(Kpi.A).calculate(kpiToValue);
		usage = source.getEquation(Kpi.U).calculate(kpiToValue);
		effectiveUsage = source.getEquation(Kpi.UE).calculate(kpiToValue);
		coeficienteDeMarcha = source.getEquation(Kpi.CM).calculate(kpiToValue);
		rendimiento = source.getEquation(Kpi.R).calculate(kpiToValue);
		// Analisis Rendimiento Horometro
		availabilityMecanica = source.getEquation(Kpi.AM).calculate(kpiToValue);
		availabilityFisica = source.getEquation(Kpi.AF).calculate(kpiToValue);
		factorUtilizacion = source.getEquation(Kpi.FU).calculate(kpiToValue);
		utilizacionOperativa = source.getEquation(Kpi.UO).calculate(kpiToValue);
		// Calcula Mts
		double[] values = null;
		double numCorr, denCorr;
		final MeanTimesCategory[] cats = MeanTimesCategory.values();
		for (MeanTimesCategory cat : cats) {
			Kpi kpi = Kpi.valueOf(cat.getMtbSymbol());
			values = source.getEquation(kpi).calculateAll(kpiToValue);
			numCorr = source.getEquation(kpi).findNumCorrectionValue();
			denCorr = source.getEquation(kpi).findDenCorrectionValue();
			kpiToValue.put(kpi.name(), values[0]);
			kpiToValue.put(kpi.name() + "_TIME", values[1] - numCorr);
			kpiToValue.put(kpi.name() + "_COUNT", values[2] - denCorr);

			kpi = Kpi.valueOf(cat.getMttSymbol());
			values = source.getEquation(kpi).calculateAll(kpiToValue);
			numCorr = source.getEquation(kpi).findNumCorrectionValue();
			denCorr = source.getEquation(kpi).findDenCorrectionValue();
			kpiToValue.put(kpi.name(), values[0]);
			kpiToValue.put(kpi.name() + "_TIME", values[1] - numCorr);
			kpiToValue.put(kpi.name() + "_COUNT", values[2] - denCorr);
		}
		// Calcula MTBF y MTTR de Subtipos de Mc
		Map<String, Integer> kpiToCount = new HashMap<String, Integer>();
		for (FailureType ft : mtbfSubtypes) {
			String symbolCount = "#" + ft.name();
			kpiToCount.put(symbolCount,
					kpiToValue.get(symbolCount).intValue());
		}

		// MTBF and MTTR share the same subtype counts and differ only in the base equation used
		// for the numerator.
		processAllMtForMcSubtypes(source, Kpi.MTBF, kpiToCount);
		processAllMtForMcSubtypes(source, Kpi.MTTR, kpiToCount);
	}

	@Override
	public void updateMeanTimes(final Map<String, Integer> kpiToCount) {
		// Asignar Contadores
		kpiToValue.put("#MC", kpiToCount.get("#MC").doubleValue());
		for (FailureType ft : FailureType.values()) {
			String code = "#" + ft.name();
			kpiToValue.put(code,
					kpiToCount.get(code).doubleValue());
		}
		// Calcula Mtxx en Grupo

		final MetricSource source = conf.getMetricSource();
		final MeanTimesCategory[] cats = MeanTimesCategory.values();
		for (MeanTimesCategory cat : cats) {
			final Kpi mtb = Kpi.valueOf(cat.getMtbSymbol());
			final Kpi mtt = Kpi.valueOf(cat.getMttSymbol());
			// Unlike calculate, processMtxx adds the corrections and takes its denominator from
			// kpiToCount.
			processMtxx(source, mtb, kpiToCount);
			processMtxx(source, mtt, kpiToCount);
		}
		processAllMtForMcSubtypes(source, Kpi.MTBF, kpiToCount);
		processAllMtForMcSubtypes(source, Kpi.MTTR, kpiToCount);
	}

	private void processMtxx(final MetricSource source, final Kpi mt,
			final Map<String, Integer> kpiToCount) {
		final double[] original = source.getEquation(mt).calculateAll(
				kpiToValue);
		final double num = original[1];
		final double numCorr = source.getEquation(mt).findNumCorrectionValue();
		// The key is mt concatenated with "_COUNT", so the caller's map must carry that entry as
		// well as the "#" counters.
		final double den = kpiToCount.get(mt + "_COUNT");
		final double denCorr = source.getEquation(mt).findDenCorrectionValue();
		final double indefinition = source.getEquation(mt)
				.getIndefinitionValue(kpiToValue);

		// Example: num 100, numCorr 0, den 4 and denCorr 0 give {25, 100, 4}; a denominator of 0
		// yields the equation's indefinition value.
		final double[] result = createFraction(num + numCorr, den + denCorr,
				indefinition);
		kpiToValue.put(mt.name(), result[0]);
		kpiToValue.put(mt.name() + "_TIME", num + numCorr);
		kpiToValue.put(mt.name() + "_COUNT", den + denCorr);
	}

	private void processAllMtForMcSubtypes(final MetricSource source,
			final Kpi baseKpi, final Map<String, Integer> kpiToCount) {
		// One numerator from the base equation is shared by all four subtypes; only the
		// denominator changes per subtype.
		final double[] original = source.getEquation(baseKpi).calculateAll(
				kpiToValue);
		final double num = original[1];
		final double numCorr = source.getEquation(baseKpi)
				.findNumCorrectionValue();
		final double denCorr = source.getEquation(baseKpi)
				.findDenCorrectionValue();
		final double indefinition = source.getEquation(baseKpi)
				.getIndefinitionValue(kpiToValue);
		for (FailureType ft : mtbfSubtypes) {
			final double den = kpiToCount.get("#" + ft.name());
			String symbol = baseKpi.name() + "_" + ft.name().substring(2);
			// Example: num 120 with "#MCM" = 3 stores MTBF_M = 40, MTBF_M_TIME = 120 and
			// MTBF_M_COUNT = 3.
			final double[] res = createFraction(num + numCorr, den + denCorr,
					indefinition);
			kpiToValue.put(symbol, res[0]);
			kpiToValue.put(symbol + "_TIME", num + numCorr);
			kpiToValue.put(symbol + "_COUNT", den + denCorr);
		}
	}

	/**
	 * Returns {ratio, numerator, denominator}. Any denominator of 0 or below returns the
	 * indefinition value and a denominator of 0.
	 */
	private double[] createFraction(final double num, final double den,
			final double indefinition) {
		if (den > 0) {
			return new double[] { num / den, num, den };
		}
		return new double[] { indefinition, num, 0 };
	}

	@Override
	public double getEqTime(final FailureType ft) {
		return macroEventAccumulator.getEqTime(ft);
	}

	@Override
	public double getEqTimeMc() {
		return macroEventAccumulator.getEqTimeMc();
	}

	@Override
	public double getMacroEventCount(final FailureType ft) {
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
		// The micro-event count is the total count of the type's ranged events.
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
	public void accumulate(final MetricSupport ms) {
		macroEventAccumulator.accumulate(ms);
	}

	@Override
	public String getDescriptorName() {
		return this.getClass().getSimpleName();
	}

	/**
	 * Only the accumulator is saved, as reference "eventAccum"; the KPI map and cached fields are
	 * not persisted.
	 */
	public ODBElement persist(final ODBContext ctx) throws ODBException {
		final ODBElement e = ctx.createElement(getDescriptorName());
		e.setReference("eventAccum", macroEventAccumulator, ctx);
		return e;
	}

	@Override
	public void restore(final ODBElement e, final ODBContext ctx)
			throws ODBException {
		// The old map and fields keep their values after this, so calculate has to run again.
		this.macroEventAccumulator = (MacroEventAccumulator) e.getReference(
				"eventAccum", ctx, true);
	}

	@Override
	public double getAvailability() {
		return availability;
	}

	@Override
	public double getAvailabilityMecanica() {
		return availabilityMecanica;
	}

	@Override
	public double getAvailabilityFisica() {
		return availabilityFisica;
	}

	@Override
	public double getUsage() {
		return usage;
	}

	@Override
	public double getEffectiveUsage() {
		return effectiveUsage;
	}

	@Override
	public double getCoeficienteDeMarcha() {
		return coeficienteDeMarcha;
	}

	@Override
	public double getRendimiento() {
		return rendimiento;
	}

	@Override
	public double getUtilizacionOperativa() {
		return utilizacionOperativa;
	}

	@Override
	public double getFactorUtilizacion() {
		return factorUtilizacion;
	}

	@Override
	public double getCount(FailureType ft) {
		// The configured counter mode picks the source; both a null mode and any unlisted mode
		// fall back to macro-event counts.
		MetricCounter counter = conf.getConfigurationMetric().getCounter();
		if (null == counter) {
			return getMacroEventCount(ft);
		}

		switch (counter) {
		case MACROEVENT:
			return getMacroEventCount(ft);
		case MACROEVENT_VARIABLE:
			// Reads the map entry, which updateMeanTimes may have replaced with externally
			// computed counts.
			return this.kpiToValue.get("#" + ft.name());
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
		MetricCounter counter = conf.getConfigurationMetric().getCounter();
		if (null == counter) {
			return getMacroEventCountMc();
		}

		switch (counter) {
		case MACROEVENT:
			return getMacroEventCountMc();
		case MACROEVENT_VARIABLE:
			// Same mode selection as for single types, applied to the MC aggregate.
			return this.kpiToValue.get("#MC");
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
		// The symbol must have been stored by calculate or updateMeanTimes, or unboxing the
		// missing value throws.
		return this.kpiToValue.get(type.getMtbSymbol());
	}

	@Override
	public double getMtt(MeanTimesCategory type) {
		return this.kpiToValue.get(type.getMttSymbol());
	}

	@Override
	@Deprecated
	public double getTime(MeanTimesCategory type) {
		// Reads the same entry as getMttTime; getCount(MeanTimesCategory) below likewise matches
		// getMttCount.
		return this.kpiToValue.get(type.getMttSymbol() + "_TIME");
	}

	@Override
	@Deprecated
	public double getCount(MeanTimesCategory type) {
		return this.kpiToValue.get(type.getMttSymbol() + "_COUNT");
	}

	@Override
	public double getMttTime(MeanTimesCategory type) {
		return this.kpiToValue.get(type.getMttSymbol() + "_TIME");
	}

	@Override
	public double getMttCount(MeanTimesCategory type) {
		return this.kpiToValue.get(type.getMttSymbol() + "_COUNT");
	}

	@Override
	public double getUtilizacionCentinelaMuelle() {
		return 0;
	}
}
