/*
 * Common base type for total and propagated variable costs.
 */
package cl.cgs.lcc.data.parameters.formulas.costos.variable.types;

import cl.cgs.lcc.data.parameters.formulas.costos.general.LCCCost;

public abstract class LCCCostVariable extends LCCCost {
    
}
