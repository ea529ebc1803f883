/*
 * Swing action bound at construction to a parent window, an equipment list and an alias manager,
 * which it passes to POSAliasLinkToDialog when fired. After showMe returns, it fires an "end"
 * property change so registered listeners can react.
 */
package cl.cgs.pos.ide.action;

import cl.cgs.pos.core.main.POSEquipment;
import cl.cgs.pos.ide.model.master.POSAliasLinkToDialog;
import cl.cgs.pos.ide.model.master.POSMasterManager;
import cl.cgs.pos.utilities.POSKey;
import cl.cgs.rmes.resources.Utilities;

import java.awt.Window;
import java.awt.event.ActionEvent;
import java.util.List;

import javax.swing.AbstractAction;

public class POSAliasAdminLinkAction extends AbstractAction {

    private Window window;
    private List<POSEquipment> list;
    private POSMasterManager manager;

    public POSAliasAdminLinkAction(Window window, List<POSEquipment> list,
            POSMasterManager manager) {
        this.window = window;
        this.list = list;
        this.manager = manager;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        POSAliasLinkToDialog linkDialog = new POSAliasLinkToDialog(window, list, manager);
        linkDialog.showMe();
        // Both values are null, which AbstractAction and PropertyChangeSupport do not treat as an
        // unchanged value, so any registered listeners are notified every time.
        this.firePropertyChange("end", null, null);
    }

    @Override
    public Object getValue(String key) {
        if (key.equals("Name")) {
            // Labels come from Utilities.getString rather than POSKey.get; the short and long
            // descriptions add the equipment-only note.
            return Utilities.getString("Asociar_a_Alias");
        } else if (key.equals("LongDescription")) {
            return Utilities.getString("Asociar_a_Alias")
                    + " (" + POSKey.Solo_para_equipos + ")";
        } else if (key.equals(SHORT_DESCRIPTION)) {
            return Utilities.getString("Asociar_a_Alias")
                    + " (" + POSKey.Solo_para_equipos + ")";
        } else {
            return super.getValue(key);
        }
    }

}
