package cl.cgs.rmes.calculators.jackknife;

/**
 * Failures of one element for a jack-knife diagram: their number n, their mean time to repair
 * (hours) and the hours accumulated by acum.
 */
public class DispData {

    private int n;
    private double mttr;
    private double hours;

    /**
     * All fields start at zero.
     */
    public DispData() {
    }

    public DispData(int n, double mttr) {
        this.n = n;
        this.mttr = mttr;
        // Hours start as n times mttr so acum can keep adding to them. For example, n=3 and mttr=2
        // give 6 hours, and one more 4-hour failure gives n=4 and mttr 2.5.
        this.hours = n * mttr;
    }

    /**
     * Adds one failure of the given duration in hours.
     */
    public void acum(double durationHours) {
        n++;
        hours += durationHours;
        updateMttr();
    }

    /**
     * Mean time to repair from the accumulated hours and count; 0 without failures.
     */
    public void updateMttr() {
        mttr = n > 0 ? hours / n : 0.0;
    }

    public int getN() {
        return n;
    }

    public double getMttr() {
        return mttr;
    }

    /**
     * Total downtime, n times MTTR.
     */
    public double getMttrXn() {
        return n * mttr;
    }

    /**
     * Natural logarithm of the number of failures.
     */
    public double getLogN() {
        return Math.log(n);
    }

    /**
     * Natural logarithm of the MTTR.
     */
    public double getLogMttr() {
        return Math.log(mttr);
    }
}
