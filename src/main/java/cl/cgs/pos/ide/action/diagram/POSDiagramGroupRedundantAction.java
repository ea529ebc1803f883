/*
 * Wraps the selected sibling nodes in a new POSRedundant node under their shared parent. Only the
 * inherited checkNodes guards the selection. actionPerformed inserts the machine, detaches every
 * node from the parent, attaches them to the machine, and then refreshes conflict state and the
 * tree.
 */
package cl.cgs.pos.ide.action.diagram;

import cl.cgs.pos.core.main.POSRedundant;
import cl.cgs.pos.core.main.POSTreeNode;
import cl.cgs.pos.ide.main.POSMainSystem;
import cl.cgs.pos.ide.main.POSWorkspace;
import cl.cgs.pos.ide.module.POSMainFrameController;
import cl.cgs.pos.utilities.POSKey;
import cl.cgs.pos.utilities.POSUtilities;

import javax.swing.Action;

/**
 * It creates a redundant machine to be used in the diagram.
 *
 */
public class POSDiagramGroupRedundantAction extends APOSDiagramGroupAction {

    @Override
    public void actionPerformed(POSMainSystem ms, POSMainFrameController mf, POSWorkspace ws, POSTreeNode parentNode, POSTreeNode[] nodes) {
        // The Redundancia prefix seeds both the name and the nick.
        String[] nameAndNick = POSUtilities.getDefaultNameAndNick(POSKey.Redundancia + "_",POSKey.Redundancia + "_");
        POSRedundant machine = new POSRedundant(nameAndNick[0], nameAndNick[1]);
        
        //add machine:
        ws.addNode(parentNode, machine);
        
        //remove childs:
        for (POSTreeNode child : nodes) {
            // Removal from the parent finishes for all nodes before the second loop attaches them
            // to the machine.
            ws.removeNode(parentNode, child);
        }
        
        //add childs:
        for (POSTreeNode child : nodes) {
            // No count check applies here, so any selection that passes the inherited checks is
            // grouped.
            ws.addNode(machine, child);
        }
        
        //update status:
        ws.updateConflict(parentNode);
        ws.updateConflict(machine);
        // Conflicts on the parent and the machine are recomputed first; the tree is only then
        // repainted.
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
