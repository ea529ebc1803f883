/*
 * Candidate solution built from copies of the tuples, in which the tuple equal to mover restarts
 * one unit after ref ends. The candidate is then scored by calculateValue.
 */
package cl.cgs.opm.core.elements.task.alignment;

import cl.cgs.opm.core.elements.systems.data.OPMTuplaFija;

import java.util.List;

public class AlignmentFinalSol extends AlignmentSol {

    public AlignmentFinalSol(List<OPMTuplaFija> tuplas, OPMTuplaFija mover, OPMTuplaFija ref) {
        super(tuplas);
        alFinal(mover, ref);
        this.calculateValue();
    }

    private void alFinal(OPMTuplaFija mover, OPMTuplaFija ref){
        for (OPMTuplaFija tupla: tuplas){
            // The move is skipped when canMoveTo refuses that start. ref is read from the caller's
            // list, while the tuple moved is the copy.
            if (tupla.equals(mover) && tupla.canMoveTo(ref.getTo() + 1))
                tupla.setFrom(ref.getTo() + 1);
        }
    }
    
    @Override
    public String toString(){
        return "Al Final: "+tuplas + " Value: " + value;
    }
}
