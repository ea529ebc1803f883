/*
 * Wraps two or three selected sibling nodes in a new POSParallel node under their shared parent.
 * checkNodes adds the count rule on top of the inherited checks. actionPerformed then inserts the
 * machine, moves the nodes from the parent into it, and refreshes conflict state and the tree.
 */
package cl.cgs.pos.ide.action.diagram;

import cl.cgs.pos.core.exception.POSException;
import cl.cgs.pos.core.main.POSParallel;
import cl.cgs.pos.core.main.POSTreeNode;
import cl.cgs.pos.ide.main.POSMainSystem;
import cl.cgs.pos.ide.main.POSWorkspace;
import cl.cgs.pos.ide.module.POSMainFrameController;
import cl.cgs.pos.utilities.POSKey;
import cl.cgs.pos.utilities.POSUtilities;

import javax.swing.Action;

/**
 * It creates a parallel machine to be used in the diagram.
 *
 */
public class POSDiagramGroupParallelAction extends APOSDiagramGroupAction {

    @Override
    public void checkNodes(POSTreeNode[] nodes) throws POSException {
        // The inherited checks run first, so their failures are reported before the count rule.
        super.checkNodes(nodes);
        // Only counts 2 and 3 pass: a selection of 1 or 4 nodes throws POSException with the
        // two-or-three-children message.
        if (nodes.length != 2 && nodes.length != 3)
            throw new POSException(POSKey.La_configuracion_en_Paralelo_debe_tener_2_o_3_hijos);
    }

    @Override
    public void actionPerformed(POSMainSystem ms, POSMainFrameController mf, POSWorkspace ws, POSTreeNode parentNode, POSTreeNode[] nodes) {
        // The same Paralelo prefix is used for the name and the nick; element 0 is the name and
        // element 1 is the nick.
        String[] nameAndNick = POSUtilities.getDefaultNameAndNick(POSKey.Paralelo + "_",POSKey.Paralelo + "_");
        POSParallel machine = new POSParallel(nameAndNick[0], nameAndNick[1]);
        
        //add machine:
        ws.addNode(parentNode, machine);
        
        //remove childs:
        for (POSTreeNode child : nodes) {
            // Each selected node is removed from parentNode before the second loop re-adds them
            // under the machine.
            ws.removeNode(parentNode, child);
        }
        
        //add childs:
        for (POSTreeNode child : nodes) {
            // The machine ends with exactly the nodes that checkNodes counted, that is two or
            // three.
            ws.addNode(machine, child);
        }
        
        //update status:
        ws.updateConflict(parentNode);
        // The parent's conflict state is recomputed because it lost the grouped nodes and gained
        // the machine.
        ws.updateConflict(machine);
        ws.getTree().updateUI();
    }
    
    @Override
    public Object getValue(String key) {
        // A null key throws NullPointerException at compareTo.
        if (key.compareTo(Action.NAME) == 0) {
            return POSKey.Paralelo;
        } else {
            return super.getValue(key);
        }
    }
    
}
