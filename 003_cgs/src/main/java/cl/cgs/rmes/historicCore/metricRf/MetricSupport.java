/*
 * Declares what a metric holder exposes: intervals go in through addInterval, and calculate and
 * accumulate (which takes another MetricSupport) act on the collected data. The getters return
 * basic times, times, counts and ranges per FailureType and for MC, values per MeanTimesCategory,
 * and ratio indicators. It also extends MacroEventProcessor and MetricPersistent, so
 * implementations carry those contracts too. The interface itself fixes no order of calls.
 */
package cl.cgs.rmes.historicCore.metricRf;

import cl.cgs.rmes.historicCore.interfacesRf.FailureType;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;

public interface MetricSupport extends MacroEventProcessor, MetricPersistent {
    void addInterval(IInterval iInterval);

    double get(String key);

    double getCalendarTime();

    double getEfectiveCalendarTime();

    double getPossibleTime();

    double getAvailTimeMecanica();

    double getAvailTimeFisica();

    double getAvailTime();

    double getOperativeTime();

    double getUsageTime();

    double getPerformanceTime();

    double getEqTime(FailureType ft);

    double getEqTimeMc();

    double getMacroEventCount(FailureType ft);

    double getMacroEventCountMc();

    double getEventCount(FailureType ft);

    double getEventCountMc();

    double getMicroEventCount(FailureType ft);

    double getMicroEventCountMc();

    FailureEventRanged getRange(FailureType ft);

    FailureEventRanged getRangeMc();

    void calculate();

    void accumulate(MetricSupport metricSupport);

    double getMtb(MeanTimesCategory mtc);

    double getMtt(MeanTimesCategory mtc);

    double getTime(MeanTimesCategory mtc);

    double getCount(MeanTimesCategory mtc);

    double getAvailability();

    double getAvailabilityMecanica();

    double getAvailabilityFisica();

    double getUsage();

    double getEffectiveUsage();

    double getCoeficienteDeMarcha();

    double getRendimiento();

    double getUtilizacionOperativa();

    double getFactorUtilizacion();

    double getUtilizacionCentinelaMuelle();

    double getCount(FailureType failureType);

    double getCountMc();

    MacroEventAccumulator getMacroEventAccumulator();

    MacroEvent getMacroEvent();
}
