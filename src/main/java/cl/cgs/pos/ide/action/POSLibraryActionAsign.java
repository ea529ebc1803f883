/*
 * Swing action that assigns library behaviour models to the equipment nodes selected in the
 * current workspace. It checks for a workspace and gathers the selected equipment. It then loads
 * the default library through POSLibraryLoader and binds a POSLibraryAsignDialogModel to a
 * POSLibraryAsignDialog, which it shows. Its label texts come from the getValue override rather
 * than from putValue.
 */
package cl.cgs.pos.ide.action;

import cl.cgs.pos.core.main.POSEquipment;
import cl.cgs.pos.core.main.POSTreeNode;
import cl.cgs.pos.ide.main.POSMainSystem;
import cl.cgs.pos.ide.main.POSWorkspace;
import cl.cgs.pos.ide.model.library.POSLibraryAsignDialog;
import cl.cgs.pos.ide.model.library.POSLibraryAsignDialogModel;
import cl.cgs.pos.ide.model.library.POSLibraryItem;
import cl.cgs.pos.ide.model.library.POSLibraryLoader;
import cl.cgs.pos.ide.module.POSMainFrameController;
import cl.cgs.pos.utilities.POSKey;
import cl.cgs.rmes.resources.Utilities;
import cl.garvonix.odb.core.ODBException;

import java.awt.Component;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.Action;

public class POSLibraryActionAsign 
extends AbstractAction
{

    @Override
    public void actionPerformed(ActionEvent e) {
        POSMainSystem ms = POSMainSystem.getInstance();
        POSMainFrameController mf = POSMainSystem.getInstance().getMainFrame();
        POSWorkspace ws = ms.getSelectedWorkspace();
        // Without a selected workspace there are no nodes to read, so the action warns and stops.
        if(ws == null){
            Utilities.showWarn((Component) mf, POSActionMessage.NO_WORKSPACE);
            return;
        }
        POSTreeNode[] selectedNodes = ws.getSelectedNodes();
        List<POSEquipment> eqList = new ArrayList<>();
        // Collection stops at the first non-equipment node: selecting equipment A, then equipment
        // B, then a folder yields [A, B], while a folder selected first yields an empty list and
        // the warning below.
        for(POSTreeNode node: selectedNodes){
            if(!node.isEquipment()) 
                break;
            eqList.add((POSEquipment)node);
        }
        if(eqList.isEmpty()){
            Utilities.showWarn((Component) mf, POSActionMessage.ONLY_EQUIPMENT );
            return;
        }
        List<POSLibraryItem> items = null;
        // A load exception and a null result end the same way: items stays null and the user is
        // told the models file could not be loaded.
        try {
            items = new POSLibraryLoader().loadDefault().getItems();
        } catch (ODBException ex) {
            items = null;
        }
        if(items == null){
            Utilities.showInfo( ws , POSKey.get("Error_al_cargar_archivo_de_modelos") );
            return;
        }
        POSLibraryAsignDialogModel model = new POSLibraryAsignDialogModel( eqList , items   );
        POSLibraryAsignDialog dialog = new POSLibraryAsignDialog((Window)ms.getMainFrame());
        // The dialog is attached to the model before init, and isOk is read only after showMe
        // returns, so success is reported only when the model ends up ok.
        model.setUi(dialog);
        model.init();
        dialog.showMe();
        if(model.isOk()){
            Utilities.showInfo( ws,POSKey.get("Asignar_Modelos_de_Comportamiento")+": "+POSKey.Accion_realizada );
        }
    }
    
    @Override
    public Object getValue(String key) {
        if(key.equals(Action.NAME)){
            return Utilities.getString("Asignar_Modelo");
        }else
        if(key.equals(Action.SHORT_DESCRIPTION)){
            return Utilities.getString("Asignar_Modelo");
        }else
        if(key.equals(Action.LONG_DESCRIPTION)){
            return Utilities.getString("Asignar_Modelo");
        }
        return super.getValue(key); 
    }
    
    
    
}
