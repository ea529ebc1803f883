package cl.cgs.rmes.calculators.criticalanalysis.context;

/**
 * Criticality-view values of one subsystem: its inoperativity over the interval and its impact on
 * the chain, direct and total (all fractions from 0 to 1).
 */
public class CAPCriticalData {

    private final double inoperativity;
    private final double impactDirect;
    private final double impact;

    /**
     * All three arguments are doubles, in the order inoperativity, direct impact, total impact. A
     * swapped order still compiles.
     */
    public CAPCriticalData(double inoperativity, double impactDirect, double impact) {
        this.inoperativity = inoperativity;
        this.impactDirect = impactDirect;
        this.impact = impact;
    }

    public double getInoperativity() {
        return inoperativity;
    }

    public double getImpactDirect() {
        return impactDirect;
    }

    public double getImpact() {
        return impact;
    }
}
