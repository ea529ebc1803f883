/*
 * Mutable holder for three figures: availability, MTBF and MTTR. They are set through the
 * constructor, can be changed through setters, and none of them is checked.
 */
package cl.cgs.relpro.ui.optionalReports;

public class RelProOptionalIndicatorsBean {

    private double avail;
    private double MTBF;
    private double MTTR;

    public RelProOptionalIndicatorsBean(double avail, double MTBF, double MTTR) {
        this.avail = avail;
        this.MTBF = MTBF;
        this.MTTR = MTTR;
    }

    public double getAvail() {
        return avail;
    }

    public void setAvail(double avail) {
        this.avail = avail;
    }

    public double getMTBF() {
        return MTBF;
    }

    public void setMTBF(double MTBF) {
        this.MTBF = MTBF;
    }

    public double getMTTR() {
        return MTTR;
    }

    public void setMTTR(double MTTR) {
        this.MTTR = MTTR;
    }
}
