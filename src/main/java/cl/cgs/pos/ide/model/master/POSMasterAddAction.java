/*
 * Opens the add-master dialog for the selected workspace's master manager and, if it closes
 * accepted, adds a master under the typed name; it also supplies the localized label and tooltips
 * used by menus. With no selected workspace, only a warning is shown.
 */
package cl.cgs.pos.ide.model.master;

import cl.cgs.pos.core.exception.POSException;
import cl.cgs.pos.ide.action.POSActionMessage;
import cl.cgs.pos.ide.main.POSMainSystem;
import cl.cgs.pos.ide.main.POSWorkspace;
import cl.cgs.rmes.resources.Utilities;

import java.awt.Window;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;

/**
 * Action that allows to add a new mater.
 * 
 *
 */
@SuppressWarnings("serial")
public class POSMasterAddAction extends AbstractAction {

    /**
     * Parent window.
     */
    private Window parent;

    public boolean isEnabled;

    /**
     * Creates a new master add action.
     *
     * @param parent
     *            window parent.
     */
    public POSMasterAddAction(Window parent) {
        this.parent = parent;
    }

    /**
     * Added a master after show add master dialog.
     */
    @Override
    public void actionPerformed(ActionEvent e) {
        POSMainSystem ms = POSMainSystem.getInstance();
        // Resolved on each call rather than stored, so the action always works on whichever
        // workspace is current when it runs.
        POSWorkspace ws = ms.getSelectedWorkspace();
        if (ws != null) {
            POSMasterManager manager = ws.getMasterManager();
            POSMasterAddDialog addMasterDialog = new POSMasterAddDialog(parent,
                    manager);
            // The dialog is modal, so this call blocks until the user accepts or closes it.
            addMasterDialog.showMe();
            boolean ok = addMasterDialog.isOk();
            if (ok) {
                String name = addMasterDialog.getMasterName();
                if (name != null) {
                    try {
                        // The dialog already rejected empty and existing names, but the manager
                        // can still refuse the name; its localized message is shown as a warning
                        // instead of the exception propagating.
                        manager.add(name);
                    } catch (POSException ex) {
                        Utilities.showWarn(parent, ex.getI18NMessage());
                    }
                }
            }
        } else {
            Utilities.showWarn(parent, POSActionMessage.NO_WORKSPACE);
        }
    }

    /**
     * Name, long and short description all resolve to the same localized text on every call; other
     * keys come from the values stored in the action.
     */
    @Override
    public Object getValue(String key) {
        if (key.equals(Action.NAME)) {
            return Utilities.getString("Agregar_Maestro");
        }
        if (key.equals(Action.LONG_DESCRIPTION)) {
            return Utilities.getString("Agregar_Maestro");
        }
        if (key.equals(Action.SHORT_DESCRIPTION)) {
            return Utilities.getString("Agregar_Maestro");
        }
        return super.getValue(key);
    }


}
