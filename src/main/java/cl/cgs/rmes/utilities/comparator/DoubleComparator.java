package cl.cgs.rmes.utilities.comparator;

import java.util.Comparator;

/**
 * Orders table cells holding decimal numbers (as numbers or as text, with '.' or ',' as the
 * decimal mark); cells that are not numbers go first.
 */
public class DoubleComparator implements Comparator<Object> {

    private static DoubleComparator instance = null;

    public static DoubleComparator getInstance() {
        instance = (instance == null ? new DoubleComparator() : instance);
        return instance;
    }

    @Override
    public int compare(Object o1, Object o2) {
        Double v1 = toDouble(o1);
        Double v2 = toDouble(o2);
        if (v1 == null || v2 == null) {
            return v1 == null ? (v2 == null ? 0 : -1) : 1;
        }
        return v1.compareTo(v2);
    }

    private static Double toDouble(Object o) {
        if (o instanceof Number) {
            return ((Number) o).doubleValue();
        }
        if (o != null) {
            String s = o.toString().trim();
            try {
                return Double.parseDouble(s);
            } catch (NumberFormatException e) {
                try {
                    // The second attempt turns commas into dots, so "3,5" reads as 3.5; "1.234,5"
                    // becomes "1.234.5", which also fails and gives null.
                    return Double.parseDouble(s.replace(",", "."));
                } catch (NumberFormatException e2) {
                    return null;
                }
            }
        }
        return null;
    }
}
