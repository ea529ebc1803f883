/*
 * Removes the selected sibling nodes from the diagram tree. The handler first checks that no
 * selected node is the root and that all the nodes share one parent. It then removes each node
 * from that parent through the workspace, updates the parent's impact time and conflict state, and
 * repaints the tree. A failed check is shown as a warning, and in that case nothing is removed.
 */
package cl.cgs.pos.ide.action.diagram;

import cl.cgs.pos.core.exception.POSException;
import cl.cgs.pos.core.main.POSTreeNode;
import cl.cgs.pos.ide.action.POSActionMessage;
import cl.cgs.pos.ide.action.POSKeyDefinition;
import cl.cgs.pos.ide.main.POSMainSystem;
import cl.cgs.pos.ide.main.POSWorkspace;
import cl.cgs.pos.ide.module.POSMainFrameController;
import cl.cgs.pos.utilities.POSKey;
import cl.cgs.rmes.resources.Utilities;

import java.awt.Component;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

public class POSDiagramDeleteAction extends AbstractAction{

	public void actionPerformed(ActionEvent e) {
		POSMainSystem ms = POSMainSystem.getInstance();
		POSMainFrameController mf = ms.getMainFrame();
		POSWorkspace ws = ms.getSelectedWorkspace();
		if(ws != null){
			POSTreeNode selectedNodes[] = ws.getSelectedNodes();
			if(selectedNodes != null && selectedNodes.length > 0){
				try {
					check(selectedNodes);
					// The parent is taken from the first node, and check has already confirmed
					// that every selected node has this same parent.
					POSTreeNode parentNode = selectedNodes[0].getPOSParent();
					for(POSTreeNode node : selectedNodes){
						ws.removeNode(parentNode, node);
					}
					// These follow-up updates run once, after all the removals, rather than once
					// per node.
					POSDiagramUtilities.updateImpactTime(parentNode);
					ws.updateConflict(parentNode);
					ws.getTree().updateUI();
				} catch (POSException ex) {
					Utilities.showWarn((Component) mf, ex.getI18NMessage());
				}
			}
		}else{
			Utilities.showWarn((Component) mf, POSActionMessage.NO_WORKSPACE);			
		}
	}
	
	/**
	 * Expects a non-empty array and applies the same rules as grouping, but with a delete-specific
	 * root message. For example, two children of P pass; if the root is added to the selection,
	 * the loop stops there and the root error is thrown.
	 */
	public void check(POSTreeNode[] selectedNodes) throws POSException{
		POSTreeNode first = selectedNodes[0];
		POSTreeNode firstParent = first.getPOSParent();
		boolean isRoot = first.isRoot();
		boolean equalParent = true;
		for(int i = 1, n = selectedNodes.length; i < n && !isRoot && equalParent; i++) {
			POSTreeNode node = selectedNodes[i];
			isRoot = node.isRoot();
			equalParent = (node.getPOSParent() == firstParent);
		}
	
		if(isRoot){
			throw new POSException(POSKey.No_es_posible_eliminar_el_nodo_raiz);
		}
		if(!equalParent){
			throw new POSException(POSKey.Los_nodos_seleccionados_no_poseen_el_mismo_padre);
		}	
	}
	
	/**
	 * Boolean form of check, used to enable or disable the action, and it also expects a non-empty
	 * array.
	 */
	public boolean enabled(POSTreeNode[] selectedNodes){
		try {
			check(selectedNodes);
			return true;
		} catch (POSException ex) {
			return false;
		}
	}

	@Override
	public Object getValue(String key) {
	    // Returns the Eliminar label and the delete shortcut, and other keys fall back to
	    // AbstractAction's stored values.
	    if(key.compareTo(NAME) == 0){
	    	return POSKey.Eliminar;
	    }else if(key.equals(ACCELERATOR_KEY)){
	    	return POSKeyDefinition.DELETE;
	    }else{
	    	return super.getValue(key);
	    }
	}
}
