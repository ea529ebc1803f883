/*
 * Puts the selected tree nodes on the main system's clipboard as a cut. It follows the same steps
 * as the copy action, and the only difference in its handler is the true flag passed to
 * POSTreeNodesSelection.
 */
package cl.cgs.pos.ide.action.diagram;

import cl.cgs.pos.core.main.POSTreeNode;
import cl.cgs.pos.ide.action.POSActionMessage;
import cl.cgs.pos.ide.action.POSKeyDefinition;
import cl.cgs.pos.ide.main.POSMainSystem;
import cl.cgs.pos.ide.main.POSTreeNodesSelection;
import cl.cgs.pos.ide.main.POSWorkspace;
import cl.cgs.pos.ide.module.POSMainFrameController;
import cl.cgs.rmes.resources.Utilities;

import java.awt.Component;
import java.awt.datatransfer.Clipboard;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.tree.TreePath;

public class POSDiagramCutAction extends AbstractAction{

	@Override
	public void actionPerformed(ActionEvent ev){
		POSMainSystem ms = POSMainSystem.getInstance();
		POSMainFrameController mf = ms.getMainFrame();
		POSWorkspace ws = ms.getSelectedWorkspace();
		if(ws != null){
			TreePath paths[] = ws.getTree().getSelectionPaths() ;
			if(paths != null && paths.length > 0){
				Clipboard cb = ms.getClipboard();
				POSTreeNode nodes[] = POSDiagramUtilities.getEffectiveNodesForCopy(paths);
				// The true flag marks this selection as a cut, but this handler itself removes
				// nothing from the tree.
				POSTreeNodesSelection selection = new POSTreeNodesSelection(nodes, true);
				cb.setContents(selection, selection);
			}
		}else{
			Utilities.showWarn((Component) mf, POSActionMessage.NO_WORKSPACE);			
		}
	}

	/**
	 * The label comes from Utilities.getString with the Cortar key, and the accelerator comes from
	 * POSKeyDefinition.CUT.
	 */
	public Object getValue(String key) {
	    if(key.equals(NAME)){
	    	return Utilities.getString("Cortar");
	    }else if(key.equals(ACCELERATOR_KEY)){
	    	return POSKeyDefinition.CUT;
	    }else{
	    	return super.getValue(key);
	    }
	}
}
