/*
 * Grouping node for linear arrangements; it only fixes minToWork at 0 and reports the LINEAR node
 * type.
 */
package cl.cgs.pos.core.main;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.interfacesRf.MesNodeType;

/**
 * Entidad de agrupamiento lineal
 * 
 */
public class POSLinear extends POSMachine {

    public POSLinear() {
    }

    public POSLinear(String name) {
        this(name, name);
    }

    public POSLinear(String name, String nick) {
        super(name, nick);
        this.minToWork = 0;
    }

    /**
     * The subsystem's own minToWork is not read, unlike POSFraction.
     */
    public POSLinear(Subsystem ss) {
        super(ss);
        this.minToWork = 0;
    }

    @Override
    public MesNodeType getMesNodeType() {
        return MesNodeType.LINEAR;
    }
}
