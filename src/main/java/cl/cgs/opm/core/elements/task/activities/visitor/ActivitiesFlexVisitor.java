/*
 * Lowers the latest start (max time) of each OPM tuple so that, when started at that latest time,
 * it still ends by the earliest start (min time) of the next tuple.
 */
package cl.cgs.opm.core.elements.task.activities.visitor;

import cl.cgs.opm.core.elements.systems.data.OPMTuplaFija;
import cl.cgs.opm.core.elements.systems.nodes.OPMSystem;
import cl.cgs.opm.core.elements.systems.visitor.IOPMVisitor;

import java.util.List;

public class ActivitiesFlexVisitor implements IOPMVisitor<OPMSystem> {

    @Override
    public void visit(OPMSystem node) {
        List<OPMTuplaFija> tuples = node.getOPMTuples();
        for (int i=1; i<tuples.size();i++) {
            OPMTuplaFija prev = tuples.get(i - 1);
            OPMTuplaFija next = tuples.get(i);
            int prevMax = prev.getMaxTime() + prev.getDurInSecs();
            // Example: prev max 100, duration 30 and next min 120 give 130 > 120, so prev max
            // becomes 90. A pair that already fits is left unchanged.
            if (prevMax > next.getMinTime()) {
                prev.setMaxTime(next.getMinTime() - prev.getDurInSecs());
            }
        }
    }
    
}
