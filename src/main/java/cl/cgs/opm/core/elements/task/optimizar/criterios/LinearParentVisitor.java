/*
 * Finds the subsystem where a run of linear parents ends, climbing from the start node. visit
 * moves up through each parent whose node type is linear. It stops at the first node whose parent
 * is null or non-linear, and getLinearRoot returns that node.
 */
package cl.cgs.opm.core.elements.task.optimizar.criterios;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.IMesNodeVisitor;

public class LinearParentVisitor implements IMesNodeVisitor<Subsystem> {

    private Subsystem linearRoot;
    /**
     * Set once the root is known. Every later visit is then a no-op, so the rest of the parent's
     * traversal cannot overwrite linearRoot.
     */
    private boolean founded = false;

    public LinearParentVisitor() {
    }

    @Override
    public void visit(Subsystem node) {
        if (!founded) {
            if (node.getParent() == null) {
                linearRoot = node;
                founded = true;
            } else if (node.getParent().getMesNodeType().isLinear()) {
                // Restarts the check from the parent, so the climb continues until a parent is
                // missing or non-linear.
                node.getParent().preOrden(this);
            } else {
                linearRoot = node;
                founded = true;
            }
        }
    }

    public Subsystem getLinearRoot() {
        return linearRoot;
    }
    
}
