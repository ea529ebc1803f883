/*
 * Runs the library overlap filter and then, when it reports true, rebuilds any plain Tuple left in
 * the list as an OPMTuplaFija derived from the added tuple.
 */
package cl.cgs.opm.core.elements.systems.data.processor;

import cl.cgs.opm.core.elements.systems.data.OPMTuplaFija;
import cl.cgs.opm.core.elements.systems.nodes.OPMSystem;
import cl.cgs.rmes.imported.Tuple;
import cl.cgs.rmes.imported.tupleIO.OverlapFilter;

import java.util.Comparator;
import java.util.List;

public class OPMOverlapFilter {

    public static boolean addTuple(OPMTuplaFija iit, List<Tuple> tuples, Comparator<Tuple> comparator, OPMSystem ss) {
        // The library's boolean result decides whether the conversion runs and is also returned
        // unchanged to the caller.
        boolean overlap = OverlapFilter.addTuple(iit, tuples, comparator);
        if (overlap) {
            makeTuplesOpm(tuples, ss, iit);
        }

        return overlap;
    }

    private static void makeTuplesOpm(List<Tuple> tuples, OPMSystem ss, OPMTuplaFija iit) {
        for (int i = 0; i < tuples.size(); i++) {
            if (!(tuples.get(i) instanceof OPMTuplaFija)) {
                // Each plain entry is rebuilt from iit together with the entry itself.
                OPMTuplaFija fija = new OPMTuplaFija(iit, tuples.get(i));
                // Removing and re-adding at the same index keeps the list's size and order, so
                // index i stays valid for the rest of the loop.
                tuples.remove(i);
                tuples.add(i, fija);
            }
        }
    }
}
