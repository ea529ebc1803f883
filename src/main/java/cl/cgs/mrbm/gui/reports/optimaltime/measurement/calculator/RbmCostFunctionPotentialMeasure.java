/*
 * Power model: cost is CGmc/(alpha·x^beta) plus CGmi/N_mi_historic per inspection, with the
 * constructor's epsilon stored as beta.
 */
package cl.cgs.mrbm.gui.reports.optimaltime.measurement.calculator;

import cl.cgs.mrbm.gui.configpanel.RBMConfigContext;
import cl.cgs.rmes.utilities.Keys;

public class RbmCostFunctionPotentialMeasure extends RbmCostFunctionAbstractMeasure{

    public RbmCostFunctionPotentialMeasure(double alpha, double epsilon, RBMConfigContext context){
        super(alpha, epsilon, context );
    }

    @Override
    public int getMinimumNumber(){

        // Zero slope at x = (CGmc·beta/(alpha·CGmi/N))^(1/(beta+1)); e.g. CGmc=54, beta=2,
        // alpha=1, CGmi/N=1 gives 108^(1/3) ≈ 4.76, truncated to 4, with 0 raised to 1.
        int value = (int) ( Math.pow(  (CGmc * beta) / ( alpha * (CGmi / N_mi_historic) ), ( 1/ (beta + 1) ) ) );

        return value > 0? value:1;
    }


    @Override
    public double getCost(int x) {
            double failureTerm = Math.pow(alpha*Math.pow(x, beta), -1);
            double inspectionTerm =  (CGmi/ N_mi_historic) * x;
            return CGmc * failureTerm + inspectionTerm;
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
