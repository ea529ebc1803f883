/*
 * Exposes a piece of equipment's accumulated times, failure-type counts, ranged counters and
 * derived indicators under one type, combining event processing, persistence and IMetricSupport.
 * Values come per failure type or as MC aggregates. It also offers mean-time, availability and
 * usage figures, merging of another support through accumulate, and access to the underlying
 * accumulator and macro event.
 */
package cl.cgs.rmes.historicCore.metricRf;

import cl.cgs.rmes.historicCore.interfacesRf.FailureType;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;

import java.util.Map;

/**
 * <p>Empaqueta metricas de equipos, estas metricas son acumuladores que se
 * utilizan para el calculo de los indicadores, contadores de mttr, mtbf,
 * mantenibilidad y disponibilidad</p>
 */
public interface MetricSupport extends MacroEventProcessor, MetricPersistent, IMetricSupport {

    public void addInterval(IInterval interval);

    /**
     * Returns a value looked up by KPI name string.
     */
    public double get(String kpi);

    public double getCalendarTime();

    public double getEfectiveCalendarTime();

    public double getPossibleTime();

    public double getAvailTimeMecanica();

    public double getAvailTimeFisica();

    public double getAvailTime();

    public double getOperativeTime();

    public double getUsageTime();

    public double getPerformanceTime();

    /**
     * Per-failure-type figures have matching MC aggregate getters alongside them.
     */
    public double getEqTime(FailureType ft);

    public double getEqTimeMc();

    public double getMacroEventCount(FailureType ft);

    public double getMacroEventCountMc();

    public double getEventCount(FailureType ft);

    public double getEventCountMc();

    public double getMicroEventCount(FailureType ft);

    public double getMicroEventCountMc();

    public FailureEventRanged getRange(FailureType ft);

    public FailureEventRanged getRangeMc();

    public void calculate();

    public void updateMeanTimes(Map<String, Integer> minPerStep);

    public void accumulate(MetricSupport ms);

    /**
     * The mean-time getters take a MeanTimesCategory to select which figure is returned.
     */
    public double getMtb(MeanTimesCategory category);

    public double getMtt(MeanTimesCategory category);

    public double getMttTime(MeanTimesCategory category);

    public double getMttCount(MeanTimesCategory category);

    @Deprecated
    public double getTime(MeanTimesCategory category);

    @Deprecated
    public double getCount(MeanTimesCategory category);

    public double getAvailability();

    public double getAvailabilityMecanica();

    public double getAvailabilityFisica();

    public double getUsage();

    public double getEffectiveUsage();

    public double getCoeficienteDeMarcha();

    public double getRendimiento();

    public double getUtilizacionOperativa();

    public double getFactorUtilizacion();

    public double getUtilizacionCentinelaMuelle();
    
    /**
     * 
     * @param ft FailureType enum
     * @return el count de evento conforme el valor de FailureType
     */
    public double getCount(FailureType ft);
    
    public double getCountMc();

    /**
     * Gives access to the accumulator and macro event behind these metrics.
     */
    public MacroEventAccumulator getMacroEventAccumulator();
    public MacroEvent getMacroEvent();
}
