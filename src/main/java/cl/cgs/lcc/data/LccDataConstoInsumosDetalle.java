package cl.cgs.lcc.data;

/**
 * One supply line of the supplies cost: its price times the quantity bought.
 */
public class LccDataConstoInsumosDetalle {

    private final String insumo;
    private final double precio;
    private final double cantidad;

    public LccDataConstoInsumosDetalle(String insumo, double precio, double cantidad) {
        this.insumo = insumo;
        this.precio = precio;
        this.cantidad = cantidad;
    }

    /**
     * Example: price 2.5 and quantity 4 give 10.
     */
    public double getTotal() {
        return precio * cantidad;
    }

    @Override
    public String toString() {
        // Only the supply name is shown, so two lines with the same name print alike.
        return insumo;
    }
}
