/*
 * Replaces one non-root node with a POSRedundant that keeps its name, nick, children and a
 * duplicate of its manual-safe impact. checkNode rejects the root and nodes that are already
 * redundant, and sets no child-count limit. actionPerformed removes the old node, inserts the
 * machine under the same parent, re-parents the children, and then refreshes conflicts and the
 * tree.
 */
package cl.cgs.pos.ide.action.diagram;

import cl.cgs.pos.core.exception.POSException;
import cl.cgs.pos.core.main.POSRedundant;
import cl.cgs.pos.core.main.POSTreeNode;
import cl.cgs.pos.ide.main.POSMainSystem;
import cl.cgs.pos.ide.main.POSWorkspace;
import cl.cgs.pos.ide.module.POSMainFrameController;
import cl.cgs.pos.utilities.POSKey;

import java.util.List;

import javax.swing.Action;

/**
 * Transform an existing machine to a redundant machine.
 *
 */
public class POSDiagramTransRedundantAction extends APOSDiagramTransAction {

    @Override
    public void checkNode(POSTreeNode node) throws POSException {
        // The root is refused, so actionPerformed always removes from and adds to a real parent.
        if (node.isRoot())
            throw new POSException(POSKey.Accion_no_permitida);
        
        // Converting a redundant node into a redundant node is rejected.
        if (node.getMesNodeType().isRedundant())
            throw new POSException(POSKey.Accion_no_permitida);
    }

    @Override
    public void actionPerformed(POSMainSystem ms, POSMainFrameController mf, POSWorkspace ws, POSTreeNode parent, POSTreeNode node) {
        // The child list is read before the removal; the loop below hands these children to the
        // machine.
        List<POSTreeNode> childs = node.getChilds();
        
        //remove node:
        ws.removeNode(parent, node);
        
        //create machine:
        POSRedundant machine = new POSRedundant(node.getName(), node.getNick());
        // The manual-safe impact is set from a duplicate() of the old node's value.
        machine.setImpactManualSafe(node.getImpactManualSafe().duplicate());
        // The machine is added under the parent the old node was removed from.
        ws.addNode(parent, machine);
        
        //add childs:
        for (POSTreeNode child : childs) {
            // Any number of children is moved, since checkNode sets no count.
            ws.addNode(machine, child);
        }
        
        //updates:
        ws.updateConflict(machine);
        // updateUI runs after the machine's conflict state is refreshed.
        ws.getTree().updateUI();
    }

    @Override
    public Object getValue(String key) {
        // The label is POSKey.Redundancia; other keys go to the superclass.
        if (key.compareTo(Action.NAME) == 0) {
            return POSKey.Redundancia;
        } else {
            return super.getValue(key);
        }
    }
    
}
