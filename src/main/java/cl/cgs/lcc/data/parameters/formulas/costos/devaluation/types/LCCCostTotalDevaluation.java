/*
 * Holds a devaluation given as one total amount, which getCost returns unchanged. The amount
 * starts at 0.0, and isPropagada always answers false.
 */
package cl.cgs.lcc.data.parameters.formulas.costos.devaluation.types;

/**
 * Devaluation entered by the user as a total amount.
 */
public class LCCCostTotalDevaluation extends LCCCostDevaluation {

    private double value = 0.0;

    public double getValue() {
        return value;
    }

    public void setValue(double value) {
        this.value = value;
    }

    @Override
    public double getCost() {
        return value;
    }

    @Override
    public boolean isPropagada() {
        return false;
    }
}
