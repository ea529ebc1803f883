/*
 * Wraps the selected sibling nodes in a new POSFraction node that is placed under their shared
 * parent. checkNodes runs the inherited selection checks and then
 * POSDiagramUtilities.checkRedundanCondition on the parent. actionPerformed then inserts the
 * machine, moves the nodes into it, and refreshes conflict state, impact time and the tree view.
 */
package cl.cgs.pos.ide.action.diagram;

import cl.cgs.pos.core.exception.POSException;
import cl.cgs.pos.core.main.POSFraction;
import cl.cgs.pos.core.main.POSTreeNode;
import cl.cgs.pos.ide.main.POSMainSystem;
import cl.cgs.pos.ide.main.POSWorkspace;
import cl.cgs.pos.ide.module.POSMainFrameController;
import cl.cgs.pos.utilities.POSKey;
import cl.cgs.pos.utilities.POSUtilities;

import javax.swing.Action;

/**
 * It creates a fraction machine to be used in the diagram.
 *
 */
public class POSDiagramGroupFractionAction extends APOSDiagramGroupAction {

    @Override
    public void checkNodes(POSTreeNode[] nodes) throws POSException {
        // nodes[0] is only read after the inherited checks have run; an empty array reaching the
        // next line would throw ArrayIndexOutOfBoundsException.
        super.checkNodes(nodes);
        POSTreeNode parentNode = nodes[0].getPOSParent();
        // The condition is checked on the parent of the first selected node, not on the selected
        // nodes themselves.
        POSDiagramUtilities.checkRedundanCondition(parentNode);
    }

    @Override
    public void actionPerformed(POSMainSystem ms, POSMainFrameController mf, POSWorkspace ws, POSTreeNode parentNode, POSTreeNode[] nodes) {
        // The same prefix is passed for name and nick, and element 0 (name) and element 1 (nick)
        // feed the constructor.
        String[] nameAndNick = POSUtilities.getDefaultNameAndNick(POSKey.Fraccionamiento + "_",POSKey.Fraccionamiento + "_");
        POSFraction machine = new POSFraction(nameAndNick[0], nameAndNick[1]);
        
        //add machine:
        ws.addNode(parentNode, machine);
        
        //remove childs:
        for (POSTreeNode child : nodes) {
            // Every selected node is detached from parentNode before any is attached under the
            // machine, so each ends with one parent.
            ws.removeNode(parentNode, child);
        }
        
        //add childs:
        for (POSTreeNode child : nodes) {
            ws.addNode(machine, child);
        }
        
        //update status:
        ws.updateConflict(parentNode);
        // Both levels are refreshed: the parent lost its children and gained the machine, and the
        // machine gained them.
        ws.updateConflict(machine);
        // Unlike the linear, parallel, redundant, standby and stockpile group actions, this one
        // also recomputes impact time on the new machine.
        POSDiagramUtilities.updateImpactTime(machine);
        ws.getTree().updateUI();
    }
    
    @Override
    public Object getValue(String key) {
        // compareTo returns 0 only for an equal string, so POSKey.Fraccionamiento becomes the
        // action's label; a null key throws NullPointerException.
        if (key.compareTo(Action.NAME) == 0) {
            return POSKey.Fraccionamiento;
        } else {
            return super.getValue(key);
        }
    }
    
}
