/*
 * Supplies cost given directly as one number, set in the constructor or through setCost. It is
 * returned unchanged and never marked as propagated.
 */
package cl.cgs.lcc.data.parameters.formulas.costos.supplies.types;

public class LCCCostQuantitySupplies extends LCCCostSupplies {
    
    private double cost;

    public LCCCostQuantitySupplies( double cost ) {
        this.cost = cost;
    }
    
    @Override
    public double getSuppliesCost() {
        return cost;
    }

    public void setCost(double costos) {
        this.cost = costos;
    }

    @Override
    public boolean isPropagada() {
        return false;
    }
    
}
