/*
 * Starts a multiple-workspace LCC simulation over every open workspace. actionPerformed requires
 * at least one workspace and no structure conflicts in any of them. It then builds a simulation
 * input from the whole list and shows the dialog. getValue returns one label for the name and both
 * descriptions.
 */
package cl.cgs.pos.ide.action;

import cl.cgs.pos.ide.main.POSConflictManager;
import cl.cgs.pos.ide.main.POSMainSystem;
import cl.cgs.pos.ide.main.POSWorkspace;
import cl.cgs.pos.ide.model.lccMultiple.POSLCCMultipleSimulationDialog;
import cl.cgs.pos.ide.model.lccMultiple.POSLCCMultipleSimulationInput;
import cl.cgs.pos.ide.module.POSMainFrameController;
import cl.cgs.pos.utilities.POSKey;
import cl.cgs.rmes.resources.Utilities;

import java.awt.Component;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.Action;

public class POSLCCMultipleSimulationAction extends AbstractAction{

    public void actionPerformed(ActionEvent e) {
         POSMainSystem ms= POSMainSystem.getInstance();
        POSMainFrameController mf=ms.getMainFrame();
        List<POSWorkspace> wsList=ms.getWorkspaces();

        // A null or empty workspace list leads to a warning and no dialog.
        if(wsList!=null && !wsList.isEmpty()){

            // The workspaces are checked in list order. The first one with conflicts stops the
            // action, and its name prefixes the warning, for example "Plant1: ...".
            for(POSWorkspace ws:wsList){
                POSConflictManager manager=ws.getConflictManager();
                if(manager.existsConflicts()){
                    Utilities.showWarn((Component) mf,ws.getName()+": "+POSKey.Estructura_de_la_planta_invalida_La_accion_no_puede_realizarse);
                    return;
                }
            }

            // The input takes the full list, so every open workspace is simulated together and not
            // only the selected one.
            POSLCCMultipleSimulationInput input=new POSLCCMultipleSimulationInput(wsList);
            new POSLCCMultipleSimulationDialog((Window) mf,input).showMe();
        }
        else{
            Utilities.showWarn((Component) ms.getMainFrame(), Utilities.getString("Sin_espacio_de_trabajo"));
        }
    }

    @Override
    public Object getValue(String key) {
        if (key.equals(Action.NAME)){
            return POSKey.Simulacion_LCC_Multiple_Anual;
        }
        else if (key.equals(Action.LONG_DESCRIPTION)){
            return POSKey.Simulacion_LCC_Multiple_Anual;
        }
        else if (key.equals(Action.SHORT_DESCRIPTION)){
            return POSKey.Simulacion_LCC_Multiple_Anual;
        }
        else{
            return super.getValue(key);
        }
    }
}
