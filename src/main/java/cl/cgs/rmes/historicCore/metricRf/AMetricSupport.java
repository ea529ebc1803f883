/*
 * Turns a stream of intervals and failures into hour-based operating times and KPIs for one metric
 * configuration. Callers feed it through addInterval, then, for each event, initEvent, processFail
 * for each failure, and finishEvent. finishEvent folds the MacroEvent being built into the
 * MacroEventAccumulator that holds all totals. calculate() must run after that feeding: it derives
 * each time as calendar time minus the equivalent time of configured failure types, and caches the
 * results in fields read by the getters, get(String) and the MetricEquation-based ratios. Only the
 * accumulator is persisted, so the cached times are rebuilt by calling calculate() again after
 * restore.
 */
package cl.cgs.rmes.historicCore.metricRf;

import cl.cgs.rmes.historicCore.interfacesRf.FailureType;
import cl.cgs.rmes.historicCore.interfacesRf.IFailure;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.main.core.Flavor;
import cl.cgs.rmes.main.core.MainConfig;
import cl.cgs.rmes.properties.Configuration;
import cl.cgs.rmes.properties.ConfigurationConstants;
import cl.cgs.rmes.properties.ConfigurationMetric;
import cl.cgs.rmes.properties.ConfigurationMetricOperation;
import cl.cgs.rmes.properties.ConfigurationMetricTypes;
import cl.garvonix.odb.core.ODBContext;
import cl.garvonix.odb.core.ODBElement;
import cl.garvonix.odb.core.ODBException;

import java.util.Iterator;
import java.util.Set;

import org.apache.log4j.Logger;

public abstract class AMetricSupport implements IMetricSupport, ConfigurationConstants {

    private static final Logger LOG = Logger.getLogger(AMetricSupport.class);

    /**
     * Read by calculate() for the failure types subtracted from each time, and by getCount,
     * getCountMc and getMtbfSubtype for the counter and base-time options.
     */
    protected ConfigurationMetric cm;

    /**
     * Event under construction between initEvent and finishEvent; it is reset on each initEvent so
     * that failures of one event are not carried into the next.
     */
    protected MacroEvent macroEvent;
    /**
     * Running totals of calendar time, equivalent times and counts per FailureType; this is the
     * only state that persist, restore and accumulate carry.
     */
    protected MacroEventAccumulator macroEventAccumulator;
    /**
     * The time fields below are in hours, as fed by IInterval.getDurInHours, and stay at zero
     * until calculate() fills them.
     */
    protected double calendarTime;
    protected double effCalendarTime;
    protected double possibleTime;
    protected double availTimeMecanica;
    protected double availTimeFisica;
    protected double availTime;
    protected double availTimeMc;
    protected double operativeTime;
    protected double usageTime;
    protected double tiempoEquivalenteDeProduccion;

    /**
     * Taken at construction from the MainConfig singleton; setFlavor changes which formula
     * MetricEquation applies for A, AM, U and the other ratio KPIs.
     */
    protected Flavor flavor = MainConfig.getInstance().getActualFlavor();

    public AMetricSupport() {
        this (Configuration.getInstance().getConfigurationMetric());
    }

    public AMetricSupport(ConfigurationMetric cm) {
        this (cm, cm.getConfigurationMetricOperation().getThreshold(), cm.getConfigurationMetricOperation().getThresholdEqImpActive());
    }

