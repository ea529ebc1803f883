/*
 * Root of every cost type: a numeric cost plus a propagated flag.
 */
package cl.cgs.lcc.data.parameters.formulas.costos.general;

public abstract  class LCCCost {
    public abstract double getCost();

    public abstract boolean isPropagada();
}
