/*
 * Logarithmic model: cost is CGmc/(alpha·ln x) plus CGmi/N_mi_historic per inspection, and the
 * cheapest x is found by scanning 1 to iterations rather than by a closed form.
 */
package cl.cgs.mrbm.gui.reports.optimaltime.measurement.calculator;

import cl.cgs.mrbm.gui.configpanel.RBMConfigContext;
import cl.cgs.rmes.utilities.Keys;

public class RbmCostFunctionLogMeasure extends RbmCostFunctionAbstractMeasure {


    public RbmCostFunctionLogMeasure(double alpha, RBMConfigContext context) {
        super(alpha, 1, context );
    }


    @Override
    public int getMinimumNumber(){

        // busqueda del minimo de la funcion de costo recorriendo todas las iteraciones
        double valueMinimum = Double.POSITIVE_INFINITY;
        int minimumIterations = 0;

        // At x=1 ln x is 0, so with positive CGmc and alpha the cost is infinite and the strict
        // comparison skips it; if no cost ever beats infinity (e.g. all NaN), minimumIterations
        // stays 0 and 1 is returned.
        for (int x=1; x<=iterations; x++) {
            double value = getCost(x);

            if(value < valueMinimum){
                valueMinimum = value;
                minimumIterations = x;
            }
        }

        return minimumIterations > 0? minimumIterations:1;

    }

    @Override
    public double getCost(int x) {
            return CGmc * Math.pow( alpha * Math.log(x), -1 ) + (CGmi/ N_mi_historic) * x;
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
