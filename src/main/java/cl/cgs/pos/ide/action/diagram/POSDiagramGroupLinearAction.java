/*
 * Wraps the selected sibling nodes in a new POSLinear node under their shared parent. It overrides
 * no checkNodes, so the inherited checks are the only guard. actionPerformed adds the machine,
 * moves each node from the parent into it, and refreshes conflict state and the tree.
 */
package cl.cgs.pos.ide.action.diagram;

import cl.cgs.pos.core.main.POSLinear;
import cl.cgs.pos.core.main.POSTreeNode;
import cl.cgs.pos.ide.main.POSMainSystem;
import cl.cgs.pos.ide.main.POSWorkspace;
import cl.cgs.pos.ide.module.POSMainFrameController;
import cl.cgs.pos.utilities.POSKey;
import cl.cgs.pos.utilities.POSUtilities;

import javax.swing.Action;

/**
 * It creates a linear machine to be used in the diagram.
 *
 */
public class POSDiagramGroupLinearAction extends APOSDiagramGroupAction {

    @Override
    public void actionPerformed(POSMainSystem ms, POSMainFrameController mf, POSWorkspace ws, POSTreeNode parentNode, POSTreeNode[] nodes) {
        // The name and nick both start from POSKey.Linea plus an underscore; index 0 is the name
        // and index 1 is the nick.
        String[] nameAndNick = POSUtilities.getDefaultNameAndNick(POSKey.Linea + "_",POSKey.Linea + "_");
        POSLinear machine = new POSLinear(nameAndNick[0], nameAndNick[1]);
        
        //add machine:
        ws.addNode(parentNode, machine);
        
        //remove childs:
        for (POSTreeNode child : nodes) {
            // All nodes leave parentNode before any joins the machine, so no node is under two
            // parents at once.
            ws.removeNode(parentNode, child);
        }
        
        //add childs:
        for (POSTreeNode child : nodes) {
            ws.addNode(machine, child);
        }
        
        //update status:
        ws.updateConflict(parentNode);
        // The parent and the new machine both get updateConflict, because both child lists
        // changed. No impact-time update is made here.
        ws.updateConflict(machine);
        // updateUI repaints the tree so that the new level becomes visible.
        ws.getTree().updateUI();
    }
    
    @Override
    public Object getValue(String key) {
        // Any key other than Action.NAME falls through to the superclass.
        if (key.compareTo(Action.NAME) == 0) {
            return POSKey.Linea;
        } else {
            return super.getValue(key);
        }
    }
    
}
