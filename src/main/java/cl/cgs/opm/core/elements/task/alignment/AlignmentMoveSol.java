/*
 * Candidate solution built from copies of the tuples, in which the tuple equal to mover starts at
 * ref's start. The candidate is then scored by calculateValue.
 */
package cl.cgs.opm.core.elements.task.alignment;

import cl.cgs.opm.core.elements.systems.data.OPMTuplaFija;

import java.util.List;

public class AlignmentMoveSol extends AlignmentSol {

    public AlignmentMoveSol(List<OPMTuplaFija> tuplas, OPMTuplaFija mover, OPMTuplaFija ref) {
        super(tuplas);
        alinear(mover, ref);
        this.calculateValue();
    }

    private void alinear(OPMTuplaFija mover, OPMTuplaFija ref) {
        for (OPMTuplaFija tupla : tuplas) {
            // Matching uses OPMTuplaFija.equals between a copy and the original mover. If
            // canMoveTo rejects ref's start, the copy keeps its start and the score is that of the
            // unchanged list.
            if (tupla.equals(mover) && tupla.canMoveTo(ref.getFrom())) {
                tupla.setFrom(ref.getFrom());
            }
        }
    }

    @Override
    public String toString() {
        return "Alineo: " + tuplas + " Value: " + value;
    }
}
