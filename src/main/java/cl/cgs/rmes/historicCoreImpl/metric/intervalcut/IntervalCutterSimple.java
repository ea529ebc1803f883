/*
 * Wraps a full interval and an interval list supplied by the caller and returns both unchanged; it
 * is never periodic and reports one metric per period.
 */
package cl.cgs.rmes.historicCoreImpl.metric.intervalcut;

import cl.cgs.rmes.historicCore.interfacesRf.IInterval;

import java.util.List;

/**
 * Interval cutter backed by a given list of intervals.
 */
public class IntervalCutterSimple implements IIntervalCutter
{
    private IInterval fullInterval;
    private List<IInterval> intervals;

    public IntervalCutterSimple(IInterval fullInterval, List<IInterval> intervals)
    {
        this.fullInterval = fullInterval;
        this.intervals = intervals;
    }

    @Override
    public List<IInterval> getIntervalList()
    {
        // Returns the same list reference given to the constructor; nothing here derives
        // fullInterval from it, so the two can disagree.
        return intervals;
    }

    @Override
    public IInterval getFullInterval()
    {
        return fullInterval;
    }

    @Override
    public boolean isPeriodic()
    {
        return false;
    }

    @Override
    public int getMetricsByPeriod()
    {
        return 1;
    }
}
