/*
 * Listens for key releases on the workspace tree and, for the up and down arrows only, passes the
 * selected POSTreeNode to POSWorkspace.updateForNode.
 */
package cl.cgs.pos.ide.main;

import cl.cgs.pos.core.main.POSTreeNode;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JTree;

/**
 * Actualiza el workspace para el nodo seleccionado al moverse con las flechas
 */
public class POSTreeKeyListener extends KeyAdapter {
	
	private POSWorkspace ws;
	
	public POSTreeKeyListener(POSWorkspace ws) {
		this.ws = ws;
	}
	
	@Override
	public void keyReleased(KeyEvent e) {
		
		// Acting on release means the tree has already moved its selection, so the path read below
		// is the new one.
		if ((e.getKeyCode() == KeyEvent.VK_UP) || (e.getKeyCode() == KeyEvent.VK_DOWN)) {
			
			JTree tree = ws.getTree();			
			POSTreeNode node = (POSTreeNode) tree.getSelectionModel().getSelectionPath().getLastPathComponent();
			
			ws.updateForNode(node);
			
		}
		
	}

}
