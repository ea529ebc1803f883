/*
 * Supplies cost that holds one value set from outside through setPropagatedCost. It starts at 0
 * and always reports itself as propagated.
 */
package cl.cgs.lcc.data.parameters.formulas.costos.supplies.types;

public class LCCCostPropagatedSupplies extends LCCCostSupplies {

    private double propagatedCost = 0;
    
    @Override
    public double getSuppliesCost() {
        return propagatedCost;
    }

    @Override
    public boolean isPropagada() {
        return true;
    }

    public void setPropagatedCost(double propagatedCost) {
        this.propagatedCost = propagatedCost;
    }
    
}
