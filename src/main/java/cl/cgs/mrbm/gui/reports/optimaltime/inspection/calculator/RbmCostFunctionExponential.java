/*
 * Exponential cost variant: cost is CGmc divided by alpha·e^(beta·x), plus a per-inspection term;
 * the minimum number is the closed-form root of its derivative, rounded down.
 */
package cl.cgs.mrbm.gui.reports.optimaltime.inspection.calculator;

import cl.cgs.mrbm.gui.configpanel.RBMConfigContext;
import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;
import cl.cgs.rmes.utilities.Keys;

public class RbmCostFunctionExponential extends RbmCostFunctionAbstract {

    private static final PluginLogger log = PluginServices.getLogger(RbmCostFunctionExponential.class);

    public RbmCostFunctionExponential(double alpha, double beta, RBMConfigContext context) {
        super(alpha, beta, context);
    }

    @Override
    public int getMinimumNumber() {
        // Cálculo número mínimo de costo global
        int value = (int) (Math.log((CGmc * beta) / (alpha * (CGmi / N_mi_historic))) / beta);
        return value > 0 ? value : 1;
    }

    @Override
    public double getCost(int x) {
        return CGmc * Math.pow(alpha * Math.exp(beta * x), -1) + (CGmi / N_mi_historic * x);
    }

    @Override
    public String getFunctionName() {
        return Keys.get("Exponencial");
    }

    @Override
    public String toString() {
        return getFunctionName();
    }

}
