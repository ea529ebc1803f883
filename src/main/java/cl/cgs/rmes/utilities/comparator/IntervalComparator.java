/*
 * Compares intervals by the integer value of getFrom and, on a tie, by getTo; one instance is
 * shared through getInstance.
 */
package cl.cgs.rmes.utilities.comparator;

import cl.cgs.rmes.historicCore.interfacesRf.IInterval;

import java.util.Comparator;

/**
 * Orders intervals by start and, at equal start, by end.
 */
public class IntervalComparator implements Comparator<IInterval> {

    private static IntervalComparator instance = null;

    public static IntervalComparator getInstance() {
        instance = (instance == null ? new IntervalComparator() : instance);
        return instance;
    }

    @Override
    public int compare(IInterval o1, IInterval o2) {
        int c = Integer.compare(o1.getFrom(), o2.getFrom());
        // For example, an interval from 5 to 9 sorts before one from 5 to 12, and both sort after
        // one from 3 to 20.
        return c != 0 ? c : Integer.compare(o1.getTo(), o2.getTo());
    }
}
