/*
 * Builds a new master from an equipment. It copies the equipment's or-tuples and simulation model
 * through their duplicate methods. It names the master with a default name that is checked against
 * the names of the masters in the currently selected workspace.
 */
package cl.cgs.pos.ide.model.master;

import cl.cgs.pos.core.main.POSEquipment;
import cl.cgs.pos.core.main.POSSimulationModel;
import cl.cgs.pos.ide.main.POSMainSystem;
import cl.cgs.pos.ide.main.POSWorkspace;
import cl.cgs.rmes.imported.Tuple;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.historic.TupleListUtilities;

import java.util.ArrayList;
import java.util.List;

public class POSMasterUtilities {
    
    public static POSMaster createMaster(POSEquipment eq){
        
        // The prefix is the equipment name plus "_Master_"; the list of existing master names is
        // passed so the default name is chosen with them in view.
        String defName = Utilities.getDefaultName(eq.getName()+"_Master_",getNameList());
        // The duplicate calls give the master results from duplicate instead of the equipment's
        // own list and model objects.
        List<Tuple> orTuples = TupleListUtilities.duplicate(eq.getOrTuples());
        POSSimulationModel simModel = eq.getSimulationModel().duplicate();
        
        return new POSMaster(defName, orTuples, simModel);
        
    }
    
    /**
     * Reads the master list of whichever workspace is selected at call time, so createMaster
     * depends on a workspace being selected.
     */
    private static List<String> getNameList(){
        
        POSMainSystem ms = POSMainSystem.getInstance();
        POSWorkspace ws = ms.getSelectedWorkspace();
        POSMasterManager masterManager = ws.getMasterManager();
        List<POSMaster> wsMasters = masterManager.getMasterList();
        
        List<String> nameList = new ArrayList<String>();
        for(POSMaster m : wsMasters){
            nameList.add(m.getName());
        }
        
        return nameList;
    }
    
}
