/*
 * Holds a time window for a system: to is stored, from comes from each subclass, and getDelay
 * gives to minus from. ttr keeps the span given at construction.
 */
package cl.cgs.opm.core.elements.estocastico.evento;

import cl.cgs.opm.core.elements.systems.nodes.OPMSystem;

public abstract class Delay {

    private OPMSystem sys;
    protected int ttr;
    protected int from, to;

    public OPMSystem getSys() {
        return sys;
    }

    public int getDelay() {
        return getTo() - getFrom();
    }

    public Delay(OPMSystem sys, int from, int to) {
        this.to = to;
        this.from = from;
        this.sys = sys;
        this.ttr = to - from;
    }

    public abstract int getFrom();

    public int getTo() {
        return to;
    }
}
