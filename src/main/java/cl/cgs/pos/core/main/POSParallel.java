/*
 * A parallel machine node that reports MesNodeType.PARALLEL and sets minToWork to 0 when it is
 * built from a name or a Subsystem.
 */
package cl.cgs.pos.core.main;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.interfacesRf.MesNodeType;

public class POSParallel extends POSMachine {

    public POSParallel() {
    }

    public POSParallel(String name) {
        this(name, name);
    }

    public POSParallel(String name, String nick) {
        super(name, nick);
        this.minToWork = 0;
    }

    public POSParallel(Subsystem ss) {
        super(ss);
        this.minToWork = 0;
    }

    @Override
    public MesNodeType getMesNodeType() {
        return MesNodeType.PARALLEL;
    }

    /**
     * Adds no behaviour and relies on POSMachine.duplicate for the copy.
     */
    @Override
    public POSTreeNode duplicate() {
        return super.duplicate();
    }
}
