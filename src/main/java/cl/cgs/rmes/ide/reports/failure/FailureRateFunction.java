package cl.cgs.rmes.ide.reports.failure;

import cl.cgs.math.tools.IFunction;
import cl.cgs.rmes.imported.distributions.ARmesDistribution;

/**
 * Failure rate (hazard) of a distribution: density over reliability, f(t)/R(t). Where the
 * reliability is 0 the rate is infinite.
 */
public class FailureRateFunction implements IFunction {

    private final ARmesDistribution dist;

    public FailureRateFunction(ARmesDistribution dist) {
        this.dist = dist;
    }

    @Override
    public double getValueAt(double t) {
        double r = dist.getReliability(t);
        double f = dist.getDensityAt(t);
        // At or below zero reliability f/r is undefined, so a positive density gives an infinite
        // rate and a zero density gives 0.
        if (r <= 0d) {
            return f > 0d ? Double.POSITIVE_INFINITY : 0d;
        }
        return f / r;
    }
}
