/*
 * Works out the down window of a redundant system. A RedundanceVisitor picks at most one stop per
 * child within from..to, and if enough children stop, the window ends at a selected stop's end.
 * Otherwise both ends stay at from, so the delay is zero.
 */
package cl.cgs.opm.core.elements.estocastico.evento;

import cl.cgs.opm.core.elements.estocastico.visitor.RedundanceVisitor;
import cl.cgs.opm.core.elements.systems.data.OPMTuplaFija;
import cl.cgs.opm.core.elements.systems.nodes.OPMSystem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class RedundanceDelay extends Delay {

    private int realFrom, realTo;
    private int needed;

    public RedundanceDelay(OPMSystem sys, int from, int to) {
        super(sys, from, to);
        this.realFrom = from;
        this.realTo = from;

        // needed is the child count minus getMinToWork, e.g. 3 children and 2 gives 1.
        needed = sys.getChildCount() - getSys().getMinToWork();
        List<OPMTuplaFija> stops = new ArrayList<>();
        for (OPMSystem hijo : sys.getOPMChilds()) {
            RedundanceVisitor visitor = new RedundanceVisitor(hijo, from, to);
            OPMTuplaFija fija = visitor.getSelected();
            if (fija != null) stops.add(fija);
        }
        if (stops.size() >= needed) calculateTime(stops);
    }

    @Override
    public int getFrom() {
        return realFrom;
    }

    @Override
    public int getTo() {
        return realTo;
    }

    private void calculateTime(List<OPMTuplaFija> tuples) {
        Collections.sort(tuples, new Comparator<OPMTuplaFija>() {
            @Override
            public int compare(OPMTuplaFija o1, OPMTuplaFija o2) {
                return o1.getFrom() - o2.getFrom();
            }
        });
        // After sorting by start, index size minus needed picks the stop whose end closes the
        // window; e.g. 3 stops and needed 2 take index 1, the second-earliest start.
        realTo = tuples.get(tuples.size() - needed).getTo();
        realFrom = from;
    }
}
