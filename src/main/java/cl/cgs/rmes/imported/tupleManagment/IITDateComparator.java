package cl.cgs.rmes.imported.tupleManagment;

import cl.cgs.rmes.imported.Tuple;

import java.util.Comparator;

/**
 * Ordena tuplas por fecha de inicio y, a igual inicio, por fecha de termino.
 */
public class IITDateComparator implements Comparator<Tuple> {

    private static final IITDateComparator INSTANCE = new IITDateComparator();

    public static IITDateComparator getInstance() {
        return INSTANCE;
    }

    @Override
    public int compare(Tuple o1, Tuple o2) {
        // Integer.compare is used instead of subtraction, so large values cannot overflow the
        // sign. Tuples with equal start and end compare as equal.
        int c = Integer.compare(o1.getFrom(), o2.getFrom());
        return c != 0 ? c : Integer.compare(o1.getTo(), o2.getTo());
    }
}
