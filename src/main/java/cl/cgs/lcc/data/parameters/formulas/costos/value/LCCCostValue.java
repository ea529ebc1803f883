/*
 * Cost derived from two other costs. It is the fixed-asset cost minus the devaluation cost, worked
 * out again on every call, and it counts as propagated when either input is.
 */
package cl.cgs.lcc.data.parameters.formulas.costos.value;

import cl.cgs.lcc.data.parameters.formulas.costos.assets.types.LCCCostFixedAssets;
import cl.cgs.lcc.data.parameters.formulas.costos.devaluation.types.LCCCostDevaluation;
import cl.cgs.lcc.data.parameters.formulas.costos.general.LCCCost;

public class LCCCostValue extends LCCCost {
    
    private final LCCCostDevaluation devaluation;
    private final LCCCostFixedAssets assets;

    public LCCCostValue(LCCCostDevaluation devaluation, LCCCostFixedAssets assets) {
        this.devaluation = devaluation;
        this.assets = assets;
    }
    
    @Override
    public double getCost() {
        // Example: assets 1000 and devaluation 300 give 700. A devaluation larger than the asset
        // cost gives a negative result.
        return assets.getCost() - devaluation.getCost();
    }

    @Override
    public boolean isPropagada() {
        return assets.isPropagada() || devaluation.isPropagada();
    }
    
}
