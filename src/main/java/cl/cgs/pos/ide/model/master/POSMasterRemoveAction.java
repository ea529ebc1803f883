/*
 * Swing action that removes the master selected in a POSMasterManagerPanel's list, after a
 * confirmation the user can switch off. The index is read from the panel's JList, but the removal
 * goes to the master manager of the workspace currently selected in POSMainSystem, whose
 * remove(int) then notifies its observers.
 */
package cl.cgs.pos.ide.model.master;

import cl.cgs.pos.ide.main.POSMainSystem;
import cl.cgs.pos.ide.main.POSWorkspace;
import cl.cgs.pos.utilities.POSOptionPane;
import cl.cgs.rmes.resources.Utilities;

import java.awt.Window;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JList;

public class POSMasterRemoveAction extends AbstractAction
{
    /**
     * Static, so once the user opts out, later removals through any instance of this class skip
     * the prompt.
     */
    private static boolean NEVER_ASK = false;

    private Window parent;
    private POSMasterManagerPanel panel;

    public POSMasterRemoveAction(Window parent, POSMasterManagerPanel panel)
    {
        this.parent = parent;
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent e)
    {
        JList masterList = panel.getMasterList();
        int selectedIndex = masterList.getSelectedIndex();

        // Short-circuit order means the prompt only appears when a row is selected.
        if(selectedIndex != -1 && acceptRemove())
        {
            POSMainSystem ms = POSMainSystem.getInstance();
            POSWorkspace ws = ms.getSelectedWorkspace();
            POSMasterManager manager = ws.getMasterManager();
            manager.remove(selectedIndex);
        }
    }

    private boolean acceptRemove()
    {
        boolean remove = true;
        if(!NEVER_ASK)
        {
            // A response[0] of 0 accepts the removal, and a response[1] of 1 stops future prompts;
            // any other first value cancels.
            int[] response = POSOptionPane.showConfirm(parent, Utilities.getString("Desea_eliminar_el_objeto_seleccionado"));
            if(response[0] == 0)
            {
                NEVER_ASK = response[1] == 1;
                remove = true;
            }
            else
            {
                remove = false;
            }
        }
        else
        {
            remove = true;
        }
        return remove;
    }

    @Override
    public Object getValue(String key)
    {
        // The name and both descriptions are looked up from resources on each call instead of
        // being stored with putValue.
        if(key.equals(Action.NAME))                  return Utilities.getString("Quitar_Maestro");
        if(key.equals(Action.LONG_DESCRIPTION))      return Utilities.getString("Quitar_Maestro");
        if(key.equals(Action.SHORT_DESCRIPTION))     return Utilities.getString("Quitar_Maestro");
        return super.getValue(key);
    }
}
