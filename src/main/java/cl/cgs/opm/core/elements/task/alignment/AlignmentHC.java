/*
 * Hill-climbing search that rearranges a list of OPM tuples to lower the AlignmentSol score, which
 * is the covered time with the resource penalty. The constructor scores the starting list. iterar
 * then runs rounds of buscarVecindario, each trying single moves of one tuple against another and
 * keeping the best candidate. The best score and best list are shared state that each round reads
 * and updates, and the search ends after MAX_ITER consecutive rounds with no strict improvement.
 */
package cl.cgs.opm.core.elements.task.alignment;

import cl.cgs.opm.core.elements.data.OpmDataController;
import cl.cgs.opm.core.elements.systems.data.OPMTuplaFija;
import cl.cgs.rmes.historicCore.propagationRf.Interval;

import java.util.ArrayList;
import java.util.List;

public class AlignmentHC {

    private final int MAX_RECURSOS = OpmDataController.MAX_RECURSOS;
    /**
     * Lowest score found so far; every candidate is compared against it.
     */
    private int mejor;
    /**
     * Rounds since the last strict improvement. A round that improves sets it to -1, so the
     * increment at the end of that round brings it to 0.
     */
    private int iter = 0;
    private int MAX_ITER = 3;
    /**
     * Best list so far. It starts as the caller's list itself and is later replaced by candidate
     * copies.
     */
    private List<OPMTuplaFija> mejorTuplas;

    public AlignmentHC(List<OPMTuplaFija> fijas) {
        AlignmentSol sol = new AlignmentSol(fijas);
        sol.calculateValue();
        mejor = sol.getValue();
        mejorTuplas = fijas;
    }

    /**
     * Sums interval durations after replacing each interval i with its join with any later
     * overlapping interval j. The interval j stays in the list, and no resource penalty is
     * applied.
     */
    private int getValue(List<OPMTuplaFija> tuplas){
        List<Interval> intervals = new ArrayList<Interval>();
        for (OPMTuplaFija tuple : tuplas) {
            Interval interval = new Interval(tuple.getFrom(), tuple.getTo());
            intervals.add(interval);
        }
        for (int i = 0; i < intervals.size(); i++) {
            for (int j = i + 1; j < intervals.size(); j++) {
                if (overlap(intervals.get(i), intervals.get(j))) {
                    Interval join = joinIntervals(intervals.get(i), intervals.get(j));
                    intervals.remove(i);
                    intervals.add(i, join);
                }
            }
        }

        int total = 0;
        for (Interval interval : intervals) {
            total += interval.getDurInSecs();
        }
        return total;
    }

    /**
     * Each round is one recursive call, so the recursion depth equals the number of rounds run.
     * The list returned is mejorTuplas, the best found.
     */
    public List<OPMTuplaFija> iterar(List<OPMTuplaFija> mejor) {

        if (iter < MAX_ITER) {
            mejorTuplas = buscarVecindario(mejorTuplas);
            iterar(mejorTuplas);
        }
        return mejorTuplas;

    }

    /**
     * Each ordered pair of distinct tuples yields two candidates built from this round's input
     * sol, so every candidate differs from sol by one move. A strictly lower score updates mejor
     * and resets iter. An equal score still replaces the local best, which allows sideways moves,
     * and the last candidate reaching the lowest score wins. With fewer than two tuples no
     * candidate is built and sol is returned.
     */
    private List<OPMTuplaFija> buscarVecindario(List<OPMTuplaFija> sol) {
        List<OPMTuplaFija> mejorLocal = sol;
        AlignmentSol alineo = new AlignmentSol(sol, mejor);
        for (OPMTuplaFija mover : sol) {
            for (OPMTuplaFija ref : sol) {
                if (!mover.equals(ref)) {
                    //Hago que el movido comience al final de la referencia
                    AlignmentFinalSol alFinal = new AlignmentFinalSol(sol, mover, ref);
                    alineo = new AlignmentMoveSol(sol, mover, ref);
                    // Example: with mejor at 100, an alFinal of 90 sets mejor to 90 and iter to
                    // -1. An alineo of 90 then ties and replaces mejorLocal without touching iter.
                    if (alFinal.getValue() < mejor) {
                        mejor = alFinal.getValue();
                        mejorLocal = alFinal.getTuplas();
                        iter = -1;
                    } else if (alFinal.getValue() == mejor) {
                        mejor = alFinal.getValue();
                        mejorLocal = alFinal.getTuplas();
                    }

                    //Hago que el movido comience junto con la referencia
                    if (alineo.getValue() < mejor) {
                        mejor = alineo.getValue();
                        mejorLocal = alineo.getTuplas();
                        iter = -1;
                    } else if (alineo.getValue() == mejor) {
                        mejor = alineo.getValue();
                        mejorLocal = alineo.getTuplas();
                    }
                }
            }
        }
        iter++;
        return mejorLocal;
    }

    /**
     * When i1 starts no later than i2, they overlap if i2 starts strictly before i1 ends.
     */
    private boolean overlap(Interval i1, Interval i2){
        if (i1.getFrom() > i2.getFrom()) {
            return i2.getTo() < i1.getFrom();
        }
        return i2.getFrom() < i1.getTo();
    }
    
    private boolean overlap(OPMTuplaFija t1, OPMTuplaFija t2){
        Interval i1 = new Interval(t1.getFrom(), t1.getTo());
        Interval i2 = new Interval(t2.getFrom(), t2.getTo());
        return overlap(i1, i2);
    }

    /**
     * Smallest interval spanning both inputs, from the earlier start to the later end.
     */
    protected Interval joinIntervals(Interval i1, Interval i2) {
        int comienzo = Math.min(i1.getFrom(), i2.getFrom());
        int termino = Math.max(i1.getTo(), i2.getTo());
        i1 = new Interval(comienzo, termino);
        return i1;
    }
}
