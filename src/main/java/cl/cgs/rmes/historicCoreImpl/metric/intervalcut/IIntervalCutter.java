/*
 * Contract for objects that split a time span into the sub-intervals that metrics are computed
 * over, exposing the whole span, a periodic flag and a metrics-by-period count.
 */
package cl.cgs.rmes.historicCoreImpl.metric.intervalcut;

import cl.cgs.rmes.historicCore.interfacesRf.IInterval;

import java.util.List;

/**
 * Interface to create intervals.
 */
public interface IIntervalCutter
{
    List<IInterval> getIntervalList();

    IInterval getFullInterval();

    boolean isPeriodic();

    int getMetricsByPeriod();
}
