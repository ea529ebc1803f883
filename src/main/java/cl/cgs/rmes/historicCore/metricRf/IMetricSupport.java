/*
 * Lowest-level metric support. It collects intervals and exposes calendar, available, usage and
 * operative times; equivalent times and counts per failure type at macroevent, event and
 * microevent grain, each with an MC variant; mean-time figures per category; and derived ratios
 * such as availability and usage. It also processes events and persists through its parent
 * interfaces.
 */
package cl.cgs.rmes.historicCore.metricRf;

import cl.cgs.rmes.historicCore.interfacesRf.FailureType;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.main.core.Flavor;
import cl.cgs.rmes.properties.ConfigurationMetric;

/**
 * MetricSupport de más bajo nivel
 * 
 */
public interface IMetricSupport extends IEventProcessor, MetricPersistent {

    public ConfigurationMetric getConfigurationMetric();

    /**
     * Adds one interval of data to the support.
     */
    public void addInterval(IInterval interval);

    public double get(String id);

    public double getCalendarTime();

    public double getEfectiveCalendarTime();

    public double getPossibleTime();

    public double getAvailTimeMecanica();

    public double getAvailTimeFisica();

    public double getAvailTime();

    public double getAvailTimeMc();

    public double getOperativeTime();

    public double getUsageTime();

    public double getPerformanceTime();

    /**
     * Equivalent time accumulated for a single failure type; mean-time calculators add these for
     * each optional type.
     */
    public double getEqTime(FailureType type);

    public double getEqTimeMc();

    public double getMacroEventCount(FailureType type);

    public double getMacroEventCountMc();

    public double getEventCount(FailureType type);

    public double getEventCountMc();

    public double getMicroEventCount(FailureType type);

    public double getMicroEventCountMc();

    public FailureEventRanged getRange(FailureType type);

    public FailureEventRanged getRangeMc();

    /**
     * Computes the support's derived values from the data it holds.
     */
    public void calculate();

    /**
     * Merges the data of another support into this one.
     */
    public void accumulate(IMetricSupport source);

    /**
     * Mean time between failures for a category; the default implementation delegates to a
     * per-category calculator.
     */
    public double getMtb(MeanTimesCategory category);

    public double getMtt(MeanTimesCategory category);

    public double getTime(MeanTimesCategory category);

    public double getCount(MeanTimesCategory category);

    /**
     * Source of the per-type times, counts and ranges that mean-time calculators read.
     */
    public MacroEventAccumulator getMacroEventAccumulator();

    public void setFlavor(Flavor f);

    /**
     * Disponibilidad
     *
     * @return
     */
    public double getAvailability();

    /**
     * Disponibilidad MC
     *
     * @return
     */
    public double getAvailabilityMc();

    /**
     * Disponibilidad Mecánica
     *
     * @return
     */
    public double getAvailabilityMecanica();

    /**
     * Disponibilidad Física
     *
     * @return
     */
    public double getAvailabilityFisica();

    /**
     * Utilización
     *
     * @return
     */
    public double getUsage();

    /**
     * Utilización Efectiva
     *
     * @return
     */
    public double getEffectiveUsage();

    /**
     * Coeficiente de Marcha
     *
     * @return
     */
    public double getCoeficienteDeMarcha();

    /**
     * Rendimiento
     *
     * @return
     */
    public double getRendimiento();

    /**
     * Utilización Operativa
     *
     * @return
     */
    public double getUtilizacionOperativa();

    /**
     * Factor de Utilización
     *
     * @return
     */
    public double getFactorUtilizacion();

    /**
     * Utilización Centinela de Muelle
     *
     * @return
     */
    public double getUtilizacionCentinelaMuelle();

    /**
     * Count of occurrences for one failure type.
     */
    public double getCount(FailureType type);

    public double getCountMc();
}
