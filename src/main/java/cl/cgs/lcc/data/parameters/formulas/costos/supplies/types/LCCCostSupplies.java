/*
 * Base for supplies costs: getCost hands off to getSuppliesCost, so each subclass supplies only
 * that amount.
 */
package cl.cgs.lcc.data.parameters.formulas.costos.supplies.types;

import cl.cgs.lcc.data.parameters.formulas.costos.general.LCCCost;

public abstract class LCCCostSupplies extends LCCCost {
    public abstract double getSuppliesCost();

    @Override
    public double getCost() {
        return getSuppliesCost();
    }
    
}
