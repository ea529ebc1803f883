/*
 * Merges consecutive OPM tuples of a system wherever OPMTuplaFija.merge allows it, shrinking the
 * list in place.
 */
package cl.cgs.opm.core.elements.task.activities.visitor;

import cl.cgs.opm.core.elements.systems.data.OPMTuplaFija;
import cl.cgs.opm.core.elements.systems.data.exception.CantMoveException;
import cl.cgs.opm.core.elements.systems.data.exception.RepeatActivitiesException;
import cl.cgs.opm.core.elements.systems.data.exception.ResourcesException;
import cl.cgs.opm.core.elements.systems.nodes.OPMSystem;
import cl.cgs.opm.core.elements.systems.visitor.IOPMVisitor;

import java.util.List;

public class ActivitiesAlignmentVisitor implements IOPMVisitor<OPMSystem>{

    @Override
    public void visit(OPMSystem node) {
        List<OPMTuplaFija> tuplas = node.getOPMTuples();
        // The bound is re-read on each pass, so it follows removals. An empty list gives -1 and
        // the loop is skipped.
        for (int i = 0; i < tuplas.size()-1; i++){
            try {
                // On success, tuple i+1 is absorbed and removed, and i-- makes the next pass retry
                // tuple i with its new neighbour. A ResourcesException prints its message and the
                // other two exceptions are ignored; in both cases the pair stays and the scan
                // moves on.
                tuplas.get(i).merge(tuplas.get(i+1));
                tuplas.remove(i+1);
                i--;
            } catch (ResourcesException ex) {
                System.out.println(ex.getMessage());
            } catch (CantMoveException|RepeatActivitiesException ex) {
                
            }
        }
    }

}
