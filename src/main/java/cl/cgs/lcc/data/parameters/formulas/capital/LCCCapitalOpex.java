/*
 * Working capital taken as a percentage of the opex passed in. The percentage starts at 0, so the
 * result is 0 until it is set.
 */
package cl.cgs.lcc.data.parameters.formulas.capital;

public class LCCCapitalOpex implements LCCCapitalDeTrabajo {
    private double porcentaje = 0.0;
    public LCCCapitalOpex() {
    }

    @Override
    public double getCapitalDeTrabajo(double opex) {
        // Percentage is on a 0–100 scale: porcentaje 15 with opex 2000 gives 15*2000/100 = 300.
        return porcentaje*opex/100.0;
    }

    public double getPorcentaje() {
        return porcentaje;
    }

    public void setPorcentaje(double porcentaje) {
        this.porcentaje = porcentaje;
    }
}
