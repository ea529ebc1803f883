/*
 * Swing action that opens the behaviour-model library manager. It loads the default library and
 * substitutes an empty POSLibrary when the loader returns null. It then binds a
 * POSLibraryManagerDialogModel to a POSLibraryManagerDialog owned by the main frame, initialises
 * the model and shows the dialog.
 */
package cl.cgs.pos.ide.action.manager;

import cl.cgs.pos.ide.main.POSMainSystem;
import cl.cgs.pos.ide.main.POSWorkspace;
import cl.cgs.pos.ide.model.library.POSLibrary;
import cl.cgs.pos.ide.model.library.POSLibraryLoader;
import cl.cgs.pos.ide.model.library.POSLibraryManagerDialog;
import cl.cgs.pos.ide.model.library.POSLibraryManagerDialogModel;
import cl.cgs.pos.ide.module.POSMainFrameController;
import cl.cgs.pos.utilities.POSKey;
import cl.cgs.rmes.resources.Utilities;
import cl.garvonix.odb.core.ODBException;

import java.awt.Window;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

public class POSManagerModelosDeComportamientoAction
extends AbstractAction
{
    @Override
    public void actionPerformed(ActionEvent e) {
        POSMainSystem ms = POSMainSystem.getInstance();
        POSMainFrameController mf = ms.getMainFrame();
        POSWorkspace ws = ms.getSelectedWorkspace();
        try {
            POSLibrary library = new POSLibraryLoader().loadDefault();
            // A null library still opens the manager, just with no items.
            library = library == null ? new POSLibrary() : library;
            POSLibraryManagerDialogModel model = new POSLibraryManagerDialogModel(library);
            POSLibraryManagerDialog dialog = new POSLibraryManagerDialog((Window) mf);
            model.setUi(dialog);
            model.init();
            dialog.showMe();
        } catch (ODBException ex) {
            ex.printStackTrace();
            Utilities.showWarn(ws ,"Error al leer directorio 'poslib'");
        }
    }

    @Override
    public Object getValue(String key) {
        if(key.equals(NAME)){
            return POSKey.get("Modelos_de_Comportamiento");
        }else
        if(key.equals(LONG_DESCRIPTION)){
            return POSKey.get("Modelos_de_Comportamiento");
        }else
        if(key.equals(SHORT_DESCRIPTION)){
            return POSKey.get("Modelos_de_Comportamiento");
        }
        return super.getValue(key);
    }
}