    /**
     * The MacroEvent and the accumulator receive the same FailureEventRangedCache instance;
     * threshold and thresholdEqImpActive go only to the MacroEvent.
     */
    public AMetricSupport(ConfigurationMetric cm, double threshold, boolean thresholdEqImpActive) {
        FailureEventRangedCache failureEventRangedCache = FailureEventRangedCache.getInstance();
        this.cm = cm;
        this.macroEvent = new MacroEvent(threshold, thresholdEqImpActive, failureEventRangedCache);
        this.macroEvent.reset();
        this.macroEventAccumulator = new MacroEventAccumulatorDefault(failureEventRangedCache);

        // calendarTime is left at its default of zero here; calculate() overwrites all of these
        // fields anyway.
        this.effCalendarTime = 0d;
        this.possibleTime = 0d;
        this.availTimeMecanica = 0d;
        this.availTimeFisica = 0d;
        this.availTime = 0d;
        this.availTimeMc = 0d;
        this.operativeTime = 0d;
        this.usageTime = 0d;
        this.tiempoEquivalenteDeProduccion = 0d;
    }

    @Override
    public ConfigurationMetric getConfigurationMetric() {
        return this.cm;
    }

    public MacroEvent getMacroEvent() {
        return macroEvent;
    }

    @Override
    public MacroEventAccumulator getMacroEventAccumulator() {
        return macroEventAccumulator;
    }

    @Override
    public void addInterval(IInterval interval) {
        // Each interval adds its duration in hours to calendar time, the base from which every
        // derived time is later subtracted.
        macroEventAccumulator.addCalendarTime(interval.getDurInHours());
    }

    @Override
    public void initEvent(int date) {
        // The date argument plays no part; only the MacroEvent is cleared.
        this.macroEvent.reset();
    }

    @Override
    public void processFail(IFailure fail, IInterval interval) {
        macroEvent.processFail(fail, interval);
    }

    @Override
    public void finishEvent(int date) {
        // Folds the finished event into the accumulator's totals; the date is not used here.
        macroEventAccumulator.process(macroEvent);
    }

    /**
     * Does nothing here; a subclass can override it to act on the failures after all events are
     * processed.
     */
    @Override
    public void postProcess(Iterator<IFailure> failures) {
    }

    @Override
    public void calculate() {

        // Called before any totals are read; getEqTimeMc, used further down for availTimeMc, reads
        // from the same accumulator.
        macroEventAccumulator.calculateMc();
        calendarTime = macroEventAccumulator.getCalendarTime();

        // Each time below is calendar time minus the equivalent time of the failure types
        // configured under its key; e.g. with 720 h of calendar time and 20 h of the listed types,
        // the result is 700 h.
        ConfigurationMetricTypes mp = cm.getConfigurationMetricTypes();

        // EffCalendar Time
        effCalendarTime = calculateTime(mp.getTypes("metric.types.effcalendar").getValues());

        // Tiempo Posible
        possibleTime = calculateTime(mp.getTypes("metric.types.possible").getValues());

        // Tiempo Disp Mecanica.
        availTimeMecanica = calculateTime(mp.getTypes("metric.types.avail.mecanica").getValues());

        // Tiempo Disp Fisica.
        availTimeFisica = calculateTime(mp.getTypes("metric.types.avail.fisica").getValues());

        // Tiempo Disponible.
        availTime = calculateTime(mp.getTypes("metric.types.avail").getValues());

        // Tiempo Operativo o Tiempo Marcha Total.
        operativeTime = calculateTime(mp.getTypes("metric.types.opetime").getValues());

        // Tiempo Marcha Efectiva
        usageTime = calculateTime(mp.getTypes("metric.types.usage").getValues());

        // Tiempo Equivalente de Produccion
        tiempoEquivalenteDeProduccion = calculateTime(mp.getTypes("metric.types.performance").getValues());

        // Tiempo Disp Operativo
        availTimeMc = possibleTime - getEqTimeMc();

        // Fix errores de redondeo de horas.
        if (possibleTime < 0) {
            // A negative possible time smaller than one second in magnitude is treated as rounding
            // and set to zero: -0.0002 h is 0.72 s and becomes 0, while -0.0003 h is 1.08 s and
            // throws. availTimeMc was already computed from the unclamped value above.
            if (checkErrorInHourTime(possibleTime)) {
                throw new RuntimeException("Ha ocurrido un problema calculando el tiempo posible. Existe un delta mayor que 1 segundo en el error permitido del cálculo. Contactar con soporte.");
            } else {
                possibleTime = 0;
            }
        }
        // The remaining times are clamped to zero whatever the size of the negative value, with no
        // error raised; effCalendarTime is not clamped.
        availTimeMecanica = correctTime(availTimeMecanica, "availTimeMeca");
        availTimeFisica = correctTime(availTimeFisica, "availTimeFis");
        availTime = correctTime(availTime, "availTime");
        availTimeMc = correctTime(availTimeMc, "availTimeMc");
        operativeTime = correctTime(operativeTime, "operationTime");
        usageTime = correctTime(usageTime, "usageTime");
        tiempoEquivalenteDeProduccion = correctTime(tiempoEquivalenteDeProduccion, "performanceTime");

    }

