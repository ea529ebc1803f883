/*
 * Fixed-asset cost that reports a stored propagated amount as its cost, set through
 * setPropagatedCost.
 */
package cl.cgs.lcc.data.parameters.formulas.costos.assets.types;

public class LCCCostPropagatedFixedAssets extends LCCCostFixedAssets {
    private double propagatedCost = 0.0;
    public LCCCostPropagatedFixedAssets() {
    }

    public double getPropagatedCost() {
        return propagatedCost;
    }

    public void setPropagatedCost(double propagatedCost) {
        this.propagatedCost = propagatedCost;
    }

    /**
     * Returns only the stored amount; the inherited equipment value is not added.
     */
    public double getCost(){
        return propagatedCost;
    }

    public boolean isPropagada() {
        return true;
    }
}
