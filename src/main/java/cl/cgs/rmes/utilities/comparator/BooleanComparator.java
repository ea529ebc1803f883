/*
 * Shares one instance, created on the first getInstance call.
 */
package cl.cgs.rmes.utilities.comparator;

import java.util.Comparator;

/**
 * Orders table cells holding booleans: false before true; empty cells go first.
 */
public class BooleanComparator implements Comparator<Object> {

    private static BooleanComparator instance = null;

    public static BooleanComparator getInstance() {
        instance = (instance == null ? new BooleanComparator() : instance);
        return instance;
    }

    @Override
    public int compare(Object o1, Object o2) {
        if (o1 == null || o2 == null) {
            // Null sorts before any value, and two nulls compare as equal.
            return o1 == null ? (o2 == null ? 0 : -1) : 1;
        }
        // Cells are compared by their text: only a string equal to "true", ignoring case, reads as
        // true, so any other text sorts as false.
        return Boolean.compare(Boolean.parseBoolean(o1.toString()), Boolean.parseBoolean(o2.toString()));
    }
}
