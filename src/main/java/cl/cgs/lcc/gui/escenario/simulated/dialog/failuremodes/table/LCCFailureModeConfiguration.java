/*
 * Mutable holder for one named failure mode's settings: an investment amount that starts at zero,
 * a selection flag that starts true, the N, MTTR and MTTR-times-N figures, and a quadrant label.
 * The name is fixed at construction, and every other field is set and read through plain accessors
 * with nothing derived or checked between them.
 */
package cl.cgs.lcc.gui.escenario.simulated.dialog.failuremodes.table;

public class LCCFailureModeConfiguration {

    private double inversion = 0.0d;

    private boolean selected = true;

    /**
     * Stored exactly as given; nothing here recomputes it from N and MTTR when either of them
     * changes.
     */
    private double MTTRXN;

    private double N;

    private double MTTR;

    private String cuadrante;

    private String name;

    public LCCFailureModeConfiguration(String name) {
        this.name = name;
    }

    public double getInversion() {
        return inversion;
    }

    public void setInversion(double inversion) {
        this.inversion = inversion;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setMTTRXN(double MTTRXN) {
        this.MTTRXN = MTTRXN;
    }

    public double getMTTRXN() {
        return MTTRXN;
    }

    public void setN(double N) {
        this.N = N;
    }

    public double getN() {
        return N;
    }

    public void setCuadrante(String cuadrante) {
        this.cuadrante = cuadrante;
    }

    public void setMTTR(double MTTR) {
        this.MTTR = MTTR;
    }

    public String getCuadrante() {
        return cuadrante;
    }

    public double getMTTR() {
        return MTTR;
    }

    public String getName() {
        return name;
    }
}
