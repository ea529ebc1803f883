/*
 * Adds an equipment node under the selected parent. The node gets a default name and nick built
 * from the Equipo key plus an underscore, and then the parent's conflict state is refreshed and
 * the tree is repainted.
 */
package cl.cgs.pos.ide.action.diagram;

import cl.cgs.pos.core.main.POSEquipment;
import cl.cgs.pos.core.main.POSTreeNode;
import cl.cgs.pos.ide.action.POSKeyDefinition;
import cl.cgs.pos.ide.main.POSMainSystem;
import cl.cgs.pos.ide.main.POSWorkspace;
import cl.cgs.pos.ide.module.POSMainFrameController;
import cl.cgs.pos.utilities.POSKey;
import cl.cgs.pos.utilities.POSUtilities;

public class POSDiagramAddEquipmentAction extends APOSDiagramAddAction{

	public void actionPerformed(POSMainSystem ms, POSMainFrameController mf,
			POSWorkspace ws, POSTreeNode parentNode) {
		String nameAndNick[] = POSUtilities.getDefaultNameAndNick(POSKey.Equipo + "_", POSKey.Equipo + "_");
		ws.addNode(parentNode, new POSEquipment(nameAndNick[0], nameAndNick[1]));
		// Only the parent's conflict state is recomputed here; the new equipment node itself is
		// not passed to updateConflict.
		ws.updateConflict(parentNode);
		ws.getTree().updateUI();
	}
	
	@Override
	public Object getValue(String key) {
	    if(key.compareTo(NAME) == 0){
	    	return POSKey.Equipo;
	    }else if(key.equals(ACCELERATOR_KEY)){
	    	return POSKeyDefinition.ADD_EQUIPMENT;
	    }else{
	    	return super.getValue(key);
	    }
	}
}
