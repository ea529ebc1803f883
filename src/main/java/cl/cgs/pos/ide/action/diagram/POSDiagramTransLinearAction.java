/*
 * Replaces one node with a POSLinear that keeps its name, nick, children and a duplicate of its
 * manual-safe impact. Unlike the other conversions, it accepts the root node, in which case the
 * machine becomes the workspace root. checkNode only rejects nodes that are already linear.
 */
package cl.cgs.pos.ide.action.diagram;

import cl.cgs.pos.core.exception.POSException;
import cl.cgs.pos.core.main.POSLinear;
import cl.cgs.pos.core.main.POSTreeNode;
import cl.cgs.pos.ide.main.POSMainSystem;
import cl.cgs.pos.ide.main.POSWorkspace;
import cl.cgs.pos.ide.module.POSMainFrameController;
import cl.cgs.pos.utilities.POSKey;

import java.util.List;

import javax.swing.Action;

/**
 * Transform an existing machine to a linear machine.
 *
 */
public class POSDiagramTransLinearAction extends APOSDiagramTransAction {
    
    @Override
    public void checkNode(POSTreeNode node) throws POSException {
        // No root check is made here, so the workspace root can be turned into a linear machine.
        if (node.getMesNodeType().isLinear())
            throw new POSException(POSKey.Accion_no_permitida);
    }

    @Override
    public void actionPerformed(POSMainSystem ms, POSMainFrameController mf, POSWorkspace ws, POSTreeNode parent, POSTreeNode node) {
        // Whether the node is the root is read before anything changes, and it selects the branch
        // below.
        boolean root = node.isRoot();
        POSLinear machine = new POSLinear(node.getName(), node.getNick());
        // The manual-safe impact is set from a duplicate() of the old node's value.
        machine.setImpactManualSafe(node.getImpactManualSafe().duplicate());
        
        // The children are attached to the machine before the old node is removed or replaced.
        List<POSTreeNode> childs = node.getChilds();
        
        //add childs:
        for (POSTreeNode child : childs) {
            ws.addNode(machine, child);
        }
        
        //updates:
        if (root) {
            // For the root, setRootNode replaces the tree's top node, and parent is not used.
            ws.setRootNode(machine);
        } else {
            //remove node:
            ws.removeNode(parent, node);
            // A non-root node is removed and the machine is added under the same parent.
            ws.addNode(parent, machine);
        }

        ws.updateConflict(machine);
        // Conflict state is recomputed only on the machine; the parent is not refreshed before the
        // repaint.
        ws.getTree().updateUI();
    }

    @Override
    public Object getValue(String key) {
        // A null key throws NullPointerException at compareTo.
        if (key.compareTo(Action.NAME) == 0) {
            return POSKey.Linea;
        } else {
            return super.getValue(key);
        }
    }
    
}
