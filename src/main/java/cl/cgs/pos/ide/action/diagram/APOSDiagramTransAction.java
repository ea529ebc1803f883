/*
 * Base for actions that transform the single selected node of the diagram tree. The handler takes
 * the workspace's selected node and requires it to be a machine node. It then passes that node and
 * its parent to the subclass. Unlike the add and group bases, it updates no impact time
 * afterwards.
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

public abstract class APOSDiagramTransAction extends AbstractAction{
	
	public abstract void actionPerformed(POSMainSystem ms, POSMainFrameController mf, POSWorkspace ws, POSTreeNode parentNode, POSTreeNode node);
	
	@Override
	public void actionPerformed(ActionEvent e) {
		POSMainSystem ms = POSMainSystem.getInstance();
		POSMainFrameController mf = ms.getMainFrame();
		POSWorkspace ws = ms.getSelectedWorkspace();
		if(ws != null){
			POSTreeNode parent, selectedNode = ws.getSelectedNode();
			try {
				checkNode(selectedNode);
				// The parent is read only after the node has passed the machine check.
				parent = selectedNode.getPOSParent();
				this.actionPerformed(ms, mf, ws, parent, selectedNode);
			} catch (POSException ex) {
				Utilities.showWarn((Component) mf, ex.getI18NMessage());
			}
		}else{
			Utilities.showWarn((Component) mf, POSActionMessage.NO_WORKSPACE);			
		}
	}

	/**
	 * Any node for which isMachine returns false is rejected with the generic not-allowed message.
	 */
	public void checkNode(POSTreeNode node) throws POSException{
		if(!node.isMachine()){
			throw new POSException(POSKey.Accion_no_permitida);
		}
	}
	
	/**
	 * Returns the outcome of the machine check as a boolean so the action can be enabled or
	 * disabled.
	 */
	public boolean enabled(POSTreeNode node){
		try {
			checkNode(node);
			return true;
		} catch (POSException ex) {
			return false;
		}
	}
}
