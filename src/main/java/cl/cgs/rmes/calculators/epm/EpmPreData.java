package cl.cgs.rmes.calculators.epm;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.imported.Tuple;

import java.util.List;

/**
 * An equipment with the tuples an EPM calculation reads for it, in time order.
 */
public class EpmPreData {

    private final Subsystem equipment;
    private final List<Tuple> tuples;

    public EpmPreData(Subsystem equipment, List<Tuple> tuples) {
        this.equipment = equipment;
        this.tuples = tuples;
    }

    public Subsystem getEquipment() {
        return equipment;
    }

    public List<Tuple> getTuples() {
        return tuples;
    }

    @Override
    public String toString() {
        return equipment.getName();
    }
}
