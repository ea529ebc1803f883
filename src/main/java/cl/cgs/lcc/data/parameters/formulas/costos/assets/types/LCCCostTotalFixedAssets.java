/*
 * Fixed-asset cost made up of the equipment value plus an installation value entered as an
 * absolute amount.
 */
package cl.cgs.lcc.data.parameters.formulas.costos.assets.types;

public class LCCCostTotalFixedAssets extends LCCCostFixedAssets {
    private double valorInstalaciones = 0.0;
    public LCCCostTotalFixedAssets() {
    }

    public boolean isPropagada() {
        return false;
    }

    public void setValorInstalaciones(double valorInstalaciones) {
        this.valorInstalaciones = valorInstalaciones;
    }

    public double getValorInstalaciones() {
        return valorInstalaciones;
    }

    public double getCost(){
        // Both amounts are absolute: equipment 1000 plus installations 250 gives a cost of 1250.
        return getValorActualEquipos() + getValorInstalaciones();
    }
}
