package cl.cgs.rmes.ide.common.calendar;

import cl.cgs.rmes.utilities.Keys;

import java.util.Calendar;
import java.util.Date;

/**
 * Unidad de tiempo de los periodos del calendario historico.
 */
public enum HistoricMetricType {

    /**
     * getEndDate adds to the calendar field of each constant; Calendar.add carries into larger
     * fields, so DAY plus 2 from 31 December gives 2 January.
     */
    DAY("Dia", Calendar.DAY_OF_YEAR),
    WEEK("Semana", Calendar.WEEK_OF_YEAR),
    MONTH("Mes", Calendar.MONTH),
    YEAR("Anho", Calendar.YEAR);

    private final String key;
    private final int calendarField;

    private HistoricMetricType(String key, int calendarField) {
        this.key = key;
        this.calendarField = calendarField;
    }

    /** The date moved by the given number of units (backwards when negative). */
    public Date getEndDate(Date date, int units) {
        // Uses the default time zone and locale.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(calendarField, units);
        return calendar.getTime();
    }

    /** Display name, translated. */
    public String getName() {
        return Keys.get(key);
    }

    @Override
    public String toString() {
        return getName();
    }
}
