/*
 * Lists four ways a supplies cost can be selected, with one boolean test per constant so callers
 * need not compare directly.
 */
package cl.cgs.lcc.data.parameters.formulas.costos.supplies.selection;

public enum LCCCostosInsumosType {
    TOTAL , COSTO , DETALLE, PROPAGATED;
    
    public boolean isTotal(){
        return this == TOTAL;
    }
    
    public boolean isCosto(){
        return this == COSTO;
    }
    
    public boolean isDetalle(){
        return this == DETALLE;
    }
    
    public boolean isPropagated(){
        return this == PROPAGATED;
    }
}
