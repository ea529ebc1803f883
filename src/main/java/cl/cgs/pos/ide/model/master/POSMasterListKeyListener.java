package cl.cgs.pos.ide.model.master;

import java.awt.Window;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Key listener over the master panel.
 * 
 */
public class POSMasterListKeyListener extends KeyAdapter {

	/**
	 * Action to added a master.
	 */
	private POSMasterAddAction addMasterAction;
	/**
	 * Action to remve a master.
	 */
	private POSMasterRemoveAction removeMasterAction;

	/**
	 * Create the key listener.
	 * 
	 * @param parent
	 *            window parent.
	 * @param panel
	 *            panel of masters to listen.
	 */
	public POSMasterListKeyListener(Window parent, POSMasterManagerPanel panel) {
		addMasterAction = new POSMasterAddAction(parent);
		removeMasterAction = new POSMasterRemoveAction(parent, panel);
	}

	/**
	 * Key pressed listener.
	 */
	@Override
	public void keyPressed(KeyEvent e) {
		// The plus key adds a master and Delete removes one. Both actions get a null event, so
		// they must not read it.
		if (e.getKeyCode() == KeyEvent.VK_PLUS) {
			addMasterAction.actionPerformed(null);
		} else if (e.getKeyCode() == KeyEvent.VK_DELETE) {
			removeMasterAction.actionPerformed(null);
		}
	}

}
