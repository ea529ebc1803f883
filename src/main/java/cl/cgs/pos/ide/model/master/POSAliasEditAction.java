/*
 * Renames the alias selected in the panel's master list. When run, it reads the selected row,
 * fetches the matching entry from the alias manager of the currently selected workspace, and opens
 * an input dialog prefilled with the current name. It then hands the old and new names to the
 * manager's updateName. getValue supplies the localized label and tooltip texts that menus built
 * from this action display.
 */
package cl.cgs.pos.ide.model.master;

import cl.cgs.pos.ide.main.POSMainSystem;
import cl.cgs.pos.ide.main.POSWorkspace;
import cl.cgs.rmes.resources.Utilities;

import java.awt.Window;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.JList;
import javax.swing.JOptionPane;

public class POSAliasEditAction extends AbstractAction {

	private Window window;
	private POSAliasManagerPanel panel;
	public boolean isEnabled;

	public POSAliasEditAction(Window window, POSAliasManagerPanel panel) {
		this.window = window;
		this.panel = panel;
	}
	@Override
	public void actionPerformed(ActionEvent e) {
		JList masterList = panel.getMasterList();
		int selectedIndex = masterList.getSelectedIndex();
		// An index of -1 means nothing is selected, so the action does nothing.
		if (selectedIndex != -1) {
			POSMainSystem ms = POSMainSystem.getInstance();
			POSWorkspace ws = ms.getSelectedWorkspace();
			POSMasterManager manager = ws.getAliasManager();
			// The list row index is used directly as the manager index, so this relies on the list
			// showing the manager's entries in the same order.
			POSMaster master = manager.get(selectedIndex);
			String oname = master.getName();
			String nname = (String) JOptionPane.showInputDialog(window, "Nombre", "Editar Alias",
				JOptionPane.PLAIN_MESSAGE, null, null, oname );			
			// Null means the dialog was cancelled; an unchanged or empty name is not filtered and
			// still goes to updateName.
			if (nname == null) {
				return;
			}			
			manager.updateName(oname, nname);
		}
	}
	@Override
	public Object getValue(String key) {
		// "Name" and "LongDescription" are the string values of Action.NAME and
		// Action.LONG_DESCRIPTION; any other key falls back to the values stored in the action.
		if (key.equals("Name")) {
			return Utilities.getString("Editar_Alias");
		} else if (key.equals("LongDescription")) {
			return Utilities.getString("Editar_Alias");
		} else if (key.equals(SHORT_DESCRIPTION)) {
			return Utilities.getString("Editar_Alias");
		}				
		return super.getValue(key);
	}	
}
