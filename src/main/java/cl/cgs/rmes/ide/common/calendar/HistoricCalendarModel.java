package cl.cgs.rmes.ide.common.calendar;

import cl.cgs.rmes.properties.values.WorkdayTime;
import cl.cgs.rmes.utilities.WorkingDayUtilities;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Divide un rango de fechas en periodos consecutivos de metricsPerPeriod unidades (dias, semanas,
 * meses o anhos). The start is first moved to the start of the workday; each period is named
 * "dd/MM/yy-dd/MM/yy" and starts where the previous one ended.
 */
public class HistoricCalendarModel {

    private final WorkdayTime wt;
    private Date from;
    private Date to;
    /**
     * A count of zero or less makes create return an empty list.
     */
    private int metricsPerPeriod = 1;
    private HistoricMetricType metricType = HistoricMetricType.MONTH;

    public HistoricCalendarModel(WorkdayTime wt) {
        this.wt = wt;
    }

    public void setFrom(Date from) {
        this.from = from;
    }

    public void setTo(Date to) {
        this.to = to;
    }

    public void setMetricsPerPeriod(int metricsPerPeriod) {
        this.metricsPerPeriod = metricsPerPeriod;
    }

    public void setMetricType(HistoricMetricType metricType) {
        this.metricType = metricType;
    }

    /** Only whole periods: a last period that would end after "to" is left out. */
    public List<HistoricPeriodData> createPeriods() {
        return create(false, false);
    }

    /** Whole periods plus a last one cut at "to". */
    public List<HistoricPeriodData> createPeriodsWithLastInterval() {
        return create(true, false);
    }

    /**
     * Whole periods plus a last one cut at "to"; with alignToWeek the first period ends at the
     * start of the following week (Monday), so the next ones are calendar weeks.
     */
    public List<HistoricPeriodData> createPeriodsWithLastInterval(boolean alignToWeek) {
        return create(true, alignToWeek);
    }

    private List<HistoricPeriodData> create(boolean withLast, boolean alignToWeek) {
        List<HistoricPeriodData> periods = new ArrayList<HistoricPeriodData>();
        // Missing ends or a non-positive count give an empty list instead of an error. The caller
        // decides whether that is a failure.
        if (from == null || to == null || metricsPerPeriod <= 0) {
            return periods;
        }
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yy");
        // Only the start is aligned to the workday. "to" is used as given, and a null wt leaves
        // from unchanged.
        Date start = wt != null ? WorkingDayUtilities.adjustStartDate(from, wt) : from;
        boolean first = true;
        // A start equal to or after "to" ends the loop at once, so from on or after "to" gives no
        // periods.
        while (start.before(to)) {
            Date end = metricType.getEndDate(start, metricsPerPeriod);
            if (first && alignToWeek) {
                // nextMonday always moves at least one day ahead. A Wednesday start ends five days
                // later on Monday, and a Monday start ends seven days later on the next Monday.
                // The time of day of start is kept.
                end = nextMonday(start);
            }
            first = false;
            // An end exactly at "to" counts as a whole period and is kept. Only an end after "to"
            // is cut or dropped.
            if (end.after(to)) {
                if (withLast) {
                    periods.add(new HistoricPeriodData(start, to, sdf.format(start) + "-" + sdf.format(to)));
                }
                break;
            }
            periods.add(new HistoricPeriodData(start, end, sdf.format(start) + "-" + sdf.format(end)));
            // Each period starts at the previous end, so neighbouring periods share their boundary
            // instant.
            start = end;
        }
        return periods;
    }

    /**
     * Uses the default time zone and locale calendar. The time of day is unchanged.
     */
    private static Date nextMonday(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        do {
            c.add(Calendar.DAY_OF_YEAR, 1);
        } while (c.get(Calendar.DAY_OF_WEEK) != Calendar.MONDAY);
        return c.getTime();
    }
}
