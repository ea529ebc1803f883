/*
 * Builds moving-average windows. Each window spans a fixed length taken from movingAverageData,
 * and its end advances by timeMetricData's step starting at the full interval's start. Windows
 * overlap when the window length exceeds the step, and the first window begins before the full
 * interval. Generation stops at the first window whose end passes the interval's end.
 */
package cl.cgs.rmes.historicCoreImpl.metric.intervalcut;

import cl.cgs.rmes.common.manager.RmesDateManager;
import cl.cgs.rmes.historicCore.IntervalFactory;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCoreImpl.metric.TimeMetricData;
import cl.cgs.rmes.utilities.IntervalRuntimeException;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class IntervalCutterMovingAverage implements IIntervalCutter
{
    private IInterval fullInterval;
    private TimeMetricData timeMetricData;
    private TimeMetricData movingAverageData;

    public IntervalCutterMovingAverage(IInterval fullUserInterval, TimeMetricData timeMetricData,
            TimeMetricData movingAverageData)
    {

        fullInterval = fullUserInterval;
        this.timeMetricData = timeMetricData;
        this.movingAverageData = movingAverageData;
    }

    @Override
    public IInterval getFullInterval()
    {
        return fullInterval;
    }

    @Override
    public List<IInterval> getIntervalList()
    {
        List<IInterval> listIntervals = new ArrayList<IInterval>();
        // start date
        Calendar calendarFrom = Calendar.getInstance();
        calendarFrom.setTime(fullInterval.getFromAsDate());
        // The first window starts movingAverageData's period count of its calendar unit before the
        // interval start; for example, with a 3-month average and an interval from 1 April, the
        // first window runs from 1 January to 1 April.
        calendarFrom.add(movingAverageData.getCalendarType(), -movingAverageData.getMetricByPeriods());
        Date markFrom = calendarFrom.getTime();

        // end date
        Calendar calendarTo = Calendar.getInstance();
        // The first window ends at the interval start itself, so it covers only time before the
        // requested interval.
        calendarTo.setTime(fullInterval.getFromAsDate());
        Date markTo = calendarTo.getTime();
        boolean flag = true;
        int count = 0;
        Date begin;
        Date end;
        while(flag)
        {

            // moving dates, from/to
            calendarFrom.setTime(markFrom);
            calendarTo.setTime(markTo);

            // Both ends are recomputed from the fixed marks as count times the step rather than
            // added step by step, so month-length clamping in one window does not carry into later
            // windows.
            calendarFrom.add(timeMetricData.getCalendarType(), count * timeMetricData.getMetricByPeriods());
            calendarTo.add(timeMetricData.getCalendarType(), count * timeMetricData.getMetricByPeriods());

            begin = calendarFrom.getTime();
            end = calendarTo.getTime();
            // A bound rejected by RmesDateManager.isValid aborts the whole cut with an
            // IntervalRuntimeException that carries both bounds.
            if (!RmesDateManager.isValid(begin.getTime()) || !RmesDateManager.isValid(end.getTime())) {
                throw new IntervalRuntimeException("Intervalo fuera de rango", begin, end);
            }

            // range from - to
            if ((end.before(fullInterval.getToAsDate())) || (end.equals(fullInterval.getToAsDate())))
            {
                listIntervals.add(IntervalFactory.create(begin, end));
                count++;
            }
            else {
                flag = false;
            }
        }
        return listIntervals;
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
