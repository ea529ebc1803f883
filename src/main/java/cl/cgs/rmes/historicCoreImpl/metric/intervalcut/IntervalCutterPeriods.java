/*
 * Supplies the intervals of a PeriodsManager group chosen by index; it is the only cutter among
 * these that reports itself as periodic. Each call to getIntervalList or getFullInterval queries
 * the manager again and wraps its checked PeriodsManagerException in a RuntimeException.
 */
package cl.cgs.rmes.historicCoreImpl.metric.intervalcut;

import cl.cgs.rmes.common.manager.PeriodsManager;
import cl.cgs.rmes.historicCore.IntervalFactory;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.ide.periods.models.PeriodsManagerException;

import java.util.List;

public class IntervalCutterPeriods implements IIntervalCutter
{
    private final PeriodsManager manager;
    private int selectedPeriodsGroupIndex;

    public IntervalCutterPeriods(PeriodsManager manager, int selectedPeriodsGroupIndex)
    {
        this.manager = manager;
        this.selectedPeriodsGroupIndex = selectedPeriodsGroupIndex;
    }

    /**
     * Replaces the group index used by later calls to getIntervalList and getFullInterval.
     */
    public void setGroupName(int selectedPeriodsGroupIndex)
    {
        this.selectedPeriodsGroupIndex = selectedPeriodsGroupIndex;
    }

    @Override
    public List<IInterval> getIntervalList()
    {
        try {
            return manager.getPeriods(selectedPeriodsGroupIndex);
        }
        catch (PeriodsManagerException ex) {
            throw new RuntimeException(ex);
        }
    }

    @Override
    public IInterval getFullInterval()
    {
        // spans from the start of the first period to the end of the last one
        List<IInterval> intervalList = getIntervalList();
        // An empty group makes get(0) throw IndexOutOfBoundsException; only the first and last
        // periods are read, so the span follows list order.
        int n = intervalList.size();
        IInterval first = intervalList.get(0);
        IInterval last = intervalList.get(n - 1);
        return IntervalFactory.create(first.getFromAsDate(), last.getToAsDate());
    }

    public boolean isPeriodic()
    {
        return true;
    }

    @Override
    public int getMetricsByPeriod()
    {
        return 1;
    }
}