    /**
     * Starts from calendar time and subtracts the accumulator's equivalent time for each
     * configured type name. An empty set returns the full calendar time, and the result can be
     * negative until correctTime clamps it.
     */
    private double calculateTime(Set<String> types) {
        double time = macroEventAccumulator.getCalendarTime();
        Iterator<String> it = types.iterator();
        while (it.hasNext()) {
            time -= macroEventAccumulator.getEqTime(it.next());
        }
        return time;
    }

    /**
     * Negative values become zero; zero and positive values pass unchanged.
     */
    private double correctTime(double time, String name) {
        if (time < 0) {
            time = 0d;
        }
        return time;
    }

    /**
     * Takes hours and reports whether their absolute value reaches one second, that is, whether
     * hours × 3600 ≥ 1.
     */
    private boolean checkErrorInHourTime(double horas) {
        horas = Math.abs(horas);
        double segundos = horas * 3600;
        return segundos >= 1;
    }

    @Override
    public double get(String tkpi) {
        // Maps a KPI symbol to its value; a null symbol throws NullPointerException from the
        // string switch.
        switch (tkpi) {
            case "TCAL":
                return getCalendarTime();
            case "TCALEF":
                return getEfectiveCalendarTime();
            case "TPOS":
                return getPossibleTime();
            case "TDISPM":
                return getAvailTimeMecanica();
            case "TDISPF":
                return getAvailTimeFisica();
            case "TDISP":
                return getAvailTime();
            case "TDISP_CENTINELA":
                return getAvailTimeCentinela();
            case "TOPE":
                return getOperativeTime();
            case "TUSO":
                return getUsageTime();
            case "TR":
                return getPerformanceTime();
            case "A":
                return getAvailability();
            case "U":
                return getUsage();
            case "UE":
                return getEffectiveUsage();
            case "CM":
                return getCoeficienteDeMarcha();
            case "R":
                return getRendimiento();
            case "AM":
                return getAvailabilityMecanica();
            case "AF":
                return getAvailabilityFisica();
            case "FU":
                return getFactorUtilizacion();
            case "UO":
                return getUtilizacionOperativa();

            case "MTBOA":
                return getMtb(MeanTimesCategory.OPERATIONAL_ACCIDENTS);
            case "MTBOW":
                return getMtb(MeanTimesCategory.OPERATIONAL_WORKS);
            case "MTBOS":
                return getMtb(MeanTimesCategory.OPERATIONAL_STOPS);
            case "MTBF":
                return getMtb(MeanTimesCategory.FAILURES);
            case "MTBM":
                return getMtb(MeanTimesCategory.PLANIFICATIONS);
            case "MTBI":
                return getMtb(MeanTimesCategory.INTERVENTIONS);
            case "MTBA":
                return getMtb(MeanTimesCategory.ACCIDENTS);
            case "MTBW":
                return getMtb(MeanTimesCategory.WORKS);
            case "MTBS":
                return getMtb(MeanTimesCategory.DETENTIONS);
            case "MTTOA":
                return getMtt(MeanTimesCategory.OPERATIONAL_ACCIDENTS);
            case "MTTOW":
                return getMtt(MeanTimesCategory.OPERATIONAL_WORKS);
            case "MTTOS":
                return getMtt(MeanTimesCategory.OPERATIONAL_STOPS);
            case "MTTR":
                return getMtt(MeanTimesCategory.FAILURES);
            case "MTTM":
                return getMtt(MeanTimesCategory.PLANIFICATIONS);
            case "MTTI":
                return getMtt(MeanTimesCategory.INTERVENTIONS);
            case "MTTA":
                return getMtt(MeanTimesCategory.ACCIDENTS);
            case "MTTW":
                return getMtt(MeanTimesCategory.WORKS);
            case "MTTS":
                return getMtt(MeanTimesCategory.DETENTIONS);
            default:
                // Symbols not listed in the switch are matched against each MeanTimesCategory's
                // MTT symbol with a _COUNT or _TIME suffix, giving that category's count or total
                // time.
                for (MeanTimesCategory c : MeanTimesCategory.values()) {
                    if (tkpi.equals(c.getMttSymbol() + "_COUNT")) {
                        return getCount(c);
                    }
                    if (tkpi.equals(c.getMttSymbol() + "_TIME")) {
                        return getTime(c);
                    }
                }
                // Any other MTBF_ symbol names a corrective subtype: the text after the
                // five-character prefix is appended to MC, so MTBF_M looks up FailureType.MCM. A
                // suffix with no matching constant makes valueOf throw IllegalArgumentException
                // before the fallback below is reached.
                if (tkpi.startsWith("MTBF_")) {
                    return getMtbfSubtype(FailureType.valueOf("MC" + tkpi.substring(5)));
                }
                // Reached only when no symbol form matched.
                throw new RuntimeException("KPI no encontrado: " + tkpi);
        }
    }

