/*
 * A redundant machine node that reports MesNodeType.REDUNDANT. It takes minToWork from a
 * RedundantMachine subsystem, starts it at 0 when built by name, and allows it to be changed
 * later.
 */
package cl.cgs.pos.core.main;

import cl.cgs.rmes.common.RedundantMachine;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.interfacesRf.MesNodeType;

public class POSRedundant extends POSMachine {

    public POSRedundant() {
    }

    public POSRedundant(String name) {
        this(name, name);
    }

    public POSRedundant(String name, String nick) {
        super(name, nick);
        this.minToWork = 0;
    }

    /**
     * The subsystem must be a RedundantMachine; any other Subsystem fails the cast with a
     * ClassCastException.
     */
    public POSRedundant(Subsystem ss) {
        super(ss);
        RedundantMachine rm = (RedundantMachine) ss;
        this.minToWork = rm.getMinToWork();
    }

    @Override
    public MesNodeType getMesNodeType() {
        return MesNodeType.REDUNDANT;
    }

    @Override
    public POSTreeNode duplicate() {
        return super.duplicate();
    }

    public void setMinToWork(int minToWork) {
        this.minToWork = minToWork;
    }
}
