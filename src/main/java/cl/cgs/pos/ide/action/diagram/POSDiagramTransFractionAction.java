/*
 * Replaces one existing non-root node with a POSFraction that keeps its name, nick, children and a
 * duplicate of its manual-safe impact. checkNode rejects the root, nodes that are already
 * fractions, and whatever POSDiagramUtilities.checkRedundanCondition refuses for the node.
 * actionPerformed removes the old node, attaches the new machine to the same parent, re-parents
 * the captured children, and then refreshes impact time, conflicts and the tree.
 */
package cl.cgs.pos.ide.action.diagram;

import cl.cgs.pos.core.exception.POSException;
import cl.cgs.pos.core.main.POSFraction;
import cl.cgs.pos.core.main.POSTreeNode;
import cl.cgs.pos.ide.main.POSMainSystem;
import cl.cgs.pos.ide.main.POSWorkspace;
import cl.cgs.pos.ide.module.POSMainFrameController;
import cl.cgs.pos.utilities.POSKey;

import java.util.List;

import javax.swing.Action;

/**
 * Transform an existing machine to a fraction machine.
 *
 */
public class POSDiagramTransFractionAction extends APOSDiagramTransAction {

    @Override
    public void checkNode(POSTreeNode node) throws POSException {
        // The root cannot be converted, so actionPerformed always has a parent to work with.
        if (node.isRoot())
            throw new POSException(POSKey.Accion_no_permitida);
        
        // Converting a fraction into a fraction is rejected as not allowed.
        if (node.getMesNodeType().isFraction())
            throw new POSException(POSKey.Accion_no_permitida);
        
        // Unlike the fraction group action, which checks the selection's parent, this checks the
        // node being converted.
        POSDiagramUtilities.checkRedundanCondition(node);
    }

    @Override
    public void actionPerformed(POSMainSystem ms, POSMainFrameController mf, POSWorkspace ws, POSTreeNode parent, POSTreeNode node) {
        // The child list is read while the old node is still in the tree; the loop below moves
        // these children to the machine.
        List<POSTreeNode> childs = node.getChilds();
        
        //remove node:
        ws.removeNode(parent, node);
        
        //create machine:
        POSFraction machine = new POSFraction(node.getName(), node.getNick());
        // Name and nick are copied from the old node, and the manual-safe impact is set from that
        // node's duplicate().
        machine.setImpactManualSafe(node.getImpactManualSafe().duplicate());
        // The machine goes under the parent the old node was just removed from.
        ws.addNode(parent, machine);
        
        //add childs:
        for (POSTreeNode child : childs) {
            // Each former child is attached to the new machine.
            ws.addNode(machine, child);
        }
        
        //updates:
        POSDiagramUtilities.updateImpactTime(machine);
        ws.updateConflict(machine);
        // The repaint comes last, after impact time and conflicts are recomputed on the machine.
        ws.getTree().updateUI();
    }

    @Override
    public Object getValue(String key) {
        if (key.compareTo(Action.NAME) == 0) {
            return POSKey.Fraccionamiento;
        } else {
            return super.getValue(key);
        }
    }
    
}