    /**
     * MTBF of one corrective subtype (MTBF_M for MCM, MTBF_E for MCE ...): the MTBF base time over
     * the count of that subtype alone; with none, the value the configuration gives an undefined MTB.
     */
    private double getMtbfSubtype(FailureType ft) {
        ConfigurationMetricOperation cmo = cm.getConfigurationMetricOperation();
        double count = getCount(ft);
        // With no events of the subtype, option 2 gives 0, option 1 gives usage time and any other
        // option gives calendar time.
        if (count == 0) {
            int option = cmo.getMtbOnUndefinedOption();
            return option == 2 ? 0.0 : option == 1 ? getUsageTime() : getCalendarTime();
        }
        // Otherwise the configured base time is divided by the count; e.g. HOROMETER with 100 h of
        // usage time and 4 events gives 25 h.
        switch (cmo.getMetricBaseTime()) {
            case HOROMETER:
                return getUsageTime() / count;
            case AVAILTIME:
                return getAvailTime() / count;
            case EFFCALENDAR:
                return getEffCalendarTime() / count;
            case CALENDAR:
                return getCalendarTime() / count;
            case OPERATIVETIME:
                return getOperativeTime() / count;
            default:
                throw new RuntimeException("Opcion no soportada: " + cmo.getMetricBaseTime());
        }
    }

    /**
     * Adds the equivalent time of DDL and DCE failures back onto available time; e.g. 600 h
     * available plus 10 h DDL and 5 h DCE gives 615 h.
     */
    private double getAvailTimeCentinela() {
        return getAvailTime()
                + getEqTime(FailureType.DDL)
                + getEqTime(FailureType.DCE);
    }

    @Override
    public double getCalendarTime() {
        return calendarTime;
    }

    @Override
    public double getEfectiveCalendarTime() {
        return effCalendarTime;
    }

    @Override
    public FailureEventRanged getRange(FailureType fe) {
        return macroEventAccumulator.getRange(fe);
    }

