/*
 * Working capital given as a fixed amount that starts at 0 and does not depend on opex.
 */
package cl.cgs.lcc.data.parameters.formulas.capital;

public class LCCCapitalValor implements LCCCapitalDeTrabajo {
    private double capital = 0.0;
    public LCCCapitalValor(){}
    @Override
    public double getCapitalDeTrabajo(double opex) {
        return capital;
    }

    public void setCapital(double capital) {
        this.capital = capital;
    }

    public double getCapital() {
        return capital;
    }
}
