/*
 * A delay whose window is taken as given: from and to stay the constructor values, so getDelay is
 * simply to minus from.
 */
package cl.cgs.opm.core.elements.estocastico.evento;

import cl.cgs.opm.core.elements.systems.nodes.OPMSystem;

public class LinearDelay extends Delay {

    public LinearDelay(OPMSystem sys, int from, int to) {
        super(sys, from, to);
    }

    @Override
    public int getDelay() {
        return this.getTo() - this.getFrom();
    }

    @Override
    public int getFrom() {
        return from;
    }
}
