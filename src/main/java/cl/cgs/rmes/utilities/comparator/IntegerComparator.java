/*
 * Converts each cell to a Long with toLong and compares the results, using one shared instance
 * created on the first getInstance call.
 */
package cl.cgs.rmes.utilities.comparator;

import java.util.Comparator;

/**
 * Orders table cells holding whole numbers (as numbers or as text); cells that are not numbers go
 * first.
 */
public class IntegerComparator implements Comparator<Object> {

    private static IntegerComparator instance = null;

    public static IntegerComparator getInstance() {
        instance = (instance == null ? new IntegerComparator() : instance);
        return instance;
    }

    @Override
    public int compare(Object o1, Object o2) {
        Long v1 = toLong(o1);
        Long v2 = toLong(o2);
        if (v1 == null || v2 == null) {
            return v1 == null ? (v2 == null ? 0 : -1) : 1;
        }
        return v1.compareTo(v2);
    }

    private static Long toLong(Object o) {
        if (o instanceof Number) {
            // Fractional numbers are truncated toward zero, so 2.9 compares as 2, while the text
            // "2.9" fails Long.parseLong and sorts with the unreadable cells.
            return ((Number) o).longValue();
        }
        if (o != null) {
            try {
                return Long.parseLong(o.toString().trim());
            } catch (NumberFormatException e) {
                return null;
            }
        }
        return null;
    }
}
