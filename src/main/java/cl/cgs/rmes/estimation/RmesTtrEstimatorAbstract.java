/*
 * Sorts the repair times and lets the subclass build the distribution from them. It then scores
 * that distribution by regressing median ranks on the fitted probabilities at those times. Results
 * live in fields that the getters read, and the getters give null and 0 until fit runs.
 */
package cl.cgs.rmes.estimation;

import cl.cgs.math.distributions.continuous.IContinuousDistribution;
import cl.cgs.math.tools.LinearRegression;
import cl.cgs.rmes.calculators.reliability.TtrData;
import cl.cgs.rmes.utilities.thread.ThreadMonitor;
import cl.cgs.rmes.utilities.thread.ThreadMonitorImpl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Fits a distribution to times to repair (complete data). R² is that of the probability plot:
 * the fitted probability at each sorted time against its median rank (i - 0.3) / (n + 0.4).
 */
abstract class RmesTtrEstimatorAbstract implements RmesEstimator<TtrData> {

    private IContinuousDistribution dist;
    private double r2;
    protected ThreadMonitor monitor = new ThreadMonitorImpl();

    /**
     * The distribution fitted to the sorted times.
     */
    protected abstract IContinuousDistribution create(double[] sorted);

    @Override
    public void fit(List<TtrData> data) {
        double[] x = new double[data.size()];
        for (int i = 0; i < x.length; i++) {
            x[i] = data.get(i).getTtr();
        }
        // create and the rank formula both rely on ascending order, where position i is the
        // (i+1)-th smallest time.
        Arrays.sort(x);
        dist = create(x);
        List<Double> fitted = new ArrayList<Double>(x.length);
        List<Double> ranks = new ArrayList<Double>(x.length);
        for (int i = 0; i < x.length; i++) {
            fitted.add(dist.getProbabilityAt(x[i]));
            // For n = 3 the ranks are 0.7/3.4 ≈ 0.206, 1.7/3.4 = 0.5 and 2.7/3.4 ≈ 0.794.
            ranks.add((i + 1 - 0.3) / (x.length + 0.4));
        }
        try {
            // Fewer than two points skip the regression and give 0, and an ArithmeticException
            // from the regression also gives 0.
            r2 = x.length >= 2 ? new LinearRegression(fitted, ranks).getDetermination() : 0.0;
        } catch (ArithmeticException ex) {
            r2 = 0.0;
        }
    }

    protected static double mean(double[] v) {
        double s = 0.0;
        for (double d : v) {
            s += d;
        }
        // Empty input gives 0 instead of NaN.
        return v.length > 0 ? s / v.length : 0.0;
    }

    /**
     * Sample standard deviation (n - 1 in the denominator).
     */
    protected static double stdDev(double[] v) {
        // Below two values the n - 1 denominator would be zero or negative, so the spread is 0.
        if (v.length < 2) {
            return 0.0;
        }
        double m = mean(v);
        double s = 0.0;
        for (double d : v) {
            s += (d - m) * (d - m);
        }
        return Math.sqrt(s / (v.length - 1));
    }

    @Override
    public void setMonitor(ThreadMonitor monitor) {
        this.monitor = monitor;
    }

    @Override
    public IContinuousDistribution getDistribution() {
        return dist;
    }

    @Override
    public double getR2() {
        return r2;
    }
}
