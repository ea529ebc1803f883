package cl.cgs.rmes.imported.tupleIO;

import cl.cgs.rmes.imported.Tuple;

import java.util.Comparator;

/**
 * Comparators for sorting table columns whose cells hold whole tuples: each compares the tuples by
 * the value of one field (date, duration, type, cost...). Values that are not Comparable are
 * compared by their text; empty values go first.
 */
public final class TupleFieldComparatorManager {

    private TupleFieldComparatorManager() {
    }

    /**
     * Comparator for the given column, which shows the given field. The column index is not needed
     * to compare and is accepted so callers can ask column by column.
     */
    public static Comparator<Object> getComparator(int column, final TupleField field) {
        return new Comparator<Object>() {
            @Override
            @SuppressWarnings("unchecked")
            public int compare(Object o1, Object o2) {
                Object v1 = valueOf(o1, field);
                Object v2 = valueOf(o2, field);
                if (v1 == null || v2 == null) {
                    // Nulls sort first: null against a value gives -1, and two nulls compare as
                    // equal.
                    return v1 == null ? (v2 == null ? 0 : -1) : 1;
                }
                // Natural ordering applies only when v2 is an instance of v1's class. Mixed types
                // fall back to text, where "10" sorts before "9".
                if (v1 instanceof Comparable && v1.getClass().isInstance(v2)) {
                    return ((Comparable<Object>) v1).compareTo(v2);
                }
                return v1.toString().compareTo(v2.toString());
            }
        };
    }

    private static Object valueOf(Object cell, TupleField field) {
        if (cell instanceof Tuple) {
            return TupleField.getValue((Tuple) cell, field);
        }
        // Cells that are not tuples are compared as they are.
        return cell;
    }
}
