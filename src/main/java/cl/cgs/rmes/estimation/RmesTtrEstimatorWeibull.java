package cl.cgs.rmes.estimation;

import cl.cgs.math.distributions.continuous.IContinuousDistribution;
import cl.cgs.math.distributions.continuous.Weibull;
import cl.cgs.math.tools.LinearRegression;

import java.util.ArrayList;
import java.util.List;

/**
 * Two-parameter Weibull distribution of the times to repair, from the least-squares line of the
 * Weibull plot with median ranks (i - 0.3) / (n + 0.4).
 */
public class RmesTtrEstimatorWeibull extends RmesTtrEstimatorAbstract {

    @Override
    protected IContinuousDistribution create(double[] sorted) {
        int n = sorted.length;
        List<Double> x = new ArrayList<Double>(n);
        List<Double> y = new ArrayList<Double>(n);
        for (int i = 0; i < n; i++) {
            // Median rank of the (i+1)-th smallest time. It assumes ascending order. With n = 5
            // the ranks run from 0.7 / 5.4 ≈ 0.13 to 4.7 / 5.4 ≈ 0.87, never 0 or 1, so both logs
            // stay finite.
            double f = (i + 1 - 0.3) / (n + 0.4);
            x.add(Math.log(sorted[i]));
            y.add(Math.log(-Math.log(1 - f)));
        }
        LinearRegression lr = new LinearRegression(x, y);
        double shape = lr.getSlope();
        // The plot line is y = shape·ln t − shape·ln scale, so intercept = −shape·ln scale and
        // scale = exp(−intercept / shape).
        double scale = Math.exp(-lr.getIntercept() / shape);
        return new Weibull(scale, shape);
    }
}
