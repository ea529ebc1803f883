/*
 * A delay whose window comes from a RedundantTbf: the constructor passes its from and to, and
 * getFrom reads the tbf again on every call.
 */
package cl.cgs.opm.core.elements.estocastico.evento;

import cl.cgs.opm.core.elements.estocastico.tbf.RedundantTbf;
import cl.cgs.opm.core.elements.systems.nodes.OPMSystem;

public class RedundanceNoReparaibleDelay extends Delay {

    private final RedundantTbf tbf;

    public RedundanceNoReparaibleDelay(OPMSystem sys, RedundantTbf tbf) {
        super(sys, tbf.getFrom(), tbf.getTo());
        this.tbf = tbf;
    }

    @Override
    public int getFrom() {
        return tbf.getFrom();
    }
}
