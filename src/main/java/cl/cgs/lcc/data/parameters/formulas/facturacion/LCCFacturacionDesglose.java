/*
 * Computes yearly billing as unit price times produced quantity; both start at zero, so an
 * instance with no values set bills 0.
 */
package cl.cgs.lcc.data.parameters.formulas.facturacion;

public class LCCFacturacionDesglose implements LCCFacturacionAnual {

    private double precio = 0;
    private int produccion = 0;

    @Override
    public double getFacturacionAnual() {
        // Example: precio 2.5 and produccion 400 give 1000.0, because the int is widened to double
        // before multiplying.
        return precio * produccion;
    }

    public double getPrecio() {
        return precio;
    }

    public int getProduccion() {
        return produccion;
    }

    public void setPrecio(double precio) {
        this.precio = precio;
    }

    public void setProduccion(int produccion) {
        this.produccion = produccion;
    }
}
