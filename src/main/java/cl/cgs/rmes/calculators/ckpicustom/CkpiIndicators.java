/*
 * Collects the four KPI values of one subsystem through setters and prints them on one line
 * through toString; nothing here reads the values back.
 */
package cl.cgs.rmes.calculators.ckpicustom;

import cl.cgs.rmes.common.Subsystem;

/**
 * Indicadores del consolidado KPI de un subsistema en un intervalo: disponibilidad, utilizacion
 * efectiva, MTBF y MTTR.
 */
public class CkpiIndicators {

    private final Subsystem ss;
    /**
     * Each value stays 0.0 until its setter is called.
     */
    private double availValue;
    private double usageEffValue;
    private double mtbfValue;
    private double mttrValue;

    public CkpiIndicators(Subsystem ss) {
        this.ss = ss;
    }

    public void setAvailValue(double availValue) {
        this.availValue = availValue;
    }

    public void setUsageEffValue(double usageEffValue) {
        this.usageEffValue = usageEffValue;
    }

    public void setMtbfValue(double mtbfValue) {
        this.mtbfValue = mtbfValue;
    }

    public void setMttrValue(double mttrValue) {
        this.mttrValue = mttrValue;
    }

    @Override
    public String toString() {
        // The line is labelled with the subsystem's nickname, so ss must not be null when this
        // runs.
        return ss.getNickname() + ": disp=" + availValue + " uef=" + usageEffValue + " mtbf=" + mtbfValue + " mttr=" + mttrValue;
    }
}
