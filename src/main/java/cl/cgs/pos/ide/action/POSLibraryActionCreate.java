/*
 * Swing action that saves the simulation model of one selected equipment node as a new named item
 * in the default behaviour-model library. It validates the selection, loads the library and
 * proposes a default name. It then asks the user for the final name, appends the item and writes
 * the whole library back through POSLibraryLoader.saveDefault.
 */
package cl.cgs.pos.ide.action;

import cl.cgs.pos.core.main.POSEquipment;
import cl.cgs.pos.core.main.POSTreeNode;
import cl.cgs.pos.ide.main.POSMainSystem;
import cl.cgs.pos.ide.main.POSWorkspace;
import cl.cgs.pos.ide.model.library.POSLibrary;
import cl.cgs.pos.ide.model.library.POSLibraryItem;
import cl.cgs.pos.ide.model.library.POSLibraryLoader;
import cl.cgs.pos.ide.module.POSMainFrameController;
import cl.cgs.pos.utilities.POSKey;
import cl.cgs.rmes.resources.Utilities;
import cl.garvonix.odb.core.ODBException;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JOptionPane;

public class POSLibraryActionCreate extends AbstractAction{

    @Override
    public void actionPerformed(ActionEvent e) {
        POSMainSystem ms = POSMainSystem.getInstance();
        POSMainFrameController mf = POSMainSystem.getInstance().getMainFrame();
        POSWorkspace ws = ms.getSelectedWorkspace();
        if(ws == null){
            Utilities.showWarn((Component) mf, POSActionMessage.NO_WORKSPACE);
            return;
        }
        POSTreeNode [] selectedNodes = ws.getSelectedNodes();
        // Exactly one node must be selected; a null array and a multi-node selection get the same
        // warning.
        if(selectedNodes == null || selectedNodes.length != 1 ){
            Utilities.showWarn((Component) mf,POSActionMessage.ONLY_ONE_NODE);
            return;
        }
        POSTreeNode node = selectedNodes[0];
        // The type check goes through getMesNodeType before the cast to POSEquipment below.
        if(!node.getMesNodeType().isEquipment()){
            Utilities.showWarn((Component) mf,POSActionMessage.ONLY_EQUIPMENT);
            return;
        }
        POSEquipment eq = (POSEquipment)node;
        POSLibrary library = null;
        // A loader exception is printed and folded into the null case, so both end in the same
        // warning.
        try { library = new POSLibraryLoader().loadDefault();
        } catch (ODBException ex) {
            ex.printStackTrace();
            library = null;
        }
        if(library == null){
            Utilities.showWarn((Component) mf, POSKey.get("Error_al_cargar_archivo_de_modelos"));
            return;
        }    
        List<POSLibraryItem> items = library.getItems();
        // Existing model names are gathered so that Utilities.getDefaultName can derive the
        // suggested name from the modelo_ prefix against them.
        List<String> names = new ArrayList<>();
        for(POSLibraryItem item : items){
            String nombre = item.getNombre();
            names.add(nombre);
        }    
        String dname = Utilities.getDefaultName("modelo_", names);
        String nname = (String)JOptionPane.showInputDialog(
                ws,POSKey.get("Nuevo_Modelo")  ,POSKey.get("Crear_Nuevo_Modelo_desde_Equipo"),
                JOptionPane.PLAIN_MESSAGE,null,null,dname);
        // showInputDialog returns null when the user cancels, so nothing is added or saved.
        if(nname == null) 
            return; 
        POSLibraryItem item = new POSLibraryItem(nname);
        // The item stores the result of duplicate() on the equipment's simulation model, not the
        // model reference itself.
        item.setModel( eq.getSimulationModel().duplicate() );
        library.getItems().add( item );
        // The library is saved as a whole; on failure the error is printed and reported, and the
        // success message is not shown.
        try {
            new POSLibraryLoader().saveDefault(library);
            Utilities.showInfo(ws,POSKey.get("Modelo_agregado"));
        } catch (ODBException ex) {
            ex.printStackTrace();
            Utilities.showError(ws, POSKey.get("Error_al_actualizar_archivo_de_modelos"));
        }
    }

    @Override
    public Object getValue(String key) {
        if(key.equals(Action.NAME)){
            return Utilities.getString("Crear_Nuevo_Modelo");
        }else
        if(key.equals(Action.SHORT_DESCRIPTION)){
            return Utilities.getString("Crear_Nuevo_Modelo");
        }else
        if(key.equals(Action.LONG_DESCRIPTION)){
            return Utilities.getString("Crear_Nuevo_Modelo");
        }
        return super.getValue(key);
    }
}
