package cl.cgs.rmes.utilities;

import cl.cgs.rmes.properties.Configuration;
import cl.cgs.rmes.properties.values.WorkdayTime;

import java.util.Calendar;
import java.util.Date;

/**
 * Dia de trabajo: empieza a la hora de inicio configurada (WorkdayTime) y dura 24 horas, asi que
 * termina a esa misma hora. Los ajustes dejan la fecha en su dia, a esa hora.
 */
public class WorkingDayUtilities {

    private WorkingDayUtilities() {
    }

    private static WorkdayTime getWorkdayTime() {
        return Configuration.getInstance().getConfigurationGeneral().getWorkdayTime();
    }

    public static Date adjustStartDate(Date date) {
        return adjustStartDate(date, getWorkdayTime());
    }

    /**
     * El inicio del dia de trabajo de la fecha.
     */
    public static Date adjustStartDate(Date date, WorkdayTime wt) {
        return setTime(date, wt);
    }

    public static Date adjustFinalDate(Date date) {
        return adjustFinalDate(date, getWorkdayTime());
    }

    /**
     * El fin del dia de trabajo en la fecha (la hora de inicio de ese dia).
     */
    public static Date adjustFinalDate(Date date, WorkdayTime wt) {
        // Gives the same instant as adjustStartDate for the same date, since a working day ends at
        // the next day's start time.
        return setTime(date, wt);
    }

    /**
     * Only the time of day changes; the calendar day in the default time zone stays. Example:
     * 14:37 with a start of 08:00 becomes 08:00 that same day, which is earlier. Null gives null.
     */
    private static Date setTime(Date date, WorkdayTime wt) {
        if (date == null) {
            return null;
        }
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        c.set(Calendar.HOUR_OF_DAY, wt.getHour());
        c.set(Calendar.MINUTE, wt.getMin());
        c.set(Calendar.SECOND, wt.getSec());
        c.set(Calendar.MILLISECOND, 0);
        return c.getTime();
    }

    public static int getStartWorkingDayHour() {
        return getWorkdayTime().getHour();
    }

    public static int getStartWorkingDayMinute() {
        return getWorkdayTime().getMin();
    }

    public static int getStartWorkingDaySecond() {
        return getWorkdayTime().getSec();
    }

    /**
     * These return the start values, since the working day ends at its start time.
     */
    public static int getFinalWorkingDayHour() {
        return getWorkdayTime().getHour();
    }

    public static int getFinalWorkingDayMinute() {
        return getWorkdayTime().getMin();
    }

    public static int getFinalWorkingDaySecond() {
        return getWorkdayTime().getSec();
    }
}
