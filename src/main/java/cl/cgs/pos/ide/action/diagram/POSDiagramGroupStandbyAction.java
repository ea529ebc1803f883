/*
 * Wraps exactly two selected sibling nodes in a new POSStandby node under their shared parent.
 * checkNodes adds the two-node rule to the inherited checks. actionPerformed inserts the machine,
 * moves both nodes into it, and then refreshes conflict state on both levels and the tree.
 */
package cl.cgs.pos.ide.action.diagram;

import cl.cgs.pos.core.exception.POSException;
import cl.cgs.pos.core.main.POSStandby;
import cl.cgs.pos.core.main.POSTreeNode;
import cl.cgs.pos.ide.main.POSMainSystem;
import cl.cgs.pos.ide.main.POSWorkspace;
import cl.cgs.pos.ide.module.POSMainFrameController;
import cl.cgs.pos.utilities.POSKey;
import cl.cgs.pos.utilities.POSUtilities;

import javax.swing.Action;

/**
 * It creates a standby machine to be used in the diagram.
 *
 */
public class POSDiagramGroupStandbyAction extends APOSDiagramGroupAction {

    @Override
    public void checkNodes(POSTreeNode[] nodes) throws POSException {
        // The inherited checks run before the size test, so their errors take priority.
        super.checkNodes(nodes);
        // Exactly two nodes pass: a selection of 1 or 3 throws POSException with the two-children
        // standby message.
        if (nodes.length != 2)
            throw new POSException(POSKey.La_configuracion_Standby_debe_poseer_2_hijos);
    }

    @Override
    public void actionPerformed(POSMainSystem ms, POSMainFrameController mf, POSWorkspace ws, POSTreeNode parentNode, POSTreeNode[] nodes) {
        // The name and nick both start from POSKey.Standby followed by an underscore.
        String[] nameAndNick = POSUtilities.getDefaultNameAndNick(POSKey.Standby + "_",POSKey.Standby + "_");
        POSStandby machine = new POSStandby(nameAndNick[0], nameAndNick[1]);
        
        //add machine:
        ws.addNode(parentNode, machine);
        
        //remove childs:
        for (POSTreeNode child : nodes) {
            // Both nodes are detached from parentNode before either is attached to the machine.
            ws.removeNode(parentNode, child);
        }
        
        //add childs:
        for (POSTreeNode child : nodes) {
            // After this loop the machine holds exactly the two nodes that checkNodes allowed.
            ws.addNode(machine, child);
        }
        
        //update status:
        ws.updateConflict(parentNode);
        // The parent and the machine are refreshed because both child sets changed.
        ws.updateConflict(machine);
        ws.getTree().updateUI();
    }
    
    @Override
    public Object getValue(String key) {
        // compareTo returns 0 only for Action.NAME, which makes POSKey.Standby the label; a null
        // key throws NullPointerException.
        if (key.compareTo(Action.NAME) == 0) {
            return POSKey.Standby;
        } else {
            return super.getValue(key);
        }
    }
    
}
