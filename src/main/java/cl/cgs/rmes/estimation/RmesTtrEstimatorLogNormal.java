package cl.cgs.rmes.estimation;

import cl.cgs.math.distributions.continuous.IContinuousDistribution;
import cl.cgs.math.distributions.continuous.LogNormal;

/**
 * Log-normal distribution of the times to repair: mean and standard deviation of their natural
 * logarithms.
 */
public class RmesTtrEstimatorLogNormal extends RmesTtrEstimatorAbstract {

    @Override
    protected IContinuousDistribution create(double[] sorted) {
        double[] logs = new double[sorted.length];
        for (int i = 0; i < sorted.length; i++) {
            // Times must be positive: a zero gives a logarithm of minus infinity and a negative
            // one NaN.
            logs[i] = Math.log(sorted[i]);
        }
        return new LogNormal(mean(logs), stdDev(logs));
    }
}
