package cl.cgs.rmes.imported.tupleIO;

import cl.cgs.rmes.imported.Tuple;
import cl.cgs.rmes.imported.filter.AutoIntersectionFilter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Agrega tuplas a una lista ordenada resolviendo los traslapes. The list must already be sorted by
 * the given comparator.
 */
public class OverlapFilter {

    /**
     * Agrega una tupla a la lista dada que contiene tuplas ordenadas. En caso de que la nueva tupla
     * traslape con otras resuelve los traslapes mediante AutoIntersectionFilter y agrega las
     * tuplas resultantes.
     *
     * @return true si la tupla traslapo otra tupla, false en caso contrario.
     */
    public static boolean addTuple(Tuple iit, List<Tuple> tuples, Comparator<Tuple> comparator) {
        // The returned list always holds iit. More than one element means at least one neighbour
        // overlapped and has already been removed from tuples.
        List<Tuple> overlapList = createOverlapList(iit, tuples, comparator);
        if (overlapList.size() > 1) {
            // The filter result replaces both iit and the removed tuples. Each result tuple is
            // placed at its sorted position without another overlap check.
            List<Tuple> filterList = AutoIntersectionFilter.getInstance().applyFilter(overlapList, true);
            for (Tuple t : filterList) {
                insert(t, tuples, comparator);
            }
            return true;
        }
        insert(iit, tuples, comparator);
        return false;
    }

    private static void insert(Tuple t, List<Tuple> tuples, Comparator<Tuple> comparator) {
        // A negative result encodes the insertion point, so -3 means index 2. On an equal element
        // the found index is used, and the new tuple goes before it.
        int idx = Collections.binarySearch(tuples, t, comparator);
        idx = idx < 0 ? -(idx + 1) : idx;
        tuples.add(idx, t);
    }

    /**
     * Takes out of the list the tuple before the insertion point and the run of tuples after it
     * that overlap the new one, and returns them with the new tuple.
     */
    private static List<Tuple> createOverlapList(Tuple iit, List<Tuple> tuples, Comparator<Tuple> comparator) {
        int idx = Collections.binarySearch(tuples, iit, comparator);
        idx = idx < 0 ? -(idx + 1) : idx;
        List<Tuple> overlapList = new ArrayList<Tuple>();
        // On the left side, only the tuple just before the insertion point is checked.
        int i = idx - 1;
        if (i >= 0 && overlap(tuples.get(i), iit)) {
            // After the removal, index i holds the element that was at the insertion point, so the
            // scan to the right starts there.
            overlapList.add(tuples.remove(i));
        } else {
            i++;
        }
        overlapList.add(iit);
        // The scan stops at the first tuple that does not overlap iit.
        while (i < tuples.size() && overlap(iit, tuples.get(i))) {
            overlapList.add(tuples.remove(i));
        }
        return overlapList;
    }

    /**
     * Whether the two tuples share some time: each starts before the other ends.
     */
    public static boolean overlap(Tuple a, Tuple b) {
        // The comparison is strict, so tuples that only touch, such as [0,10) and [10,20), do not
        // overlap.
        return a.getFrom() < b.getTo() && b.getFrom() < a.getTo();
    }
}
