package cl.cgs.rmes.estimation;

import cl.cgs.math.distributions.continuous.IContinuousDistribution;
import cl.cgs.math.tools.LinearRegression;
import cl.cgs.rmes.imported.distributions.RmesWeibull;
import cl.cgs.rmes.imported.fitter.TbfData;
import cl.cgs.rmes.utilities.thread.ThreadMonitor;
import cl.cgs.rmes.utilities.thread.ThreadMonitorImpl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Two-parameter Weibull fit on a Weibull plot: each failure time t gets an estimate F of the
 * probability of failure, and the line ln(-ln(1-F)) = beta ln t - beta ln alpha is fitted by least
 * squares. Subclasses give the estimate F of each method; suspensions (TBF ending in preventive
 * maintenance) count in the sample but get no point.
 */
abstract class RmesTbfEstimatorWeibullPlot extends RmesTbfEstimatorWeibull {

    private double alpha;
    private double beta;
    private double r2;
    private IContinuousDistribution dist;
    protected ThreadMonitor monitor = new ThreadMonitorImpl();

    /**
     * For the data sorted by time, the estimate F of each item, or NaN for suspensions and for
     * points the method cannot place (F of 0 or 1).
     */
    protected abstract double[] getUnreliability(List<TbfData> sorted);

    @Override
    public void fit(List<TbfData> data) {
        // A copy is sorted, so the caller's list keeps its order; the natural order of TbfData
        // sets the time order.
        List<TbfData> sorted = new ArrayList<TbfData>(data);
        Collections.sort(sorted);
        double[] f = getUnreliability(sorted);
        List<Double> xData = new ArrayList<Double>();
        List<Double> yData = new ArrayList<Double>();
        for (int i = 0; i < sorted.size(); i++) {
            double t = sorted.get(i).getTbf();
            // Drops NaN, F of 0 or 1, and times that are not positive, where a logarithm would be
            // infinite or NaN.
            if (!Double.isNaN(f[i]) && f[i] > 0 && f[i] < 1 && t > 0) {
                xData.add(Math.log(t));
                // For example, F = 0.5 gives ln(ln 2) ≈ -0.367.
                yData.add(Math.log(-Math.log(1 - f[i])));
            }
        }
        // Reset on every fit: fewer than two points or a failed regression leaves alpha, beta and
        // R² at 0.
        alpha = 0.0;
        beta = 0.0;
        r2 = 0.0;
        if (xData.size() >= 2) {
            try {
                LinearRegression lr = new LinearRegression(xData, yData);
                beta = lr.getSlope();
                // The intercept is -beta ln alpha; a slope of 2 and an intercept of -4 give alpha
                // = e^2 ≈ 7.39.
                alpha = Math.exp(-lr.getIntercept() / beta);
                r2 = lr.getDetermination();
            } catch (ArithmeticException ex) {
                alpha = 0.0;
                beta = 0.0;
                r2 = 0.0;
            }
        }
        // Built even when the fit failed, then with alpha and beta 0.
        dist = new RmesWeibull(alpha, beta);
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

    @Override
    public double getAlpha() {
        return alpha;
    }

    @Override
    public double getBeta() {
        return beta;
    }

    @Override
    public double getGamma() {
        // These fits have no location parameter.
        return 0.0;
    }
}
