/*
 * Holds one point of the optimal-time plot: an inspection count, the total time divided by that
 * count, and the cost the function gives for it; getPlotData fills one per X value.
 */
package cl.cgs.mrbm.gui.reports.optimaltime.inspection.plot;

public class RbmOptimalTimePlotData {

    private double optimalTIme;
    private double minimunNumber;
    private double cost;

    public double getOptimalTIme() {
        return optimalTIme;
    }

    public void setOptimalTIme(double optimalTIme) {
        this.optimalTIme = optimalTIme;
    }

    public double getMinimunNumber() {
        return minimunNumber;
    }

    public void setMinimunNumber(double minimunNumber) {
        this.minimunNumber = minimunNumber;
    }

    public double getCost() {
        return cost;
    }

    public void setCost(double cost) {
        this.cost = cost;
    }
}
