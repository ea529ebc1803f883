/*
 * Cuts a full interval into consecutive sub-intervals, each advancing by metricsByPeriod units of
 * the calendar field taken from a TimeMetric. getIntervalList drops any trailing piece that would
 * run past the end. cutIntervalAddTail steps one unit at a time and closes with a remainder piece
 * that ends exactly at the interval's end. Both return null when the TimeMetric is NONE.
 */
package cl.cgs.rmes.historicCoreImpl.metric.intervalcut;

import cl.cgs.rmes.historicCore.IntervalFactory;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCoreImpl.metric.TimeMetric;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class IntervalCutterDefault implements IIntervalCutter
{
    protected final TimeMetric timeMetric;
    protected final IInterval fullInterval;
    protected final int metricsByPeriod;

    /**
     * Calendar field read once from the TimeMetric at construction and used as the step unit by
     * both cutting methods.
     */
    protected final int calendarField;

    /**
     * Atomic interval. Will apply a calendar field based on the TimeMetric
     */
    public IntervalCutterDefault(IInterval fullInterval, TimeMetric timeMetric, int metricsByPeriod)
    {
        this.fullInterval = fullInterval;
        this.timeMetric = timeMetric;
        this.metricsByPeriod = metricsByPeriod;
        calendarField = this.timeMetric.getCalendarField();
    }

    @Override
    public IInterval getFullInterval()
    {
        return fullInterval;
    }

    public TimeMetric getTimeMetric()
    {
        return timeMetric;
    }

    @Override
    public List<IInterval> getIntervalList()
    {
        if (timeMetric != TimeMetric.NONE) {
            List<IInterval> listIntervals = new ArrayList<IInterval>();
            Calendar calendar = Calendar.getInstance();
            Date from = fullInterval.getFromAsDate();
            calendar.setTime(from);
            int initDay = calendar.get(Calendar.DAY_OF_MONTH);
            // A start on the last day of its month is pinned to day 31, so monthly steps keep
            // landing on month ends; for example, a cut starting 30 April next goes to 31 May
            // rather than 30 May.
            if (checkLastDayOfMonth(initDay, calendar)) {
                initDay = 31;
            }
            boolean go = true;
            while (go) {
                calendar.add(calendarField, metricsByPeriod);
                // For monthly steps the day is reset from initDay after each add, because
                // Calendar.add clamps to shorter months and that clamping would otherwise carry
                // over; for example, from 31 January the cuts end 28 or 29 February, then 31
                // March.
                if (timeMetric == TimeMetric.MONTH) {
                    int last = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
                    int day = Math.min(last, initDay);
                    calendar.set(Calendar.DAY_OF_MONTH, day);
                }
                Date to = calendar.getTime();
                // The end is inclusive: a cut ending exactly at the interval's end is kept, and
                // the first cut past it stops the loop without adding a partial piece, so a span
                // shorter than one step gives an empty list.
                if (to.before(fullInterval.getToAsDate()) || to.equals(fullInterval.getToAsDate())) {
                    listIntervals.add(IntervalFactory.create(from, to));
                    // Each cut starts where the previous one ended, so the pieces are contiguous.
                    from = to;
                }
                else {
                    go = false;
                }
            }
            return listIntervals;
        }
        return null;
    }

    protected boolean checkLastDayOfMonth(int initDay, Calendar calendar)
    {
        return initDay == calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /**
     * Unlike getIntervalList, this takes its interval as an argument, always steps by one unit
     * whatever metricsByPeriod is, and applies no month-end adjustment.
     */
    public List<IInterval> cutIntervalAddTail(IInterval fullInterval)
    {
        if (timeMetric != TimeMetric.NONE) {
            List<IInterval> intvList = new ArrayList<IInterval>();
            Calendar calendar = Calendar.getInstance();
            Date from = fullInterval.getFromAsDate();
            calendar.setTime(from);
            boolean go = true;
            while (go) {
                calendar.add(calendarField, 1);
                Date to = calendar.getTime();
                if (to.before(fullInterval.getToAsDate()) || to.equals(fullInterval.getToAsDate())) {
                    intvList.add(IntervalFactory.create(from, to));
                    from = to;
                }
                else {
                    // The first step past the end closes the list with a remainder piece ending at
                    // the interval's end; when the last full step ended exactly there, this piece
                    // has equal from and to.
                    intvList.add(IntervalFactory.create(from, fullInterval.getToAsDate()));
                    go = false;
                }
            }
            return intvList;
        }
        return null;
    }

    public boolean isPeriodic()
    {
        return false;
    }

    @Override
    public int getMetricsByPeriod()
    {
        return metricsByPeriod;
    }
}
