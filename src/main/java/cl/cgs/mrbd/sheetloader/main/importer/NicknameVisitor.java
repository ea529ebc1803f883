/*
 * Copies chosen imported values onto existing equipments whose nickname matches an imported row.
 * It is called once per visited subsystem. The fields array selects which of the ten values are
 * written, and the constructor's update flag selects which list is matched.
 */
package cl.cgs.mrbd.sheetloader.main.importer;

import cl.cgs.rmes.common.Equipment;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCoreImpl.propagation.ISubsystemVisitor;
import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;

import java.util.ArrayList;
import java.util.ListIterator;

public class NicknameVisitor  implements ISubsystemVisitor {

    PluginLogger logger = PluginServices.getLogger(NicknameVisitor.class);
    private ArrayList<ImportedSheet> isheets; 
    private boolean[] fields;

    /**
     * When update is false, the isheets argument is ignored and only newMachinesList is used. When
     * it is true, newMachinesList is ignored. Neither list is copied.
     */
    public NicknameVisitor(ArrayList<ImportedSheet> isheets, boolean[] fields, boolean update, ArrayList<ImportedSheet> newMachinesList) {
        this.isheets = isheets;
        this.fields = fields;
        if (!update)  this.isheets=newMachinesList;
    }
    
    
    
    @Override
    public void visit(Subsystem ss) {
        // Subsystems that are not equipments, and an empty list, are skipped. Every matching row
        // is applied, walking from the end of the list toward the front. If a nickname appears
        // twice, the row nearer the front is written last and its values win.
        if (!isheets.isEmpty() && ss instanceof Equipment) {
            ListIterator<ImportedSheet> i = isheets.listIterator(isheets.size());
            while (i.hasPrevious()) {
                ImportedSheet is = i.previous();
                if (is.getNickname().equals(ss.getNickname())) {
                    // fields needs at least ten entries, index 0 to 9 in the order mtbf, mttr,
                    // mtti, operation time, maintenance cost, capex, fixed opex, variable opex,
                    // escalation index, productive capacity. A shorter array throws
                    // ArrayIndexOutOfBoundsException once a match is found.
                    Equipment eq = (Equipment) ss;

                    // cada posición de fields indica si el campo correspondiente se importa
                    if (fields[0]) eq.setUserMtbf(is.getMtbf());
                    if (fields[1]) eq.setUserMttr(is.getMttr());
                    if (fields[2]) eq.setUserMtti(is.getMtti());
                    if (fields[3]) eq.setUserOperationTime(is.getTO());
                    if (fields[4]) eq.setUserMaintencaneCost(is.getCIP());
                    if (fields[5]) eq.setUserCapex(is.getCapex());
                    if (fields[6]) eq.setUserOpexFixed(is.getOpexFixed());
                    if (fields[7]) eq.setUserOpexVariable(is.getOpexVariable());
                    if (fields[8]) eq.setUserIndiceEscalamiento(is.getIndiceEscalamiento());
                    if (fields[9]) eq.setUserCapacidadProductiva(is.getCapacidadProductiva());                   
                }
            }
        }

    }
    

}
