/*
 * Production cost that reports itself as propagated; everything else comes from LCCCostProduction.
 */
package cl.cgs.lcc.data.parameters.formulas.costos.production;

public class LCCCostPropagatedProduction extends LCCCostProduction{
    @Override
    public boolean isPropagada() {
        return true;
    }


}
