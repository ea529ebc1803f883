/*
 * Wraps exactly two selected sibling nodes in a new POSStockpile node under their shared parent.
 * checkNodes adds the two-node rule to the inherited checks. actionPerformed builds a default
 * name, inserts the machine, moves both nodes into it, and then refreshes conflict state and the
 * tree.
 */
package cl.cgs.pos.ide.action.diagram;

import cl.cgs.pos.core.exception.POSException;
import cl.cgs.pos.core.main.POSStockpile;
import cl.cgs.pos.core.main.POSTreeNode;
import cl.cgs.pos.ide.main.POSMainSystem;
import cl.cgs.pos.ide.main.POSWorkspace;
import cl.cgs.pos.ide.module.POSMainFrameController;
import cl.cgs.pos.utilities.POSKey;
import cl.cgs.pos.utilities.POSUtilities;

import javax.swing.Action;

/**
 * It creates a stockpile machine to be used in the diagram.
 *
 */
public class POSDiagramGroupStockpileAction extends APOSDiagramGroupAction {

    @Override
    public void checkNodes(POSTreeNode[] nodes) throws POSException {
        // The inherited checks run first; only a selection that passes them reaches the count
        // test.
        super.checkNodes(nodes);
        // A selection of any size other than 2, for example 3 nodes, throws POSException with the
        // two-children stockpile message.
        if (nodes.length != 2)
            throw new POSException(POSKey.La_configuracion_Stockpile_debe_poseer_2_hijos);
    }

    @Override
    public void actionPerformed(POSMainSystem ms, POSMainFrameController mf, POSWorkspace ws, POSTreeNode parentNode, POSTreeNode[] nodes) {
        // fix holds the shared prefix and is passed as both the name and the nick seed.
        String fix = POSKey.Stockpile + "_";
        String[] nameAndNick = POSUtilities.getDefaultNameAndNick(fix,fix);
        POSStockpile machine = new POSStockpile(nameAndNick[0], nameAndNick[1]);
        
        //add machine:
        ws.addNode(parentNode, machine);
        
        //remove childs:
        for (POSTreeNode child : nodes) {
            // All nodes leave parentNode before any is attached under the machine.
            ws.removeNode(parentNode, child);
        }
        
        //add childs:
        for (POSTreeNode child : nodes) {
            // The machine ends with exactly the two nodes that passed checkNodes.
            ws.addNode(machine, child);
        }
        
        //update status:
        ws.updateConflict(parentNode);
        // Conflict state is recomputed on the parent and then on the machine, before the repaint.
        ws.updateConflict(machine);
        ws.getTree().updateUI();
    }
    
    @Override
    public Object getValue(String key) {
        // A null key throws NullPointerException at compareTo.
        if (key.compareTo(Action.NAME) == 0) {
            return POSKey.Stockpile;
        } else {
            return super.getValue(key);
        }
    }
    
}
