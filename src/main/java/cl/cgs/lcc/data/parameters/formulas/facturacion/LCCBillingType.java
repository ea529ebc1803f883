/*
 * Names three billing modes, each with an isX check that compares by identity so callers can
 * branch on the mode without a switch.
 */
package cl.cgs.lcc.data.parameters.formulas.facturacion;

public enum LCCBillingType {
    TOTAL,
    DESGLOSE,
    PRODUCCION;
    
    public boolean isTotal() {
        return (this == LCCBillingType.TOTAL);
    }
    
    public boolean isDesglose() {
        return (this == LCCBillingType.DESGLOSE);
    }
    
    public boolean isProduccion() {
        return (this == LCCBillingType.PRODUCCION);
    }
    
}
