/*
 * Swing action that asks the user for a new alias name through a POSAliasAddDialog and adds that
 * name to the master manager of the selected workspace. It reads the workspace from the
 * POSMainSystem singleton each time it fires, so it acts on whichever workspace is selected at
 * that moment. When no workspace is selected it shows a warning instead. Its name and both
 * descriptions come from the same localized key.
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

public class POSAliasAddAction extends AbstractAction {
    
    private Window parent;
    
    public boolean isEnabled;
    
    public POSAliasAddAction(Window parent) {
        this.parent = parent;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        POSMainSystem ms = POSMainSystem.getInstance();
        POSWorkspace ws = ms.getSelectedWorkspace();
        if (ws != null) {
            POSMasterManager manager = ws.getMasterManager();
            final POSAliasAddDialog addMasterDialog = new POSAliasAddDialog(parent, manager);
            // showMe blocks until the modal dialog is disposed, so isOk and getMasterName then
            // hold the user's final choice.
            addMasterDialog.showMe();
            boolean ok = addMasterDialog.isOk();
            if (ok) {
                String name = addMasterDialog.getMasterName();
                if (name != null) {
                    try {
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

    @Override
    public Object getValue(String key) {
        if (key.equals(Action.NAME)) {
            return Utilities.getString("Agregar_Alias");
        } else if (key.equals(Action.LONG_DESCRIPTION)) {
            return Utilities.getString("Agregar_Alias");
        } else if (key.equals(Action.SHORT_DESCRIPTION)) {
            return Utilities.getString("Agregar_Alias");
        } else {
            // Any other key, such as an icon, falls back to the values stored in the action
            // itself.
            return super.getValue(key);
        }
    }
}
