/*
 * Time unit of a failure mode's recurrence. Each constant carries a fixed index, a localized
 * display name used by toString, and the matching java.util.Calendar field.
 */
package cl.cgs.pos.core.main;

import cl.cgs.rmes.resources.Utilities;

import java.util.Calendar;

/**
 * Unidad de medida de recurrencia y otros valores del modo de falla.
 * 
 */
public enum POSFailureModeMetricType {

    /**
     * Indexes run 0 to 3 in declaration order, and the display names are looked up once when the
     * enum is loaded.
     */
    YEAR(0, Utilities.getString("Anho"), Calendar.YEAR),
    MONTH(1, Utilities.getString("Mes"), Calendar.MONTH),
    WEEK(2, Utilities.getString("Semana"), Calendar.WEEK_OF_YEAR),
    DAY(3, Utilities.getString("Dia"), Calendar.DAY_OF_YEAR);
    private int index;
    private String name;
    private int calendarField;

    private POSFailureModeMetricType(int index, String name, int calendarField) {
        this.index = index;
        this.name = name;
        this.calendarField = calendarField;
    }

    public int getIndex() {
        return index;
    }

    public String getName() {
        return name;
    }

    public int getCalendarField() {
        return calendarField;
    }

    @Override
    public String toString() {
        return name;
    }
}
