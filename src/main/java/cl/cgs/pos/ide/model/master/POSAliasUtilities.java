/*
 * Builds a POSMaster alias from a POSEquipment: its name is formed from the equipment's name plus
 * a suffix, set against the names of the masters in the currently selected workspace, and it takes
 * the duplicate() results of the equipment's OR tuples and simulation model.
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

/**
 * Clase orientada a leer los objetos de {@link POSEquipment} existentes para
 * crear objetos de {@link POSMaster}.
 */
public class POSAliasUtilities {

    public static POSMaster createAlias(POSEquipment eq) {

        String nameBase = eq.getName() + "_Alias_";

        java.util.List<String> nameList = getNameList();

        // For equipment named P1 the base is "P1_Alias_", and getDefaultName receives it together
        // with every existing alias name.
        String defName = Utilities.getDefaultName(nameBase, nameList);

        List<Tuple> orTuples = TupleListUtilities.duplicate(eq.getOrTuples());
        // An equipment with a null simulation model throws NullPointerException here.
        POSSimulationModel simModel = eq.getSimulationModel().duplicate();

        return new POSMaster(defName, orTuples, simModel);

    }

    /**
     * Obtiene los nombres desde los masteres
     *
     * @return 
     */
    private static java.util.List<String> getNameList() {

        // Names come only from the singleton's selected workspace, in the manager's order.
        POSMainSystem ms = POSMainSystem.getInstance();
        POSWorkspace ws = ms.getSelectedWorkspace();

        POSMasterManager masterManager = ws.getMasterManager();
        java.util.List<POSMaster> wsMasters = masterManager.getMasterList();

        java.util.List<String> nameList = new ArrayList<String>();

        for (POSMaster m : wsMasters) {

            nameList.add(m.getName());

        }

        return nameList;

    }

}
