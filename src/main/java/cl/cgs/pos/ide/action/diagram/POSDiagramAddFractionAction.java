/*
 * Adds a fraction node under the selected parent, with a default name and nick prefixed by the
 * Fraccionamiento key and an underscore.
 */
package cl.cgs.pos.ide.action.diagram;

import cl.cgs.pos.core.main.POSFraction;
import cl.cgs.pos.core.main.POSTreeNode;
import cl.cgs.pos.ide.main.POSMainSystem;
import cl.cgs.pos.ide.main.POSWorkspace;
import cl.cgs.pos.ide.module.POSMainFrameController;
import cl.cgs.pos.utilities.POSKey;
import cl.cgs.pos.utilities.POSUtilities;

public class POSDiagramAddFractionAction extends APOSDiagramAddAction{

	public void actionPerformed(POSMainSystem ms, POSMainFrameController mf,
			POSWorkspace ws, POSTreeNode parentNode) {
		String nameAndNick[] = POSUtilities.getDefaultNameAndNick(POSKey.Fraccionamiento + "_", POSKey.Fraccionamiento + "_");
		POSFraction machine = new POSFraction(nameAndNick[0], nameAndNick[1]);
		ws.addNode(parentNode, machine);
		// Both the parent and the new node get their conflict state refreshed before the tree is
		// repainted.
		ws.updateConflict(parentNode);
		ws.updateConflict(machine);
		ws.getTree().updateUI();
	}
	
    /**
     * The display name is looked up on each request rather than stored with putValue, and this
     * action defines no accelerator.
     */
    public Object getValue(String key) {
	    if(key.compareTo(NAME) == 0){
	    	return POSKey.Fraccionamiento;
	    }else{
	    	return super.getValue(key);
	    }
	}
}
