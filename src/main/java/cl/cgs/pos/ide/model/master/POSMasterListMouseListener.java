package cl.cgs.pos.ide.model.master;

import java.awt.Window;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JList;
import javax.swing.JPopupMenu;

/**
 * Mouse listener over the master panels.
 * 
 */
public class POSMasterListMouseListener extends MouseAdapter {

	/**
	 * Popup list.
	 */
	private JPopupMenu popup;

	/**
	 * Action to add a master.
	 */
	private POSMasterAddAction addMasterAction;

	/**
	 * Action to remove a master.
	 */
	private POSMasterRemoveAction removeMasterAction;

	/**
	 * Listener to listen correctly on the master panel.
	 * 
	 * @param parent
	 *            parent window.
	 * @param panel
	 *            panel.
	 */
	public POSMasterListMouseListener(Window parent, POSMasterManagerPanel panel) {
		JList listMasters = panel.getMasterList();
		popup = new JPopupMenu();
		// The popup is tied to the master list as its invoker and shares one instance of each
		// action for every click.
		popup.setInvoker(listMasters);
		popup.setBorderPainted(true);

		addMasterAction = new POSMasterAddAction(parent);
		removeMasterAction = new POSMasterRemoveAction(parent, panel);
		popup.add(addMasterAction);
		popup.add(removeMasterAction);
	}

	@Override
	public void mouseClicked(MouseEvent e) {
		// Only the third mouse button opens the menu. It is placed with screen coordinates, and
		// setVisible is used instead of show(), which would take coordinates relative to the
		// invoker.
		if (e.getButton() == MouseEvent.BUTTON3) {
			popup.setLocation(e.getXOnScreen(), e.getYOnScreen());
			popup.setVisible(true);
		}
	}

}
