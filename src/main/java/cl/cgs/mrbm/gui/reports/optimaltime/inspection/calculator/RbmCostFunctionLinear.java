/*
 * Linear variant, with beta fixed at 1: cost is CGmc/(alpha·x) plus a per-inspection term, and its
 * minimum is found in closed form as a square root.
 */
package cl.cgs.mrbm.gui.reports.optimaltime.inspection.calculator;

import cl.cgs.mrbm.gui.configpanel.RBMConfigContext;
import cl.cgs.rmes.utilities.Keys;

public class RbmCostFunctionLinear extends RbmCostFunctionAbstract {

    public RbmCostFunctionLinear(double alpha, RBMConfigContext context) {
        super(alpha, 1, context);
    }

    @Override
    public int getMinimumNumber() {
        // Cálculo número mínimo de costo global
        int value = (int)(Math.sqrt(CGmc / (alpha * (CGmi / N_mi_historic))));
        return value > 0 ? value : 1;
    }

    @Override
    public double getCost(int x) {
        return CGmc * Math.pow((alpha * x), -1) + (CGmi / N_mi_historic * x);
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
