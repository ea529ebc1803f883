/*
 * Swing action that asks for a new plan name and adds a plan with that name to the selected
 * workspace's plan manager. The dialog is document-modal, so showMe returns only after the dialog
 * closes, and the result is then read from isOk and getUserName.
 */
package cl.cgs.pos.ide.model.maintenance;

import cl.cgs.pos.core.exception.POSException;
import cl.cgs.pos.ide.action.POSActionMessage;
import cl.cgs.pos.ide.main.POSMainSystem;
import cl.cgs.pos.ide.main.POSWorkspace;
import cl.cgs.pos.utilities.POSKey;
import cl.cgs.rmes.resources.Utilities;

import java.awt.Component;
import java.awt.Window;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;

/**
 * Action que agrega un plan de mantenimiento al workspace seleccionado.
 */
public class POSMaintenancePlanAddAction extends AbstractAction {
    
    /**
     * Owner window for the name dialog.
     */
    private Window parent;
    
    /**
     * Constructor del Action
     */
    public POSMaintenancePlanAddAction(Window parent) {
        this.parent = parent;
    }
    
    public void actionPerformed(ActionEvent e){
        POSMainSystem ms = POSMainSystem.getInstance();
        POSWorkspace ws = ms.getSelectedWorkspace();
        // Without a selected workspace there is no manager, so only a warning is shown.
        if (ws != null) {
            POSMaintenancePlanManager manager = ws.getMaintenancePlanManager();
            POSMaintenancePlanAddDialog dialog;
            dialog = new POSMaintenancePlanAddDialog(parent, manager);
            dialog.showMe();
            boolean ok = dialog.isOk();
            if (ok){
                String name = dialog.getUserName();
                if (name != null) {
                    try {
                        // The dialog has already rejected empty and existing names; any
                        // POSException from add is shown as a warning instead of propagating.
                        manager.add(name);
                    } catch (POSException ex) {
                        Utilities.showWarn((Component)ms.getMainFrame(), ex.getI18NMessage());
                    }
                }
            }
        } else {
            Utilities.showWarn((Component)ms.getMainFrame(), POSActionMessage.NO_WORKSPACE);
        }
    }
    
    /**
     * The name and both descriptions all resolve to POSKey.Agregar; other keys use the values
     * stored in AbstractAction.
     */
    public Object getValue(String key){
        if ( key.compareTo(Action.NAME) == 0 ) 
            return POSKey.Agregar;
        else if( key.compareTo(Action.SHORT_DESCRIPTION )==0 ) 
            return POSKey.Agregar;
        else if ( key.compareTo(Action.LONG_DESCRIPTION )==0 )
            return POSKey.Agregar;
        else 
            return super.getValue(key);
    }
    
}
