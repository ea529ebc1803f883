/*
 * Stores a fixed production cost set through setCost and returns it unchanged from getCost. The
 * cost starts at 0.0, and isPropagada always answers false.
 */
package cl.cgs.lcc.data.parameters.formulas.costos.production;

import cl.cgs.lcc.data.parameters.formulas.costos.general.LCCCost;

/**
 * Fixed production cost entered by the user.
 */
public class LCCCostProduction extends LCCCost {

    private double cost = 0.0;

    public void setCost(double cost) {
        this.cost = cost;
    }

    @Override
    public double getCost() {
        return cost;
    }

    @Override
    public boolean isPropagada() {
        return false;
    }
}
