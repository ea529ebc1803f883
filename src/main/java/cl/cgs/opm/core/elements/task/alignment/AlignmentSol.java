/*
 * Holds one candidate arrangement of OPM tuples and scores it by the total time covered by their
 * union. calculateValue merges overlapping intervals and sums the merged durations, multiplying
 * the sum by ten when the combined resources fail OpmDataController's restrictions. Subclasses
 * build their candidate in the constructor and then call calculateValue; AlignmentHC treats a
 * lower value as a better arrangement.
 */
package cl.cgs.opm.core.elements.task.alignment;

import cl.cgs.opm.core.elements.data.OpmDataController;
import cl.cgs.opm.core.elements.systems.data.OPMTuplaFija;
import cl.cgs.opm.core.elements.systems.data.resource.OPMResourceActivity;
import cl.cgs.opm.core.elements.systems.data.resource.OPMResourceTotal;
import cl.cgs.rmes.historicCore.propagationRf.Interval;

import java.util.ArrayList;
import java.util.List;

public class AlignmentSol {

    /**
     * Tuples owned by this candidate. Subclasses move these, not the caller's.
     */
    protected List<OPMTuplaFija> tuplas = new ArrayList<OPMTuplaFija>();
    protected int value = 0;
    public AlignmentSol(List<OPMTuplaFija> tuplas) {
        // Each input is wrapped in a new OPMTuplaFija, so setFrom calls on a candidate act on
        // these new objects.
        for (OPMTuplaFija tupla : tuplas) {
            this.tuplas.add(new OPMTuplaFija(tupla));
        }
    }

    /**
     * Copies the tuples and presets value without scoring them, for a start candidate whose score
     * is already known.
     */
    public AlignmentSol(List<OPMTuplaFija> tuplas, int value){
        this(tuplas);
        this.value = value;
    }
    
    public final void calculateValue() {
        List<Interval> intervals = new ArrayList<Interval>();
        for (OPMTuplaFija tuple : tuplas) {
            Interval interval = new Interval(tuple.getFrom(), tuple.getTo());
            intervals.add(interval);
        }
        // After a merge, j = i makes the next j equal i+1, so the merged interval is rechecked
        // against every later one. Example: [0,10], [30,40], [5,35]. First [0,10] and [5,35] join
        // to [0,35] at index 0. Then [0,35] meets [30,40] and becomes [0,40], a single interval.
        for (int i = 0; i < intervals.size(); i++) {
            for (int j = i + 1; j < intervals.size(); j++) {
                if (overlap(intervals.get(i), intervals.get(j))) {
                    Interval nuevo = joinIntervals(intervals.get(i), intervals.get(j));
                    // The pair is removed, j first so that i keeps its position, and the join is
                    // put at i.
                    intervals.remove(j);
                    intervals.remove(i);
                    intervals.add(i, nuevo);
                    j = i;
                }
            }
        }
        value = 0;
        for (Interval interval : intervals) {
            value += interval.getDurInSecs();
        }
        // The tenfold penalty still gives infeasible candidates a score but ranks them below
        // feasible ones of similar coverage.
        if (!isPosible())
            value *= 10; //No se puede aumentar los recursos
    }

    public List<OPMTuplaFija> getTuplas() {
        return tuplas;
    }

    public int getValue() {
        return value;
    }

    private boolean overlap(OPMTuplaFija t1, OPMTuplaFija t2){
        Interval i1 = new Interval(t1.getFrom(), t1.getTo());
        Interval i2 = new Interval(t2.getFrom(), t2.getTo());
        return overlap(i1, i2);
    }
    
    /**
     * The comparisons are strict, so intervals that only touch, such as [0,10] and [10,20], do not
     * overlap and are summed separately.
     */
    private boolean overlap(Interval i1, Interval i2) {
        if (i1.getFrom() > i2.getFrom()) {
            return i2.getTo() > i1.getFrom();
        }
        return i2.getFrom() < i1.getTo();
    }

    /**
     * Smallest interval spanning both inputs, from the earlier start to the later end; it would
     * also cover any gap between them.
     */
    protected Interval joinIntervals(Interval i1, Interval i2) {
        int comienzo = Math.min(i1.getFrom(), i2.getFrom());
        int termino = Math.max(i1.getTo(), i2.getTo());
        i1 = new Interval(comienzo, termino);
        return i1;
    }

    /**
     * Collects the resources of every tuple into one OPMResourceTotal and asks OpmDataController's
     * restrictions whether that total is allowed.
     */
    public boolean isPosible(){
        ArrayList<OPMResourceActivity> list = new ArrayList<OPMResourceActivity>();
        for (OPMTuplaFija t1: tuplas)
            list.add(t1.getRecursos());
        return OpmDataController.getRestrictions().isAllowed(new OPMResourceTotal(list));
    }
}