    @Override
    public FailureEventRanged getRangeMc() {
        // Builds a new range on each call, summing the ranges of every FailureType whose isMc() is
        // true and skipping the rest.
        FailureEventRanged range = new FailureEventRanged();
        for (FailureType ft : FailureType.values()) {
            if (ft.isMc() == false) {
                continue;
            }
            range.accumulate(getRange(ft));
        }
        return range;
    }

    @Override
    public double getEqTime(FailureType fe) {
        return macroEventAccumulator.getEqTime(fe);
    }

    @Override
    public double getEqTimeMc() {
        return macroEventAccumulator.getEqTimeMc();
    }

    @Override
    public double getMacroEventCount(FailureType fe) {
        return macroEventAccumulator.getMacroEventCount(fe);
    }

    @Override
    public double getMacroEventCountMc() {
        return macroEventAccumulator.getMacroEventCountMc();
    }

    @Override
    public double getEventCount(FailureType fe) {
        return macroEventAccumulator.getEventCount(fe);
    }

    @Override
    public double getEventCountMc() {
        return macroEventAccumulator.getEventCountMc();
    }

    @Override
    public double getMicroEventCount(FailureType fe) {
        // Micro-event counts come from the range's total count, not from the accumulator's event
        // counters.
        return getRange(fe).getTotalCount();
    }

    @Override
    public double getMicroEventCountMc() {
        return getRangeMc().getTotalCount();
    }

    /**
     * Returns the same field as getEfectiveCalendarTime.
     */
    public double getEffCalendarTime() {
        return effCalendarTime;
    }

    @Override
    public double getPossibleTime() {
        return possibleTime;
    }

    @Override
    public double getAvailTimeMecanica() {
        return availTimeMecanica;
    }

    @Override
    public double getAvailTimeFisica() {
        return availTimeFisica;
    }

    @Override
    public double getAvailTime() {
        return availTime;
    }

    @Override
    public double getAvailTimeMc() {
        return availTimeMc;
    }

    @Override
    public double getOperativeTime() {
        return operativeTime;
    }

    @Override
    public double getUsageTime() {
        return usageTime;
    }

    @Override
    public double getPerformanceTime() {
        return tiempoEquivalenteDeProduccion;
    }

    /**
     * These setters overwrite the cached times directly; the next calculate() replaces each of
     * them with values derived from the accumulator.
     */
    public void setCalendarTime(double calendarTime) {
        this.calendarTime = calendarTime;
    }

    public void setEffCalendarTime(double effCalendarTime) {
        this.effCalendarTime = effCalendarTime;
    }

    public void setPossibleTime(double possibleTime) {
        this.possibleTime = possibleTime;
    }

    public void setAvailTime(double availTime) {
        this.availTime = availTime;
    }

    public void setAvailTimeMc(double availTimeMc) {
        this.availTimeMc = availTimeMc;
    }

    public void setAvailTimeMeca(double availTimeMeca) {
        this.availTimeMecanica = availTimeMeca;
    }

    public void setAvailTimeFisica(double availTimeFisica) {
        this.availTimeFisica = availTimeFisica;
    }

    public void setOperativeTime(double operativeTime) {
        this.operativeTime = operativeTime;
    }

    public void setUsageTime(double usageTime) {
        this.usageTime = usageTime;
    }

    public void setTiempoEquivalenteDeProduccion(double tiempoEquivalenteDeProduccion) {
        this.tiempoEquivalenteDeProduccion = tiempoEquivalenteDeProduccion;
    }

    @Override
    public void accumulate(IMetricSupport a) {
        // Merges another metric support's totals into this accumulator; the cached times here
        // change only when calculate() runs again.
        this.macroEventAccumulator.accumulate(a);
    }

    public ODBElement persist(ODBContext ctx) throws ODBException {
        // Stores only the accumulator, under the eventAccum reference; the derived times and the
        // flavor are not written, so the times must be recalculated after restore.
        ODBElement e = ctx.createElement(getDescriptorName());
        e.setReference("eventAccum", macroEventAccumulator, ctx);
        return e;
    }

