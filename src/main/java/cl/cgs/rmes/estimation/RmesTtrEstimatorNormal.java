package cl.cgs.rmes.estimation;

import cl.cgs.math.distributions.continuous.IContinuousDistribution;
import cl.cgs.math.distributions.continuous.Normal;

/**
 * Normal distribution of the times to repair, with the sample mean and standard deviation.
 */
public class RmesTtrEstimatorNormal extends RmesTtrEstimatorAbstract {

    @Override
    protected IContinuousDistribution create(double[] sorted) {
        // A single time gives a standard deviation of 0, since stdDev needs two values.
        return new Normal(mean(sorted), stdDev(sorted));
    }
}
