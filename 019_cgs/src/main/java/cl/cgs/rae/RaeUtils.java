/*
 * Splits a date range into consecutive periods of a year, month or week, each labelled with its
 * start and end as dd/MM/yy. The public splitter passes the start through WorkingDayUtilities,
 * snaps it to the start of its unit with the private re-adjuster, then asks the metric type for
 * each period end. For weeks, the first period start is re-adjusted again by the weekday on which
 * the current or next month begins.
 */
package cl.cgs.rae;

import cl.cgs.rmes.ide.common.calendar.HistoricMetricType;
import cl.cgs.rmes.ide.common.calendar.HistoricPeriodData;
import cl.cgs.rmes.utilities.RmesTestUtils;
import cl.cgs.rmes.utilities.WorkingDayUtilities;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class RaeUtils {

    private RaeUtils() {
    }

    /**
     * Periods are contiguous, each starting at the previous end, and the last is cut at to; if the
     * adjusted start is not before to, the list is empty.
     */
    public static List<HistoricPeriodData> createPeriodsWithLastInterval(Date from, Date to,
            HistoricMetricType metricType) {
        boolean isFirstTime = true;
        from = WorkingDayUtilities.adjustStartDate(from);
        
        // A new formatter per call, so no instance is shared between calls.
        SimpleDateFormat simpleFormat = new SimpleDateFormat("dd/MM/yy");
        List<HistoricPeriodData> periodList = new ArrayList<HistoricPeriodData>();
        // Snaps to 1 January for YEAR, day 1 for MONTH or Monday of the same week for WEEK; time
        // of day is kept because only date fields are set.
        from = reajustDate(from, false, metricType);
        while (from.before(to)) {
            Date endDate = metricType.getEndDate(from, 1);
            // A period reaching past to is truncated to to and ends the loop, so the last period
            // may be shorter than a full unit.
            if (endDate.after(to)) {
                endDate = to;
                String name = simpleFormat.format(from) + "-" + simpleFormat.format(endDate);
                periodList.add(new HistoricPeriodData(from, endDate, name));
                break;
            } else if (isFirstTime && metricType.equals(HistoricMetricType.WEEK)) {
                // Only the first WEEK period that does not already pass to is re-aligned; its end
                // becomes one week after the new start, replacing the getEndDate result, and
                // clearing the flag stops this from happening again.
                from = reajustDate(from, isFirstTime, metricType);
                Calendar calendarAux = Calendar.getInstance();
                calendarAux.setTime(from);
                calendarAux.add(Calendar.WEEK_OF_YEAR, 1);
                endDate = calendarAux.getTime();
                isFirstTime = false;
            }
            String name = simpleFormat.format(from) + "-" + simpleFormat.format(endDate);
            periodList.add(new HistoricPeriodData(from, endDate, name));
            from = endDate;
        }
        return periodList;
    }

    /**
     * Other metrics return the same Date unchanged. The splitter passes isLastPeriod as true only
     * for its first week period.
     */
    private static Date reajustDate(Date date, boolean isLastPeriod, HistoricMetricType metricType) {
        Calendar calendar = Calendar.getInstance();
        if (metricType.equals(HistoricMetricType.YEAR)) {
            calendar.setTime(date);
            calendar.set(Calendar.DAY_OF_YEAR, 1);
            return calendar.getTime();
        } else if (metricType.equals(HistoricMetricType.MONTH)) {
            calendar.setTime(date);
            calendar.set(Calendar.DAY_OF_MONTH, 1);
            return calendar.getTime();
        } else if (metricType.equals(HistoricMetricType.WEEK)) {
            // The Monday chosen follows the default locale's first day of week, since this
            // calendar keeps its default.
            if (!isLastPeriod) {
                calendar.setTime(date);
                calendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
            } else { //Ultima semana
                calendar.setTime(date);
                int dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
                Calendar firstDay = Calendar.getInstance();
                firstDay.setTime(date);
                firstDay.setFirstDayOfWeek(Calendar.MONDAY);
                // Days 21 and later examine the first day of the next month, days 1 to 20 the
                // first day of the date's own month.
                if (dayOfMonth > 20) {//ultimo dia del mes
                    int day = firstDay.getActualMaximum(Calendar.DAY_OF_MONTH);
                    firstDay.set(Calendar.DAY_OF_MONTH, day);
                    // Last day plus one gives the next month's first day, rolling into January
                    // from December.
                    firstDay.add(Calendar.DAY_OF_YEAR, 1);
                } else {//primer dia del mes
                    int day = firstDay.getActualMinimum(Calendar.DAY_OF_MONTH);
                    firstDay.set(Calendar.DAY_OF_MONTH, day);
                }
                int dayOfWeek = firstDay.get(Calendar.DAY_OF_WEEK);
                if(dayOfWeek == Calendar.SUNDAY){//Si es domingo la semana se agrega completa
                    calendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
                    // With DAY_OF_WEEK this resolves to the first Monday of the date's own month,
                    // not of the month examined.
                    calendar.set(Calendar.DAY_OF_WEEK_IN_MONTH, 1);
                    return calendar.getTime();
                }
                // Example: 1 May 2015 is a Friday, so a date of 1 May 2015 moves one week to 8 May
                // 2015, weekday kept; 29 May 2015 examines 1 June 2015, a Monday, and resets to 25
                // May 2015.
                boolean isFriSatSun = (dayOfWeek == Calendar.FRIDAY || dayOfWeek == Calendar.SATURDAY || dayOfWeek == Calendar.SUNDAY);
                if (isFriSatSun) {//saltamos esta semana
                    calendar.add(Calendar.WEEK_OF_YEAR, 1);
                } else {//reseteamos a lunes
                    calendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
                }
            }
            return calendar.getTime();
        }
        return date;
    }

    /**
     * Splits January to June 2015 by month, then splits the last month into weeks and prints both;
     * it needs at least three monthly periods.
     */
    public static void main(String[] args) {
        try {
            Date from = RmesTestUtils.createDate("01/01/2015 00:00:00");
            Date to = RmesTestUtils.createDate("01/06/2015 00:00:00");
            List<HistoricPeriodData> list = RaeUtils.createPeriodsWithLastInterval(from, to, HistoricMetricType.MONTH);
            List<HistoricPeriodData> periodList = new ArrayList<HistoricPeriodData>();
            periodList.add(list.get(list.size() - 3));
            periodList.add(list.get(list.size() - 2));
            periodList.add(list.get(list.size() - 1));
            HistoricPeriodData lastPeriod = new HistoricPeriodData(periodList.get(periodList.size() - 1).getFrom(), periodList.get(periodList.size() - 1).getTo(), periodList.get(periodList.size() - 1).getName());
            List<HistoricPeriodData> sublist = RaeUtils.createPeriodsWithLastInterval(lastPeriod.getFrom(), lastPeriod.getTo(), HistoricMetricType.WEEK);
            for (int i = 0; i < periodList.size(); i++) {
                System.out.println(periodList.get(i).getName());
            }
            System.out.println("// subperiods");
            for (int i = 0; i < sublist.size(); i++) {
                System.out.println(sublist.get(i).getName());
            }
        } catch (ParseException ex) {
            // A date string that fails to parse is logged at SEVERE before anything is printed.
            Logger.getLogger(RaeUtils.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

}
