package cl.cgs.rmes.calculators.criticalanalysis.context;

/**
 * Risk-view values of one subsystem: its failure rate (failures per hour) and its impact on the
 * chain, direct and total (fractions from 0 to 1).
 */
public class CAPRiskData {

    private final double failureRate;
    private final double impactDirect;
    private final double impact;

    /**
     * Argument order is rate, direct impact, total impact. All three are doubles, so a swap still
     * compiles.
     */
    public CAPRiskData(double failureRate, double impactDirect, double impact) {
        this.failureRate = failureRate;
        this.impactDirect = impactDirect;
        this.impact = impact;
    }

    public double getFailureRate() {
        return failureRate;
    }

    public double getImpactDirect() {
        return impactDirect;
    }

    public double getImpact() {
        return impact;
    }

    /**
     * Risk as failure rate times total impact.
     */
    public double getRisk() {
        // Uses the total impact and is 0 when either factor is 0. Example: 0.002 failures per hour
        // with impact 0.5 gives 0.001.
        return failureRate * impact;
    }
}
