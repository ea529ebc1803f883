package cl.cgs.rmes.historicCore.propagation.processor;

import cl.cgs.rmes.historicCore.interfacesRf.FailureType;

/**
 * Equivalent hours accumulated for one node, one total per failure type (duration weighted by the
 * failure's impact). The array is indexed by FailureType ordinal.
 */
public class RmesTimeData {

    /**
     * One slot per FailureType constant, all starting at 0.0. A null type throws on add or get.
     */
    private final double[] times = new double[FailureType.values().length];

    public void addTime(FailureType type, double hours) {
        times[type.ordinal()] += hours;
    }

    public double getTime(FailureType type) {
        return times[type.ordinal()];
    }

    /**
     * The live array, indexed by FailureType ordinal.
     */
    public double[] getTimes() {
        return times;
    }

    /**
     * Sum over all failure types.
     */
    public double getTotalTime() {
        double sum = 0;
        for (double t : times) {
            sum += t;
        }
        return sum;
    }
}
