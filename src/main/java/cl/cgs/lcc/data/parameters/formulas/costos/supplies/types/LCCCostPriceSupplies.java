/*
 * Keeps an editable quantity and unit price, and derives the supplies cost from them on each call
 * rather than storing it.
 */
package cl.cgs.lcc.data.parameters.formulas.costos.supplies.types;

/**
 * Supplies cost as a quantity times a unit price.
 */
public class LCCCostPriceSupplies extends LCCCostSupplies {

    private double cantidad;
    private double precio;

    public LCCCostPriceSupplies(double cantidad, double precio) {
        this.cantidad = cantidad;
        this.precio = precio;
    }

    public double getCantidad() {
        return cantidad;
    }

    public void setCantidad(double cantidad) {
        this.cantidad = cantidad;
    }

    public double getPrecio() {
        return precio;
    }

    public void setPrecio(double precio) {
        this.precio = precio;
    }

    @Override
    public double getSuppliesCost() {
        // Computed on each call, so a later setter change shows at once; for example, quantity 3
        // and price 2.5 give 7.5.
        return cantidad * precio;
    }

    @Override
    public boolean isPropagada() {
        return false;
    }
}
