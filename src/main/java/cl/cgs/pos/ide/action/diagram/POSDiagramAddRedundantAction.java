/*
 * Adds a redundancy node under the selected parent, with a default name and nick prefixed by the
 * Redundancia key and an underscore.
 */
package cl.cgs.pos.ide.action.diagram;

import cl.cgs.pos.core.main.POSRedundant;
import cl.cgs.pos.core.main.POSTreeNode;
import cl.cgs.pos.ide.main.POSMainSystem;
import cl.cgs.pos.ide.main.POSWorkspace;
import cl.cgs.pos.ide.module.POSMainFrameController;
import cl.cgs.pos.utilities.POSKey;
import cl.cgs.pos.utilities.POSUtilities;

public class POSDiagramAddRedundantAction extends APOSDiagramAddAction{

	public void actionPerformed(POSMainSystem ms, POSMainFrameController mf,
			POSWorkspace ws, POSTreeNode parentNode) {
		String nameAndNick[] = POSUtilities.getDefaultNameAndNick(POSKey.Redundancia + "_", POSKey.Redundancia + "_");
		POSRedundant machine = new POSRedundant(nameAndNick[0], nameAndNick[1]);
		ws.addNode(parentNode, machine);
		ws.updateConflict(parentNode);
		// The new node's conflict state is refreshed after the parent's, and then the tree is
		// repainted to show the change.
		ws.updateConflict(machine);
		ws.getTree().updateUI();
	}

	@Override
	public Object getValue(String key) {
	    if(key.compareTo(NAME) == 0){
	    	return POSKey.Redundancia;
	    }else{
	    	return super.getValue(key);
	    }
	}
}
