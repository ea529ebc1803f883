/*
 * Replaces one non-root node that has two or three children with a POSParallel that keeps its
 * name, nick, children and a duplicate of its manual-safe impact. checkNode enforces the root,
 * type and child-count rules. actionPerformed removes the old node, inserts the machine under the
 * same parent, re-parents the children, and then refreshes conflicts and the tree.
 */
package cl.cgs.pos.ide.action.diagram;

import cl.cgs.pos.core.exception.POSException;
import cl.cgs.pos.core.main.POSParallel;
import cl.cgs.pos.core.main.POSTreeNode;
import cl.cgs.pos.ide.main.POSMainSystem;
import cl.cgs.pos.ide.main.POSWorkspace;
import cl.cgs.pos.ide.module.POSMainFrameController;
import cl.cgs.pos.utilities.POSKey;

import java.util.List;

import javax.swing.Action;

/**
 * Transform an existing machine to a parallel machine.
 *
 */
public class POSDiagramTransParallelAction extends APOSDiagramTransAction {

    @Override
    public void checkNode(POSTreeNode node) throws POSException {
        // The root is refused, so the parent argument of actionPerformed is always a real parent.
        if (node.isRoot())
            throw new POSException(POSKey.Accion_no_permitida);
        
        // A node that is already parallel cannot be converted again.
        if (node.getMesNodeType().isParallel())
            throw new POSException(POSKey.Accion_no_permitida);

        // This is the same two-or-three rule as the parallel group action: a node with 4 children,
        // or with 1, throws POSException.
        if (node.getChildCount() != 2 && node.getChildCount() != 3)
            throw new POSException(POSKey.Accion_no_permitida);
    }

    @Override
    public void actionPerformed(POSMainSystem ms, POSMainFrameController mf, POSWorkspace ws, POSTreeNode parent, POSTreeNode node) {
        // The children are captured before the old node leaves the tree; the loop below moves
        // them.
        List<POSTreeNode> childs = node.getChilds();
        
        //remove node:
        ws.removeNode(parent, node);
        
        //create machine:
        POSParallel machine = new POSParallel(node.getName(), node.getNick());
        // The new machine copies the name and nick and takes a duplicate() of the old manual-safe
        // impact.
        machine.setImpactManualSafe(node.getImpactManualSafe().duplicate());
        // The machine takes the old node's place under the same parent.
        ws.addNode(parent, machine);
        
        //add childs:
        for (POSTreeNode child : childs) {
            // The machine receives the same two or three children that checkNode counted.
            ws.addNode(machine, child);
        }

        //updates:
        ws.updateConflict(machine);
        // Conflict state is refreshed on the machine alone, before the repaint.
        ws.getTree().updateUI();
    }

    @Override
    public Object getValue(String key) {
        if (key.compareTo(Action.NAME) == 0) {
            return POSKey.Paralelo;
        } else {
            return super.getValue(key);
        }
    }
    
}
