/*
 * Power variant, with the exponent passed as epsilon and stored as beta: cost is
 * CGmc/(alpha·x^beta) plus a per-inspection term, minimised in closed form.
 */
package cl.cgs.mrbm.gui.reports.optimaltime.inspection.calculator;

import cl.cgs.mrbm.gui.configpanel.RBMConfigContext;
import cl.cgs.rmes.utilities.Keys;

public class RbmCostFunctionPotential extends RbmCostFunctionAbstract {

    public RbmCostFunctionPotential(double alpha, double epsilon, RBMConfigContext context) {
        super(alpha, epsilon, context);
    }

    @Override
    public int getMinimumNumber() {
        // Cálculo número mínimo de costo global
        int value = (int) Math.pow((CGmc * beta) / (alpha * (CGmi / N_mi_historic)), 1 / (beta + 1));
        return value > 0 ? value : 1;
    }

    @Override
    public double getCost(int x) {
        return CGmc * Math.pow(alpha * Math.pow(x, beta), -1) + (CGmi / N_mi_historic * x);
    }

    @Override
    public String getFunctionName() {
        return Keys.get("Potencial");
    }

    @Override
    public String toString() {
        return getFunctionName();
    }
}
