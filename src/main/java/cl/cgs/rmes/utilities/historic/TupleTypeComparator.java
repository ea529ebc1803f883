package cl.cgs.rmes.utilities.historic;

import cl.cgs.rmes.imported.tupleManagment.TupleType;

import java.util.Comparator;

/**
 * Orders table cells holding tuple types in the order the types are declared; empty cells go
 * first.
 */
public class TupleTypeComparator implements Comparator<Object> {

    private static TupleTypeComparator instance = null;

    public static TupleTypeComparator getInstance() {
        instance = (instance == null ? new TupleTypeComparator() : instance);
        return instance;
    }

    @Override
    public int compare(Object o1, Object o2) {
        // A cell that is not a TupleType, including null, sorts before every TupleType. Two such
        // cells compare as equal.
        if (!(o1 instanceof TupleType) || !(o2 instanceof TupleType)) {
            return (o1 instanceof TupleType) ? 1 : ((o2 instanceof TupleType) ? -1 : 0);
        }
        // Enum compareTo, so the order is declaration order.
        return ((TupleType) o1).compareTo((TupleType) o2);
    }
}
