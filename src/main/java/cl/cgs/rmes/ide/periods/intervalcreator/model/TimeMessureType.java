/*
 * Lists the units in the order TimeMessure adds them and the edit table shows them. Each unit
 * carries a java.util.Calendar field and a translation key for its plural label.
 */
package cl.cgs.rmes.ide.periods.intervalcreator.model;

import cl.cgs.rmes.utilities.Keys;

import java.util.Calendar;

/**
 * Units of a time measure, largest first, each with the calendar field it adds to.
 */
public enum TimeMessureType {

    YEAR(Calendar.YEAR, "Anos"),
    MONTH(Calendar.MONTH, "Meses"),
    WEEK(Calendar.WEEK_OF_YEAR, "Semanas"),
    DAY(Calendar.DAY_OF_MONTH, "Dias"),
    HOUR(Calendar.HOUR_OF_DAY, "Horas"),
    MINUTE(Calendar.MINUTE, "Minutos");

    private final int calendarField;
    private final String pluralKey;

    private TimeMessureType(int calendarField, String pluralKey) {
        this.calendarField = calendarField;
        this.pluralKey = pluralKey;
    }

    public int getCalendarField() {
        return calendarField;
    }

    /**
     * The label is looked up again on each call and is not stored.
     */
    public String plural() {
        return Keys.get(pluralKey);
    }
}
