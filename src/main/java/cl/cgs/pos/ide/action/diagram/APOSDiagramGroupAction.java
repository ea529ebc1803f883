/*
 * Base for actions that work on several selected sibling nodes at once. The handler takes the
 * workspace's selected nodes and requires that none is the root and that all share one parent. It
 * then passes the parent and the nodes to the subclass and updates the parent's impact time. Any
 * POSException along the way is shown as a warning dialog.
 */
package cl.cgs.pos.ide.action.diagram;

import cl.cgs.pos.core.exception.POSException;
import cl.cgs.pos.core.main.POSTreeNode;
import cl.cgs.pos.ide.action.POSActionMessage;
import cl.cgs.pos.ide.main.POSMainSystem;
import cl.cgs.pos.ide.main.POSWorkspace;
import cl.cgs.pos.ide.module.POSMainFrameController;
import cl.cgs.pos.utilities.POSKey;
import cl.cgs.rmes.resources.Utilities;

import java.awt.Component;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

public abstract class APOSDiagramGroupAction extends AbstractAction{
	
	public abstract void actionPerformed(POSMainSystem ms, POSMainFrameController mf, POSWorkspace ws, POSTreeNode parentNode, POSTreeNode[] nodes);
	
	@Override
	public void actionPerformed(ActionEvent e) {
		POSMainSystem ms = POSMainSystem.getInstance();
		POSMainFrameController mf = ms.getMainFrame();
		POSWorkspace ws = ms.getSelectedWorkspace();
		if(ws != null){
			POSTreeNode nodes[] = ws.getSelectedNodes();
			// With an empty or null selection the action does nothing and shows no message.
			if(nodes != null && nodes.length > 0){
				try {
					checkNodes(nodes);
					// The shared parent is taken from the first node, which checkNodes has already
					// matched against every other node's parent.
					POSTreeNode parentNode = nodes[0].getPOSParent();
					this.actionPerformed(ms, mf, ws, parentNode, nodes);
					POSDiagramUtilities.updateImpactTime(parentNode);
				} catch (POSException ex) {
					Utilities.showWarn((Component) mf, ex.getI18NMessage());
				}
			}
		}else{
			Utilities.showWarn((Component) mf, POSActionMessage.NO_WORKSPACE);			
		}
	}

	/**
	 * Expects a non-empty array. The loop stops at the first root node or at the first parent that
	 * differs by reference. For example, with A and B under P and C under Q, it stops at C with
	 * equalParent false and throws the parent error. The root test is made before the parent test,
	 * so a root found first is reported as the root error.
	 */
	public void checkNodes(POSTreeNode[] nodes) throws POSException{
		POSTreeNode first = nodes[0];
		POSTreeNode firstParent = first.getPOSParent();
		boolean isRoot = first.isRoot();
		boolean equalParent = true;
		for(int i = 1, n = nodes.length; i < n && !isRoot && equalParent; i++) {
			POSTreeNode node = nodes[i];
			isRoot = node.isRoot();
			equalParent = (node.getPOSParent() == firstParent);
		}
	
		if(isRoot){
			throw new POSException(POSKey.No_es_posible_agrupar_el_nodo_raiz);
		}
		if(!equalParent){
			throw new POSException(POSKey.Los_nodos_seleccionados_no_poseen_el_mismo_padre);
		}
	}
	
	/**
	 * Applies the same validation as the handler and reduces the result to a boolean for enabling
	 * the action.
	 */
	public boolean enabled(POSTreeNode[] nodes){
		try {
			checkNodes(nodes);
			return true;
		} catch (POSException ex) {
			return false;
		}
	}
}
