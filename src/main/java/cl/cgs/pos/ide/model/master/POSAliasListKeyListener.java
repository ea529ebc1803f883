/*
 * Maps key presses in the alias list to actions: the plus key runs add and Delete runs remove,
 * each with a null event.
 */
package cl.cgs.pos.ide.model.master;

import java.awt.Window;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

public class POSAliasListKeyListener extends KeyAdapter {

	private POSAliasAddAction addMasterAction;
	private POSAliasRemoveAction removeMasterAction;

	/**
	 * Both actions are built once and reused for every key press.
	 */
	public POSAliasListKeyListener(Window parent, POSAliasManagerPanel panel) {
		addMasterAction = new POSAliasAddAction(parent);
		removeMasterAction = new POSAliasRemoveAction(parent, panel);
	}
	@Override
	public void keyPressed(KeyEvent e) {
		if (e.getKeyCode() == KeyEvent.VK_PLUS) {
			addMasterAction.actionPerformed(null);
		} else if (e.getKeyCode() == KeyEvent.VK_DELETE) {
			removeMasterAction.actionPerformed(null);
		}
	}
}
