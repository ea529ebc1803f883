/*
 * Lists the two ways a variable cost can be selected, each with its own test.
 */
package cl.cgs.lcc.data.parameters.formulas.costos.variable.selector;

public enum LCCCostVariableTypes {
    TOTAL , PROPAGATED;
    
    public boolean isTotal(){
        return this == TOTAL;
    }
    
    public boolean isPropagated(){
        return this == PROPAGATED;
    }
}
