/*
 * Table-tree row that carries one subsystem with its CR, CSA and CSA-factor values. The row's
 * display name is copied from the subsystem's name once, when the row is built.
 */
package cl.cgs.criticalanalysis.ide.model.costos;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.plugins.PluginLogger;
import cl.cgs.rmes.plugins.PluginServices;

public class CostsRow extends ATableTreeRow {
    
    private static transient PluginLogger logger = PluginServices.getLogger(CostsRow.class.getName());

    private double CR;
    private double CSA;
    private double factorCSA;
    private Subsystem ss;

    /**
     * The subsystem must be non-null because its name is read here. The setters are final, so
     * calling them from the constructor cannot reach a subclass override.
     */
    public CostsRow(Subsystem ss, double CR, double CSA, double factorCSA) {
        setCR(CR);
        setCSA(CSA);
        setFactorCSA(factorCSA);
        this.ss = ss;
        super.setName(ss.getName());
    }

    public double getFactorCSA() {
        return factorCSA;
    }

    public final void setFactorCSA(double factorCSA) {
        this.factorCSA = factorCSA;
    }

    public Subsystem getSubsystem() {
        return ss;
    }

    public double getCR() {
        return CR;
    }

    public final void setCR(double CR) {
        this.CR = CR;
    }

    public double getCSA() {
        return CSA;
    }

    public final void setCSA(double CSA) {
        this.CSA = CSA;
    }

    @Override
    public String toString() {
        // Uses the subsystem's nickname rather than the name given to the row, and leaves CR out.
        return "Equipo: " + ss.getNickname() + " CSA: " + CSA + " Factor CSA: " + factorCSA;
    }
}
