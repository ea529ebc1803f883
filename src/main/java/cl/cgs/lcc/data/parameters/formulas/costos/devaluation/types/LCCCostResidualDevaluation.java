/*
 * Residual-value devaluation: the annual rate is computed from asset value, residual value and
 * life instead of being stored, and the cost reuses the parent's rate times periods.
 */
package cl.cgs.lcc.data.parameters.formulas.costos.devaluation.types;

/**
 * Valor residual
 */

public class LCCCostResidualDevaluation extends LCCCostLinealDevaluation{

    private double assetValue = 0;
    private double residualValue = 0;
    /**
     * Defaults to 1 so the rate is defined before any life is set.
     */
    private double assetLife = 1;

    public double getAssetLife() {
        return assetLife;
    }

    public double getAssetValue() {
        return assetValue;
    }

    @Override
    public double getCost() {
        // The parent's rate-times-periods formula calls getDepreciacionAnual, so the computed rate
        // below is used instead of any stored one.
        return super.getCost();
    }

    public void setAssetLife(double assetLife) {
        this.assetLife = assetLife;
    }

    public void setAssetValue(double assetValue) {
        this.assetValue = assetValue;
    }

    public void setResidualValue(double residualValue) {
        this.residualValue = residualValue;
    }

    @Override
    public double getDepreciacionAnual() {
        // Value 1000, residual 200 and life 4 give 200 a year, so 3 periods cost 600; a life of 0
        // gives a rate of 0 instead of dividing by zero.
        return (this.getAssetLife() != 0) ? (this.assetValue - this.residualValue) / this.getAssetLife() : 0;
    }


    public double getResidualValue() {
        return residualValue;
    }

    @Override
    public double getPeriods() {
        return super.getPeriods();
    }
}
