/*
 * Collects, in visit order, the subsystems whose getPropagationDataMt result has a non-empty fail
 * list.
 */
package cl.cgs.opm.ide.tables.treevisitor;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.IMesNodeVisitor;
import cl.cgs.rmes.historicCoreImpl.propagation.ISsPropagator;

import java.util.ArrayList;
import java.util.List;

public class MixVisitor implements IMesNodeVisitor<Subsystem> {

    List<Subsystem> elegibles = new ArrayList<>();
    private final ISsPropagator propagator;

    public MixVisitor(ISsPropagator propagator) {
        this.propagator = propagator;
    }

    @Override
    public void visit(Subsystem node) {
        // Expects the propagator to return non-null data with a non-null fail list for every
        // visited node.
        if (!propagator.getPropagationDataMt(node).getFailList().isEmpty()) {
            elegibles.add(node);
        }
    }

    /**
     * Returns the live list rather than a copy, and entries keep accumulating if the visitor is
     * reused.
     */
    public List<Subsystem> getElegibles() {
        return elegibles;
    }
}
