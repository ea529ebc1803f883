/*
 * Holds a scenario's five computed results as plain mutable values, with no calculation in this
 * class.
 */
package cl.cgs.lcc.data;

/**
 * Results computed for a scenario: OPEX, EBT, RONA, EVA and NPV.
 */
public class LccEscenarioCalculatedData {

    /**
     * Every result starts at 0.0, so one that was never set reads as zero.
     */
    private double opex;
    private double ebt;
    private double rona;
    private double eva;
    private double npv;

    public double getOpex() {
        return opex;
    }

    public void setOpex(double opex) {
        this.opex = opex;
    }

    public double getEbt() {
        return ebt;
    }

    public void setEbt(double ebt) {
        this.ebt = ebt;
    }

    public double getRona() {
        return rona;
    }

    public void setRona(double rona) {
        this.rona = rona;
    }

    public double getEva() {
        return eva;
    }

    public void setEva(double eva) {
        this.eva = eva;
    }

    public double getNpv() {
        return npv;
    }

    public void setNpv(double npv) {
        this.npv = npv;
    }
}
