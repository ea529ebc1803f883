/*
 * Stores an amount per unit in an EnumMap, where a unit that was never set counts as 0. add
 * applies each non-zero amount to its Calendar field, and duplicate gives a copy whose amounts can
 * change independently.
 */
package cl.cgs.rmes.ide.periods.intervalcreator.model;

import java.util.Calendar;
import java.util.Date;
import java.util.EnumMap;
import java.util.Map;

/**
 * A calendar length made of an amount per unit (e.g. 1 month and 2 days).
 */
public class TimeMessure {

    private final Map<TimeMessureType, Integer> amounts = new EnumMap<TimeMessureType, Integer>(TimeMessureType.class);

    public TimeMessure() {
    }

    public TimeMessure(TimeMessureType type, int amount) {
        set(type, amount);
    }

    public int get(TimeMessureType type) {
        Integer v = amounts.get(type);
        return v != null ? v : 0;
    }

    public void set(TimeMessureType type, int amount) {
        amounts.put(type, amount);
    }

    /**
     * A unit that was never set and a unit set to 0 both count as zero, so an empty measure is
     * zero.
     */
    public boolean isZero() {
        for (int v : amounts.values()) {
            if (v != 0) {
                return false;
            }
        }
        return true;
    }

    public TimeMessure duplicate() {
        TimeMessure copy = new TimeMessure();
        copy.amounts.putAll(amounts);
        return copy;
    }

    /**
     * The date this measure after (sign 1) or before (sign -1) the given one.
     */
    public Date add(Date date, int sign) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        for (TimeMessureType type : TimeMessureType.values()) {
            int v = get(type);
            // Units are added in enum order, largest first, using the default time zone. For
            // example, starting from 31 January with 1 month and 1 day, the month gives the last
            // day of February and the day then gives 1 March.
            if (v != 0) {
                c.add(type.getCalendarField(), sign * v);
            }
        }
        return c.getTime();
    }
}
