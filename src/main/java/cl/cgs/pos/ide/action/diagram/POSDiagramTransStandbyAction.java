/*
 * Replaces one non-root node that has exactly two children with a POSStandby that keeps its name,
 * nick, children and a duplicate of its manual-safe impact. checkNode enforces the root, type and
 * two-child rules. actionPerformed removes the old node, inserts the machine under the same
 * parent, moves both children, and then refreshes conflicts and the tree.
 */
package cl.cgs.pos.ide.action.diagram;

import cl.cgs.pos.core.exception.POSException;
import cl.cgs.pos.core.main.POSStandby;
import cl.cgs.pos.core.main.POSTreeNode;
import cl.cgs.pos.ide.main.POSMainSystem;
import cl.cgs.pos.ide.main.POSWorkspace;
import cl.cgs.pos.ide.module.POSMainFrameController;
import cl.cgs.pos.utilities.POSKey;

import java.util.List;

import javax.swing.Action;

/**
 * Transform an existing machine to a standby machine.
 *
 */
public class POSDiagramTransStandbyAction extends APOSDiagramTransAction {

    @Override
    public void checkNode(POSTreeNode node) throws POSException {
        // The root is refused, so a parent always exists for the replacement.
        if (node.isRoot())
            throw new POSException(POSKey.Accion_no_permitida);
        
        // A node that is already standby cannot be converted again.
        if (node.getMesNodeType().isStandby())
            throw new POSException(POSKey.Accion_no_permitida);

        // This matches the standby group action's rule: a node with 3 children, or 1, throws
        // POSException.
        if (node.getChildCount() != 2)
            throw new POSException(POSKey.Accion_no_permitida);
    }

    @Override
    public void actionPerformed(POSMainSystem ms, POSMainFrameController mf, POSWorkspace ws, POSTreeNode parent, POSTreeNode node) {
        // The children are read while the old node is still in the tree, and the loop below moves
        // them.
        List<POSTreeNode> childs = node.getChilds();
        
        //remove node:
        ws.removeNode(parent, node);
        
        //create machine:
        POSStandby machine = new POSStandby(node.getName(), node.getNick());
        // Name and nick are copied, and the manual-safe impact comes from the old node's
        // duplicate().
        machine.setImpactManualSafe(node.getImpactManualSafe().duplicate());
        // The machine takes the old node's place under the same parent.
        ws.addNode(parent, machine);
        
        //add childs:
        for (POSTreeNode child : childs) {
            // Exactly the two children that checkNode counted are attached here.
            ws.addNode(machine, child);
        }
        
        //updates:
        ws.updateConflict(machine);
        // The repaint follows the conflict update on the machine; the parent's conflict state is
        // not recomputed.
        ws.getTree().updateUI();
    }

    @Override
    public Object getValue(String key) {
        // A null key throws NullPointerException at compareTo.
        if (key.compareTo(Action.NAME) == 0) {
            return POSKey.Standby;
        } else {
            return super.getValue(key);
        }
    }
    
}
