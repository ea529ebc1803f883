package cl.cgs.mrbd.sheetloader.main.importer;

import cl.cgs.rmes.common.Equipment;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCoreImpl.propagation.ISubsystemVisitor;
import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;

import java.util.ArrayList;
import java.util.ListIterator;

/**
 * Removes from the import list every sheet whose nickname already belongs to an equipment of the
 * visited tree, and records that this happened.
 */
public class DuplicatedMachineVisitor  implements ISubsystemVisitor {

    PluginLogger logger = PluginServices.getLogger(DuplicatedMachineVisitor.class);
    private ArrayList<ImportedSheet> filteredIsheets; 
    private boolean duplicatedNicks=false;

    public DuplicatedMachineVisitor(ArrayList<ImportedSheet> filteredIsheets) {
        this.filteredIsheets = filteredIsheets;
    }

    public boolean hasDuplicatedNicknames() {
        return duplicatedNicks;
    }
    
    @Override
    public void visit(Subsystem ss) {
        //elminar aquellos equipos que ya existen para que no se reemplacen nickname
        if (!filteredIsheets.isEmpty() && ss instanceof Equipment) {
            // Iterating backwards lets remove() drop the current element without shifting the ones
            // still to visit.
            ListIterator<ImportedSheet> i = filteredIsheets.listIterator(filteredIsheets.size());
            while (i.hasPrevious()) {
                ImportedSheet is = i.previous();
                if (is.getNickname().equals(ss.getNickname())) {            
                    duplicatedNicks=true;
                    i.remove(); //se quita del listado para que no se cambie ningun campo.   
                    // Every matching sheet is removed per equipment, so a nickname repeated in
                    // the import list leaves no copies in it.
                    continue;
                }
            }
        }
    }
    

}
