/*
 * Two ways to choose a production cost, total or propagated, each with an identity predicate.
 */
package cl.cgs.lcc.data.parameters.formulas.costos.production;

public enum LCCCostProductionTypes {
    TOTAL,
    PROPAGATED;

    public boolean isPropagated() {
        return this == PROPAGATED;
    }
    public boolean isTotal(){
        return this == TOTAL;
    }
}
