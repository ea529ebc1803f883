/*
 * Removes the alias selected in POSAliasManagerPanel's list from the master manager of the
 * currently selected workspace, after an optional confirmation. The selection must be set and
 * acceptRemove must agree before remove is called. NEVER_ASK is static, so once the user opts out,
 * no instance asks again while the program runs.
 */
package cl.cgs.pos.ide.model.master;

import cl.cgs.pos.ide.main.POSMainSystem;
import cl.cgs.pos.ide.main.POSWorkspace;
import cl.cgs.pos.utilities.POSOptionPane;
import cl.cgs.rmes.resources.Utilities;

import javax.swing.JList;

public class POSAliasRemoveAction extends javax.swing.AbstractAction {

    /**
     * Set only from the confirm dialog's second answer and never reset by the code shown.
     */
    private static boolean NEVER_ASK = false;
    
    private java.awt.Window parent;
    private POSAliasManagerPanel panel;

    public POSAliasRemoveAction(java.awt.Window parent, POSAliasManagerPanel panel) {
        this.parent = parent;
        this.panel = panel;
    }

    public void actionPerformed(java.awt.event.ActionEvent e) {

        JList masterList = panel.getMasterList();
        int selectedIndex = masterList.getSelectedIndex();

        // With no selection the confirm dialog is not shown at all.
        if (selectedIndex != -1 && acceptRemove()) {

            POSMainSystem ms = POSMainSystem.getInstance();
            POSWorkspace ws = ms.getSelectedWorkspace();

            POSMasterManager manager = ws.getMasterManager();

            // Removal is by list position, so the panel's list and the workspace manager must hold
            // the aliases in the same order.
            manager.remove(selectedIndex);

        }

    }

    /**
     * Determina si se eliminara el alias seleccionado
     * @return true si se debe eliminar
     */
    private boolean acceptRemove() {

        boolean remove = true;
        
        if (!NEVER_ASK) {
            
            String message = Utilities.getString("Desea_eliminar_el_objeto_seleccionado");
            
            int[] response = POSOptionPane.showConfirm(parent, message);
            
            // Slot 0 equal to 0 counts as acceptance; slot 1 equal to 1 then stops future prompts,
            // while a refusal leaves NEVER_ASK untouched.
            if (response[0] == 0) {

                NEVER_ASK = response[1] == 1;

                remove = true;

            } else {

                remove = false;
                
            }
            
        } else {
            
            remove = true;
            
        }
        
        return remove;
        
    }

    @Override
    public Object getValue(String key) {

        // All three text keys resolve to the same localized string, looked up on every call; other
        // keys fall back to stored values.
        if (key.equals(NAME)) {
            return Utilities.getString("Quitar_Alias");
        } else if (key.equals(LONG_DESCRIPTION)) {
            return Utilities.getString("Quitar_Alias");
        } else if (key.equals(SHORT_DESCRIPTION)) {
            return Utilities.getString("Quitar_Alias");
        } else {
            return super.getValue(key);
        }

    }

}
