/*
 * Copies the tree nodes selected in the active workspace to the clipboard held by the main system.
 * POSDiagramUtilities first reduces the selection paths to the nodes that are actually copied.
 * Those nodes are then wrapped in a POSTreeNodesSelection with its flag set to false and placed on
 * that clipboard.
 */
package cl.cgs.pos.ide.action.diagram;

import cl.cgs.pos.core.main.POSTreeNode;
import cl.cgs.pos.ide.action.POSActionMessage;
import cl.cgs.pos.ide.action.POSKeyDefinition;
import cl.cgs.pos.ide.main.POSMainSystem;
import cl.cgs.pos.ide.main.POSTreeNodesSelection;
import cl.cgs.pos.ide.main.POSWorkspace;
import cl.cgs.pos.ide.module.POSMainFrameController;
import cl.cgs.pos.utilities.POSKey;
import cl.cgs.rmes.resources.Utilities;

import java.awt.Component;
import java.awt.datatransfer.Clipboard;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.tree.TreePath;

public class POSDiagramCopyAction extends AbstractAction{
		
	@Override
	public void actionPerformed(ActionEvent ev){
		POSMainSystem ms = POSMainSystem.getInstance();
		POSMainFrameController mf = ms.getMainFrame();
		POSWorkspace ws = ms.getSelectedWorkspace();
		if(ws != null){
			TreePath paths[] = ws.getTree().getSelectionPaths() ;
			// An empty or null selection leaves the clipboard untouched and shows no message.
			if(paths != null && paths.length > 0){
				Clipboard cb = ms.getClipboard();
				POSTreeNode nodes[] = POSDiagramUtilities.getEffectiveNodesForCopy(paths);
				POSTreeNodesSelection selection = new POSTreeNodesSelection(nodes, false);
				// The selection object is given both as the Transferable contents and as the
				// ClipboardOwner.
				cb.setContents(selection, selection);
			}
		}else{
			Utilities.showWarn((Component) mf, POSActionMessage.NO_WORKSPACE);			
		}
	}

	/**
	 * Provides the Copiar label and the copy shortcut, and other keys use AbstractAction's stored
	 * values.
	 */
	public Object getValue(String key) {
	    if(key.equals(NAME)){
	    	return POSKey.Copiar;
	    }else if(key.equals(ACCELERATOR_KEY)){
	    	return POSKeyDefinition.COPY;
	    }else{
	    	return super.getValue(key);
	    }
	}
}
