/*
 * Removes the maintenance plan selected in the manager dialog's list from the selected workspace's
 * plan manager, after an optional yes/no confirmation. actionPerformed reads the list's selection
 * index, acceptRemove decides whether to go ahead, and the same index is then passed to the
 * manager, so the list order must match the manager's order.
 */
package cl.cgs.pos.ide.model.maintenance;

import cl.cgs.pos.ide.main.POSMainSystem;
import cl.cgs.pos.ide.main.POSWorkspace;
import cl.cgs.pos.utilities.POSKey;
import cl.cgs.pos.utilities.POSOptionPane;
import cl.cgs.rmes.resources.Utilities;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JList;
import javax.swing.JOptionPane;

public class POSMaintenancePlanRemoveAction extends AbstractAction {
	/**
	 * Static, so once a user confirms with the remember option set, every instance of this action
	 * stops asking until the program restarts.
	 */
	private static boolean NEVER_ASK = false;
	private POSMaintenancePlanManagerDialog dialog;

	POSMaintenancePlanRemoveAction( POSMaintenancePlanManagerDialog dialog ) {
		this.dialog = dialog;
	}

	public void actionPerformed( ActionEvent e ) {
		JList list = dialog.getMaintenancePlanList();
		int selectedIndex = list.getSelectedIndex();
		
		if ( acceptRemove( selectedIndex ) ) {
			POSWorkspace ws = POSMainSystem.getInstance().getSelectedWorkspace();
			POSMaintenancePlanManager manager = ws.getMaintenancePlanManager();
			manager.remove( selectedIndex );
		}
	}
	
	private boolean acceptRemove( int selected ) {
		boolean remove = true;
		
		// An index of -1 means nothing is selected, so nothing is removed and no dialog is shown.
		if ( selected != -1 ) {
			if ( !NEVER_ASK ) {
				int[] response = POSOptionPane.showConfirm( dialog, Utilities.getString( "Desea_eliminar_el_objeto_seleccionado" ) );
				
				if ( response[ 0 ] == JOptionPane.YES_OPTION ) {
					// Actualizar si se debe recordar la acción del usuario
					NEVER_ASK = response[ 1 ] == 1;
					remove = true;
				} else {
					remove = false;
				}
			} else {
				remove = true;
			}
		} else {
			remove = false;
		}
		
		return remove;
	}

	@Override
	public Object getValue( String key ) {
		// The name and both descriptions all come from POSKey.Quitar, not from values stored with
		// putValue.
		if ( key.compareTo( Action.NAME ) == 0 ) {
			return POSKey.Quitar;
		} else if ( key.compareTo( Action.SHORT_DESCRIPTION ) == 0 ) {
			return POSKey.Quitar;
		} else if ( key.compareTo( Action.LONG_DESCRIPTION ) == 0 ) {
			return POSKey.Quitar;
		}
		
		return super.getValue( key );
	}
}
