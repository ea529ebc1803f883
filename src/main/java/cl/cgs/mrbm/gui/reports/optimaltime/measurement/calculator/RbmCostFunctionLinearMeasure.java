/*
 * Linear model: cost is CGmc/(alpha·x) plus CGmi/N_mi_historic per inspection; beta is fixed at 1
 * and no formula here reads it.
 */
package cl.cgs.mrbm.gui.reports.optimaltime.measurement.calculator;

import cl.cgs.mrbm.gui.configpanel.RBMConfigContext;
import cl.cgs.rmes.utilities.Keys;

public class RbmCostFunctionLinearMeasure extends RbmCostFunctionAbstractMeasure {

    public RbmCostFunctionLinearMeasure(double alpha, RBMConfigContext context) {
        super(alpha, 1, context );
    }


    @Override
    public int getMinimumNumber() {
        // Zero slope at x = sqrt(CGmc/(alpha·CGmi/N)); e.g. CGmc=200, alpha=2, CGmi/N=1 gives sqrt
        // 100 = 10, truncated, with 0 raised to 1.
        int value = (int) Math.sqrt( CGmc / (alpha * (CGmi/ N_mi_historic)) );
        return value > 0? value:1;
    }


    @Override
    public double getCost(int x) {
            return CGmc * Math.pow(alpha*x, -1) + (CGmi/ N_mi_historic) * x;
    }

    @Override
    public String getFunctionName() {
        return Keys.get("Lineal");
    }


    @Override
    public String toString() {
        return getFunctionName();
    }



}
