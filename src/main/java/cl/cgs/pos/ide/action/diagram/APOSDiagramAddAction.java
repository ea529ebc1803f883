/*
 * Base for menu or toolbar actions that insert a new child into the diagram tree under the
 * workspace's selected node. The Swing handler gets the main system, frame and selected workspace,
 * and checks the parent with POSDiagramUtilities. It then hands the insertion to the subclass's
 * four-argument actionPerformed and updates the parent's impact time.
 */
package cl.cgs.pos.ide.action.diagram;

import cl.cgs.pos.core.exception.POSException;
import cl.cgs.pos.core.main.POSTreeNode;
import cl.cgs.pos.ide.action.POSActionMessage;
import cl.cgs.pos.ide.main.POSMainSystem;
import cl.cgs.pos.ide.main.POSWorkspace;
import cl.cgs.pos.ide.module.POSMainFrameController;
import cl.cgs.rmes.resources.Utilities;

import java.awt.Component;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

public abstract class APOSDiagramAddAction extends AbstractAction{
	
	/**
	 * Subclasses build and attach the new node here, and it runs only after the parent has passed
	 * the add check.
	 */
	public abstract void actionPerformed(POSMainSystem ms, POSMainFrameController mf, POSWorkspace ws, POSTreeNode parentNode);
	
	@Override
	public void actionPerformed(ActionEvent e) {
		POSMainSystem ms = POSMainSystem.getInstance();
		POSMainFrameController mf = ms.getMainFrame();
		POSWorkspace ws = ms.getSelectedWorkspace();
		if(ws != null){
			POSTreeNode parentNode = ws.getSelectedNode();
			try {
				POSDiagramUtilities.checkParentForAddAction(parentNode);
				this.actionPerformed(ms, mf, ws, parentNode);
				POSDiagramUtilities.updateImpactTime(parentNode);
			} catch (POSException ex) {
				// A failed parent check or a POSException from the subclass becomes a warning, and
				// the impact-time update is skipped.
				Utilities.showWarn((Component) mf, ex.getI18NMessage());
			}
		}else{
			Utilities.showWarn((Component) mf, POSActionMessage.NO_WORKSPACE);			
		}
	}

	/**
	 * Runs the same parent check as the handler but returns a boolean instead of showing a
	 * warning, so callers can enable or disable the action.
	 */
	public boolean enabled(POSTreeNode parentNode){
		try {
			POSDiagramUtilities.checkParentForAddAction(parentNode);
			return true;
		} catch (POSException ex) {
			return false;
		}
	}
}
