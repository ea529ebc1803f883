package cl.cgs.rmes.historicCoreImpl.failureMode;

/**
 * What the failure-mode calculator accumulates for one failure mode: its equivalent duration in
 * hours (duration inside the macro events weighted by the tuple's impact) and the number of tuple
 * pieces added.
 */
public class FailureModeCalculatorValue {

    private double durEq;
    private int count;

    /**
     * Each call adds one piece, so the count grows by one even when hours is zero.
     */
    public void acumDurEq(double hours) {
        durEq += hours;
        count++;
    }

    public double getDurEq() {
        return durEq;
    }

    public int getCount() {
        return count;
    }
}
