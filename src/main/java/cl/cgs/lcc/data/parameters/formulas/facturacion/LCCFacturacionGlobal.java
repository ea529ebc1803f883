/*
 * Holds a single yearly billing figure entered directly; getFacturacionAnual returns it unchanged,
 * so it always equals getFacturacion.
 */
package cl.cgs.lcc.data.parameters.formulas.facturacion;

public class LCCFacturacionGlobal implements LCCFacturacionAnual {

    private double facturacion = 0;

    public double getFacturacion() {
        return facturacion;
    }

    public void setFacturacion(double facturacion) {
        this.facturacion = facturacion;
    }

    @Override
    public double getFacturacionAnual() {
        return facturacion;
    }
}
