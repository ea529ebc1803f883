/*
 * Common contract for any object that can report one yearly billing amount as a double.
 */
package cl.cgs.lcc.data.parameters.formulas.facturacion;

public interface LCCFacturacionAnual {
    double getFacturacionAnual();
}
