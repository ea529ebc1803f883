/*
 * Devaluation cost whose value is a stored propagatedCost, zero until set and returned unchanged,
 * always flagged as propagated.
 */
package cl.cgs.lcc.data.parameters.formulas.costos.devaluation.types;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class LCCCostPropagatedDevaluation extends LCCCostDevaluation{

    private double propagatedCost = 0;

    @Override
    public double getCost() {
        return getPropagatedCost();
    }

    @Override
    public boolean isPropagada() {
        return true;
    }

}
