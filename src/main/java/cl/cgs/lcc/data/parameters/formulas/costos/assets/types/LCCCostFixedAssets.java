/*
 * Base for fixed-asset cost variants. It holds the current equipment value, which starts at 0, and
 * each subclass builds its cost from it.
 */
package cl.cgs.lcc.data.parameters.formulas.costos.assets.types;

import cl.cgs.lcc.data.parameters.formulas.costos.general.LCCCost;

public abstract class LCCCostFixedAssets extends LCCCost {
    private double valorActualEquipos = 0.0;
    public LCCCostFixedAssets() {
    }

    public double getValorActualEquipos() {
        return valorActualEquipos;
    }

    public void setValorActualEquipos(double valorActualEquipos) {
        this.valorActualEquipos = valorActualEquipos;
    }
}
