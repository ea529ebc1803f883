package cl.cgs.math.distributions.tools;

/**
 * One sampled value, e.g. the result of one simulation iteration.
 */
public class SimplePoint {

    /**
     * Set only through the constructor and never changed afterwards.
     */
    private final double value;

    public SimplePoint(double value) {
        this.value = value;
    }

    public double getValue() {
        return value;
    }
}
