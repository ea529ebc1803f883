/*
 * Exponential cost model: getCost adds CGmc/(alpha·e^(beta·x)) to the inspection cost
 * CGmi/N_mi_historic times x, and getMinimumNumber returns the x where that curve's slope is zero.
 */
package cl.cgs.mrbm.gui.reports.optimaltime.measurement.calculator;

import cl.cgs.mrbm.gui.configpanel.RBMConfigContext;
import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;
import cl.cgs.rmes.utilities.Keys;

public class RbmCostFunctionExponentialMeasure extends RbmCostFunctionAbstractMeasure {

    private static final PluginLogger log =  PluginServices.getLogger(RbmCostFunctionExponentialMeasure.class);

    public RbmCostFunctionExponentialMeasure(double alpha, double beta, RBMConfigContext context) {
        super(alpha, beta, context);
    }

    @Override
    public int getMinimumNumber(){

        // Setting the slope to zero gives x = ln(CGmc·beta/(alpha·CGmi/N))/beta; e.g. CGmc=100,
        // alpha=beta=1, CGmi/N=1 gives ln 100 ≈ 4.6, cast down to 4, and any result of 0 or below
        // becomes 1.
        double insideLogarithm =  (CGmc * beta) / ( alpha * (CGmi / N_mi_historic) ) ;

        int value = (int) ( Math.log( insideLogarithm ) / beta );

        return value > 0? value:1;
    }


    @Override
    public double getCost(int x) {
            return CGmc * Math.pow( alpha *  Math.exp( beta * x ), -1 ) + (CGmi / N_mi_historic) * x;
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
