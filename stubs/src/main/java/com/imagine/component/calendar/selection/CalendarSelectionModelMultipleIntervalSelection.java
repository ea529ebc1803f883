// Stand-in for the Imagine calendar component (not served by any registry): the days selected in a
// calendar component; several days, not necessarily adjacent, may be selected.
package com.imagine.component.calendar.selection;

import java.util.Calendar;
import java.util.Date;
import java.util.TreeSet;

public class CalendarSelectionModelMultipleIntervalSelection {

    private final TreeSet<Date> selected = new TreeSet<>();

    /** The selected days (each at midnight), earliest first. */
    public Date[] getSelectedDates() {
        return selected.toArray(new Date[0]);
    }

    public void setSelectedDates(Date[] dates) {
        selected.clear();
        if (dates != null) {
            for (Date d : dates) {
                if (d != null) {
                    selected.add(day(d));
                }
            }
        }
    }

    /** Adds the day, or removes it when already selected. */
    public void toggle(Date date) {
        Date d = day(date);
        if (!selected.remove(d)) {
            selected.add(d);
        }
    }

    public boolean isSelected(Date date) {
        return selected.contains(day(date));
    }

    static Date day(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTime();
    }
}
