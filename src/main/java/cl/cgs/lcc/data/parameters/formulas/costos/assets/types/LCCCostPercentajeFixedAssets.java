/*
 * Fixed-asset cost equal to the equipment value plus a percentage of that same value for
 * installations.
 */
package cl.cgs.lcc.data.parameters.formulas.costos.assets.types;

public class LCCCostPercentajeFixedAssets extends LCCCostFixedAssets {
    private double percentaje = 0.0;
    public LCCCostPercentajeFixedAssets() {
    }

    public double getCost(){
        // The percentage is on a 0–100 scale: equipment 1000 with percentaje 20 gives 1000 +
        // 20*1000/100 = 1200.
        return getValorActualEquipos() + (getPercentaje() * getValorActualEquipos()/100);
    }

    public boolean isPropagada() {
        return true;
    }

    public double getPercentaje() {
        return percentaje;
    }

    public void setPercentaje(double percentaje) {
        this.percentaje = percentaje;
    }
}
