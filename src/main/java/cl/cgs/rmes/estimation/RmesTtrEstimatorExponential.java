package cl.cgs.rmes.estimation;

import cl.cgs.math.distributions.continuous.Exponential;
import cl.cgs.math.distributions.continuous.IContinuousDistribution;

/**
 * Exponential distribution of the times to repair: the rate is one over the mean (maximum
 * likelihood).
 */
public class RmesTtrEstimatorExponential extends RmesTtrEstimatorAbstract {

    @Override
    protected IContinuousDistribution create(double[] sorted) {
        // A mean repair time of 4 gives a rate of 0.25; a mean of 0 gives an infinite rate.
        return new Exponential(1.0 / mean(sorted));
    }
}
