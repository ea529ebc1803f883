/*
 * Cuts the user interval into moving-average windows. Each window is as wide as the moving-average
 * span and ends at the interval's start plus a whole number of steps. Windows are added while
 * their end does not pass the interval's end, and they overlap whenever the step is shorter than
 * the span.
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

public class IntervalCutterMovingAverage implements IIntervalCutter {

    private IInterval fullInterval;
    private TimeMetricData timeMetricData;
    private TimeMetricData movingAverageData;

    public IntervalCutterMovingAverage( IInterval fullUserInterval, TimeMetricData timeMetricData, TimeMetricData movingAverageData ) {
        this.fullInterval = fullUserInterval;
        this.timeMetricData = timeMetricData;
        this.movingAverageData = movingAverageData;
    }

    @Override
    public IInterval getFullInterval() {
        return fullInterval;
    }

    @Override
    public List<IInterval> getIntervalList() {
        List<IInterval> listIntervals = new ArrayList<>();

        Calendar calendarFrom = Calendar.getInstance();
        calendarFrom.setTime( fullInterval.getFromAsDate() );
        // The first window is [from minus the span, from], so data before the user interval feeds
        // the first average.
        calendarFrom.add( movingAverageData.getCalendarType(), -movingAverageData.getMetricByPeriods() );
        Date markFrom = calendarFrom.getTime();

        Calendar calendarTo = Calendar.getInstance();
        calendarTo.setTime( fullInterval.getFromAsDate() );
        Date markTo = calendarTo.getTime();

        boolean flag = true;
        int count = 0;

        while( flag ) {
            // Both calendars are reset to the fixed marks and moved by count × step, not shifted
            // once per loop, so month-end clamping does not accumulate: Jan 31 plus two months is
            // Mar 31, but two one-month shifts give Mar 28.
            calendarFrom.setTime( markFrom );
            calendarTo.setTime( markTo );

            calendarFrom.add( timeMetricData.getCalendarType(), (count * timeMetricData.getMetricByPeriods()) );
            calendarTo.add( timeMetricData.getCalendarType(), (count * timeMetricData.getMetricByPeriods()) );

            Date begin = calendarFrom.getTime();
            Date end = calendarTo.getTime();

            if( !RmesDateManager.isValid( begin.getTime() ) || !RmesDateManager.isValid( end.getTime() ) )
                throw new IntervalRuntimeException( "Intervalo fuera de rango", begin, end );

            // Example: from Jan 10 to Jan 12, with a 3-day span and a 1-day step, gives [Jan 7,
            // Jan 10], [Jan 8, Jan 11] and [Jan 9, Jan 12]; the next end, Jan 13, stops the loop.
            if( end.before( fullInterval.getToAsDate() ) || end.equals( fullInterval.getToAsDate() ) ) {
                listIntervals.add( IntervalFactory.create( begin, end ) );
                count++;
            } else
                flag = false;
        }

        return listIntervals;
    }

    @Override
    public boolean isPeriodic() {
        return false;
    }

}
