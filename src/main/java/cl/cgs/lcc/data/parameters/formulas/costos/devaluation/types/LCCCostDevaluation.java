/*
 * Common base for devaluation costs; it adds nothing to LCCCost's two abstract methods.
 */
package cl.cgs.lcc.data.parameters.formulas.costos.devaluation.types;

import cl.cgs.lcc.data.parameters.formulas.costos.general.LCCCost;

public abstract class  LCCCostDevaluation extends LCCCost{
}
