/*
 * Opens a popup menu with add, edit and remove alias actions when the alias list is right-clicked.
 * The actions are created once, and each menu item takes its text from its action's getValue.
 */
package cl.cgs.pos.ide.model.master;

import java.awt.Window;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JList;
import javax.swing.JPopupMenu;

public class POSAliasListMouseListener extends MouseAdapter {

	private JPopupMenu popup;
	private POSAliasAddAction addAliasAction;
	private POSAliasEditAction editAliasAction;
	private POSAliasRemoveAction removeAliasAction;

	public POSAliasListMouseListener(Window window, POSAliasManagerPanel panel) {
		JList listMasters = panel.getMasterList();
		popup = new JPopupMenu();
		// Setting the invoker ties the popup to the list, so the menu is treated as belonging to
		// it.
		popup.setInvoker(listMasters);
		popup.setBorderPainted(true);
		addAliasAction = new POSAliasAddAction(window);
		editAliasAction = new POSAliasEditAction(window, panel);
		removeAliasAction = new POSAliasRemoveAction(window, panel);		
		popup.add(addAliasAction);
		popup.add(editAliasAction);
		popup.add(removeAliasAction);		
	}
	@Override
	public void mouseClicked(MouseEvent e) {
		if (e.getButton() == MouseEvent.BUTTON3) {
			// JPopupMenu.setLocation takes screen coordinates, which is why the screen-based event
			// position is used instead of the list-relative one.
			popup.setLocation(e.getXOnScreen(), e.getYOnScreen());
			popup.setVisible(true);
		}
	}
}
