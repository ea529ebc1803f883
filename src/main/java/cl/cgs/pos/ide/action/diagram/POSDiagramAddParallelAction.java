/*
 * Adds a parallel node under the selected parent, with a default name and nick prefixed by the
 * Paralelo key and an underscore.
 */
package cl.cgs.pos.ide.action.diagram;

import cl.cgs.pos.core.main.POSParallel;
import cl.cgs.pos.core.main.POSTreeNode;
import cl.cgs.pos.ide.main.POSMainSystem;
import cl.cgs.pos.ide.main.POSWorkspace;
import cl.cgs.pos.ide.module.POSMainFrameController;
import cl.cgs.pos.utilities.POSKey;
import cl.cgs.pos.utilities.POSUtilities;

public class POSDiagramAddParallelAction extends APOSDiagramAddAction{
	
	public void actionPerformed(POSMainSystem ms, POSMainFrameController mf,
			POSWorkspace ws, POSTreeNode parentNode) {
		String nameAndNick[] = POSUtilities.getDefaultNameAndNick(POSKey.Paralelo + "_", POSKey.Paralelo + "_");
		POSParallel machine = new POSParallel(nameAndNick[0], nameAndNick[1]);
		ws.addNode(parentNode, machine);
		ws.updateConflict(parentNode);
		// The conflict state is refreshed for the parent and then for the new node, before the
		// tree display is updated.
		ws.updateConflict(machine);
		ws.getTree().updateUI();
	}

	@Override
	public Object getValue(String key) {
	    if(key.compareTo(NAME) == 0){
	    	return POSKey.Paralelo;
	    }else{
	    	return super.getValue(key);
	    }
	}
}
