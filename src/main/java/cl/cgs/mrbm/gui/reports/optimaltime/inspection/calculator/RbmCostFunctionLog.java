/*
 * Logarithmic variant, with beta fixed at 1: cost is CGmc/(alpha·ln x) plus a per-inspection term,
 * and the minimum number is found by scanning x rather than by a formula.
 */
package cl.cgs.mrbm.gui.reports.optimaltime.inspection.calculator;

import cl.cgs.mrbm.gui.configpanel.RBMConfigContext;
import cl.cgs.rmes.utilities.Keys;

public class RbmCostFunctionLog extends RbmCostFunctionAbstract {

    public RbmCostFunctionLog(double alpha, RBMConfigContext context) {
        super(alpha, 1, context);
    }

    @Override
    public int getMinimumNumber() {
        double valueMinimum = Double.POSITIVE_INFINITY;
        int minimumIterations = 0;
        //calculate minimun of fc function
        for (int x = 1; x <= iterations; x++){
            double value = getCost(x);
            if (value < valueMinimum) {
                valueMinimum = value;
                minimumIterations = x;
            }
        }
       
        return minimumIterations > 0 ? minimumIterations : 1;
    }

    @Override
    public double getCost(int x) {
        return CGmc * Math.pow(alpha * Math.log(x), -1) + (CGmi / N_mi_historic * x);
    }

    @Override
    public String getFunctionName() {
        return Keys.get("Logaritmica");
    }

    @Override
    public String toString() {
        return getFunctionName();
    }

}
