package cl.cgs.rmes.calculators.epm;

import cl.cgs.rmes.common.Equipment;
import cl.cgs.rmes.common.simocarf.manager.simocaobjects.FailureModeRf;
import cl.cgs.rmes.imported.Tuple;

/**
 * A corrective event of an equipment counted by the EPM analysis: the equipment, the corrective
 * (MC) tuple and its failure mode, which is null when the tuple's mode is not in the library.
 */
public class EpmDataEquipment {

    /**
     * This class does not implement EpmData, so it cannot be added to an EpmClass or listed in
     * EpmDialog.
     */
    private final Equipment equipment;
    private final Tuple tupleMc;
    private final FailureModeRf fm;

    public EpmDataEquipment(Equipment equipment, Tuple tupleMc, FailureModeRf fm) {
        this.equipment = equipment;
        this.tupleMc = tupleMc;
        this.fm = fm;
    }

    public Equipment getEquipment() {
        return equipment;
    }

    public Tuple getTupleMc() {
        return tupleMc;
    }

    public FailureModeRf getFm() {
        return fm;
    }
}