    @Override
    public void restore(ODBElement e, ODBContext ctx) throws ODBException {
        // Replaces the accumulator with the stored one; macroEvent, cm and flavor keep their
        // current values.
        this.macroEventAccumulator = (MacroEventAccumulator) e.getReference("eventAccum", ctx, true);
    }

    @Override
    public void setFlavor(Flavor flavor) {
        this.flavor = flavor;
    }

    @Override
    public double getAvailability() {
        // Ratio KPIs are evaluated by MetricEquation for the current flavor, with this object
        // passed as the source of the cached times.
        return MetricEquation.getValue(flavor, "A", this);
    }

    @Override
    public double getAvailabilityMc() {
        // Falls back to 1 or 0, depending on configuration, when possible time is at most 0.00027
        // h (about 0.97 s), so no division by a near-zero value occurs; e.g. 9 h of Mc available
        // time over 10 h possible gives 0.9.
        double undefined = Configuration.getInstance().isPerformanceKpiOneIfUndefined() ? 1 : 0;
        double at = getAvailTimeMc();
        double pt = getPossibleTime();
        return pt > 0.00027 ? at / pt : undefined;
    }

    @Override
    public double getAvailabilityMecanica() {
        return MetricEquation.getValue(flavor, "AM", this);
    }

    @Override
    public double getAvailabilityFisica() {
        return MetricEquation.getValue(flavor, "AF", this);
    }

    @Override
    public double getUsage() {
        return MetricEquation.getValue(flavor, "U", this);
    }

    @Override
    public double getEffectiveUsage() {
        return MetricEquation.getValue(flavor, "UE", this);
    }

    @Override
    public double getCoeficienteDeMarcha() {
        return MetricEquation.getValue(flavor, "CM", this);
    }

    @Override
    public double getRendimiento() {
        return MetricEquation.getValue(flavor, "R", this);
    }

    @Override
    public double getUtilizacionOperativa() {
        return MetricEquation.getValue(flavor, "UO", this);
    }

    @Override
    public double getFactorUtilizacion() {
        return MetricEquation.getValue(flavor, "FU", this);
    }

    @Override
    public double getUtilizacionCentinelaMuelle() {
        // Uses the same guard as getAvailabilityMc: performance time over available time, with
        // available time as the denominator.
        double undefined = Configuration.getInstance().isPerformanceKpiOneIfUndefined() ? 1 : 0;
        double num = getPerformanceTime();
        double den = getAvailTime();
        return den > 0.00027 ? num / den : undefined;
    }

    @Override
    public double getCount(FailureType fe) {
        // The configured counter selects macro-events, events or micro-events; any other value,
        // including null, falls back to macro-event counts.
        ConfigurationMetricOperation cmo = this.cm.getConfigurationMetricOperation();
        if (cmo.getCounter() == MetricCounter.MACROEVENT) {
            return getMacroEventCount(fe);
        } else if (cmo.getCounter() == MetricCounter.EVENT) {
            return getEventCount(fe);
        } else if (cmo.getCounter() == MetricCounter.MICROEVENT) {
            return getMicroEventCount(fe);
        }
        return getMacroEventCount(fe);
    }

    @Override
    public double getCountMc() {
        // Makes the same selection as getCount, over the Mc totals.
        ConfigurationMetricOperation cmo = this.cm.getConfigurationMetricOperation();
        if (cmo.getCounter() == MetricCounter.MACROEVENT) {
            return getMacroEventCountMc();
        } else if (cmo.getCounter() == MetricCounter.EVENT) {
            return getEventCountMc();
        } else if (cmo.getCounter() == MetricCounter.MICROEVENT) {
            return getMicroEventCountMc();
        }
        return getMacroEventCountMc();
    }

}
