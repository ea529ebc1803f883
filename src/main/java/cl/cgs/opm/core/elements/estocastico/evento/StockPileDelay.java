/*
 * Adds a flag, set once in the constructor, telling the up-system variant from the down one;
 * subclasses still supply getFrom.
 */
package cl.cgs.opm.core.elements.estocastico.evento;

import cl.cgs.opm.core.elements.systems.nodes.OPMSystem;

public abstract class StockPileDelay extends Delay {

    private final boolean up;

    public StockPileDelay(OPMSystem sys, int from, int to, boolean up) {
        super(sys, from, to);
        this.up = up;
    }

    public boolean isUpSystem() {
        return up;
    }
}
