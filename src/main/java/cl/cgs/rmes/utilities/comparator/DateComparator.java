/*
 * Compares table cells as java.util.Date values, using one shared instance created on the first
 * getInstance call.
 */
package cl.cgs.rmes.utilities.comparator;

import java.util.Comparator;
import java.util.Date;

/**
 * Orders table cells holding dates, oldest first; empty cells go first.
 */
public class DateComparator implements Comparator<Object> {

    private static DateComparator instance = null;

    public static DateComparator getInstance() {
        instance = (instance == null ? new DateComparator() : instance);
        return instance;
    }

    @Override
    public int compare(Object o1, Object o2) {
        if (!(o1 instanceof Date) || !(o2 instanceof Date)) {
            // Any value that is not a Date, including null, sorts before every Date, and two such
            // values compare as equal whatever they hold.
            return (o1 instanceof Date) ? 1 : ((o2 instanceof Date) ? -1 : 0);
        }
        return ((Date) o1).compareTo((Date) o2);
    }
}
