package cl.cgs.rae;

import cl.cgs.rmes.ide.common.calendar.HistoricMetricType;
import cl.cgs.rmes.ide.common.calendar.HistoricPeriodData;
import cl.cgs.rmes.properties.values.WorkdayTime;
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

    /** Splits the range between from and to into consecutive periods of the given metric type,
     *  starting at the beginning of the period that contains the adjusted start date. The last
     *  period is cut at to.
     * @param from start of the range
     * @param to end of the range
     * @param metricType length of each period
     * @param wt workday time used to adjust the start date
     * @return the list of periods
     */
    public static List<HistoricPeriodData> createPeriodsWithLastInterval(Date from, Date to, HistoricMetricType metricType, WorkdayTime wt) {
        boolean isFirstTime = true;
        // The start date is first moved by the workday time, so periods are cut from that adjusted
        // instant and not from the raw from.
        from = WorkingDayUtilities.adjustStartDate(from, wt);
        SimpleDateFormat simpleFormat = new SimpleDateFormat("dd/MM/yy");
        List<HistoricPeriodData> periodList = new ArrayList<>();

        Date nextDate;
        Date endDate;
        nextDate = from;
        // Aligns the first period to the start of its year or month, or to the Monday of its week,
        // so the first period can begin before from.
        nextDate = reajustDate(nextDate, false, metricType);

        // If the aligned start is not before to, the loop never runs and the list comes back
        // empty.
        while (nextDate.before(to)) {
            endDate = metricType.getEndDate(nextDate, 1);

            // The last period is clipped to to, and the loop stops after adding it, so no period
            // ever ends after to.
            if (endDate.after(to)) {
                endDate = to;
                String name = simpleFormat.format(nextDate) + "-" + simpleFormat.format(endDate);
                periodList.add(new HistoricPeriodData(nextDate, endDate, name));
                break;

            }

            // Only the first full week takes this branch: its start is moved by the month-aware
            // rule in reajustDate and its end is set one week after that new start, clipped to to.
            if (isFirstTime && metricType.equals(HistoricMetricType.WEEK)) {
                nextDate = reajustDate(nextDate, isFirstTime, metricType);    //monday that starts the first week
                Calendar calendarAux = Calendar.getInstance(); // locale-specific
                calendarAux.setTime(nextDate);
                calendarAux.add(Calendar.WEEK_OF_YEAR, 1);
                endDate = calendarAux.getTime();
                if (endDate.after(to)) {
                    endDate = to;
                }
                isFirstTime = false;
            } 
            String name = simpleFormat.format(nextDate) + "-" + simpleFormat.format(endDate);
            periodList.add(new HistoricPeriodData(nextDate, endDate, name));
            // Each period starts where the previous one ended, so periods are contiguous and share
            // their boundary instants.
            nextDate = endDate;
        }

        return periodList;

    }

    /**
     * Returns the start of the period that holds date; metric types other than YEAR, MONTH and
     * WEEK return date unchanged.
     */
    private static Date reajustDate(Date date, boolean isLastPeriod, HistoricMetricType metricType) {
        Calendar calendar = Calendar.getInstance();

        if (metricType.equals(HistoricMetricType.YEAR)) {

            calendar.setTime(date);
            calendar.set(Calendar.DAY_OF_YEAR, 1);  //first day of the year 01/01/YYYY
            return calendar.getTime();

        } else if (metricType.equals(HistoricMetricType.MONTH)) {

            calendar.setTime(date);
            calendar.set(Calendar.DATE, 1);    //first day of month

            return calendar.getTime();

        } else {
            if (metricType.equals(HistoricMetricType.WEEK)) {

                // Uses the default calendar's first day of week, so the Monday chosen can fall
                // after date where the week starts on Sunday.
                if (!isLastPeriod) {    //monday of the current week
                    calendar.setTime(date);

                    calendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
                } else { //next monday if 5 day of that week is in the next month

                    calendar.setTime(date);

                    int dayOfMonth = calendar.get(calendar.DAY_OF_MONTH);

                    //first day of this month, or of the next one late in the month
                    Calendar firstDay = Calendar.getInstance();
                    firstDay.setTime(date);
                    firstDay.setFirstDayOfWeek(Calendar.MONDAY);

                    // Past day 20 the reference is the first day of the next month, otherwise the
                    // first day of this month; for 25/05 the reference is 01/06.
                    if (dayOfMonth > 20) {
                        int day = firstDay.getActualMaximum(firstDay.DAY_OF_MONTH);
                        firstDay.set(firstDay.DATE, day);
                        firstDay.add(firstDay.DAY_OF_YEAR, 1);
                    } else {
                        int day = firstDay.getActualMinimum(firstDay.DAY_OF_MONTH);
                        firstDay.set(firstDay.DATE, day);
                    }
                    int dayOfLastWeek = firstDay.get(firstDay.DAY_OF_WEEK);

                    // When the reference day is a Sunday, the result is the first Monday of the
                    // reference month.
                    if (dayOfLastWeek == Calendar.SUNDAY) {
                        //first monday of the month
                        calendar.setTime(firstDay.getTime());
                        calendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
                        calendar.set(Calendar.DAY_OF_WEEK_IN_MONTH, 1);
                        return calendar.getTime();
                    }

                    // Values 6, 7 and 1 are Calendar.FRIDAY, SATURDAY and SUNDAY; SUNDAY has
                    // already returned above, so only 6 and 7 can match here.
                    boolean isFriSatSun = (dayOfLastWeek == 6 || dayOfLastWeek == 7 || dayOfLastWeek == 1);

                    if (isFriSatSun) {
                        // Moves one week forward from date itself; the day of week is kept, so the
                        // result is a Monday only if date already was one.
                        calendar.add(calendar.WEEK_OF_YEAR, 1); //next monday
                    } else {
                        // Value 2 is Calendar.MONDAY.
                        calendar.set(calendar.DAY_OF_WEEK, 2); //this monday
                    }
                }

                return calendar.getTime();

            }

        }
        return date;

    }

    /**
     * Runs monthly periods for the first half of 2015, keeps the last three, then splits the last
     * of them into weeks and prints the names; list.get fails if fewer than three periods come
     * back.
     */
    public static void main(String args[]) {

        try {

            Date from = RmesTestUtils.createDate("01/01/2015 00:00:00");

            Date to = RmesTestUtils.createDate("01/06/2015 00:00:00");

            List<HistoricPeriodData> list = RaeUtils.createPeriodsWithLastInterval(from, to, HistoricMetricType.MONTH, WorkdayTime.create(8, 0, 0));

            List<HistoricPeriodData> periodList = new ArrayList<>();
            periodList.add(list.get(list.size() - 3));
            periodList.add(list.get(list.size() - 2));
            periodList.add(list.get(list.size() - 1));
            HistoricPeriodData lastPeriod = new HistoricPeriodData(periodList.get(periodList.size() - 1).getFrom(), periodList.get(periodList.size() - 1).getTo(), periodList.get(periodList.size() - 1).getName());

            List<HistoricPeriodData> sublist = RaeUtils.createPeriodsWithLastInterval(lastPeriod.getFrom(), lastPeriod.getTo(), HistoricMetricType.WEEK, WorkdayTime.create(8, 0, 0));

            for (int i = 0; i < periodList.size(); i++) {
                System.out.println(periodList.get(i).getName());

            }
            System.out.println("// subperiods");
            for (int i = 0; i < sublist.size(); i++) {
                System.out.println(sublist.get(i).getName());
            }

        } catch (ParseException ex) {
            Logger.getLogger(RaeUtils.class.getName()).log(Level.SEVERE, null, ex);
        }

    }

}
