/*
 * Mutable record of one supply line: a name, a whole-number quantity and a unit price. The total
 * is never stored but recomputed from quantity and price.
 */
package cl.cgs.lcc.gui.main.equipment.table.costdetails;

/**
 * One supply of an equipment: its name, how many and the unit price; the total is quantity
 * times price.
 */
public class LCCCostDetailsSupply {

    private String name;
    private int cantidad;
    private double precio;

    public LCCCostDetailsSupply(String name, int cantidad, double precio) {
        this.name = name;
        this.cantidad = cantidad;
        this.precio = precio;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getCantidad() {
        return cantidad;
    }

    public void setCantidad(int cantidad) {
        this.cantidad = cantidad;
    }

    public double getPrecio() {
        return precio;
    }

    public void setPrecio(double precio) {
        this.precio = precio;
    }

    /**
     * The int quantity is widened to double before multiplying; for example, 4 times 12.5 gives
     * 50.0.
     */
    public double getTotal() {
        return cantidad * precio;
    }

    /**
     * Returns a separate object with the same three values, so edits to the copy leave this one
     * unchanged.
     */
    public LCCCostDetailsSupply copy() {
        return new LCCCostDetailsSupply(name, cantidad, precio);
    }
}
