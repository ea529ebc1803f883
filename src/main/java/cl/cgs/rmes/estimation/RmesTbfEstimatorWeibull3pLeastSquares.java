package cl.cgs.rmes.estimation;

import cl.cgs.math.distributions.continuous.IContinuousDistribution;
import cl.cgs.rmes.imported.distributions.RmesWeibull3P;
import cl.cgs.rmes.imported.fitter.RightCensoredData;
import cl.cgs.rmes.imported.fitter.RightCensoredProcessor;
import cl.cgs.rmes.imported.fitter.TbfData;
import cl.cgs.rmes.utilities.thread.ThreadMonitor;
import cl.cgs.rmes.utilities.thread.ThreadMonitorImpl;

import java.util.List;

/**
 * Fits a three-parameter Weibull distribution: the location gamma is searched between 0 and the
 * smallest time so that the least-squares line on the Weibull plot fits best (highest R²), and
 * alpha and beta are those of that line.
 */
public class RmesTbfEstimatorWeibull3pLeastSquares extends RmesTbfEstimatorWeibull {

    /**
     * Golden-section steps; each shrinks the gamma interval to 0.618 of its length.
     */
    private static final int ITERATIONS = 60;
    /**
     * About 0.618, so c and d sit at 0.382 and 0.618 of [a, b], and one of them survives into the
     * next step.
     */
    private static final double GOLDEN = (Math.sqrt(5.0) - 1.0) / 2.0;

    private double alpha;
    private double beta;
    private double gamma;
    private double r2;
    private IContinuousDistribution dist;
    private ThreadMonitor monitor = new ThreadMonitorImpl();

    @Override
    public void fit(List<TbfData> data) {
        RightCensoredData rcd = RightCensoredProcessor.getData(data);
        List<Double> ranking = rcd.getRanking();
        List<Double> times = rcd.getTimes();
        // allCount counts suspensions too; the failure ranks depend on it.
        int allCount = rcd.getAllCount();

        // tmin stays at MAX_VALUE when there are no times, which the guard below rejects.
        double tmin = Double.MAX_VALUE;
        for (Double t : times) {
            tmin = Math.min(tmin, t);
        }
        double bestGamma = 0.0;
        // With two points any gamma gives a perfect line, so R² cannot choose one and gamma stays
        // 0.
        if (times.size() > 2 && tmin > 0 && tmin < Double.MAX_VALUE) {
            // gamma must stay below every time, so the search ends just short of the smallest one
            double a = 0.0;
            double b = tmin * (1.0 - 1e-9);
            double c = b - GOLDEN * (b - a);
            double d = a + GOLDEN * (b - a);
            double rc = r2At(c, ranking, times, allCount);
            double rd = r2At(d, ranking, times, allCount);
            for (int i = 0; i < ITERATIONS; i++) {
                // Keeps the side with the higher R² and reuses the surviving inner point, so each
                // step costs one fit; after 60 steps the interval is about 3e-13 of tmin.
                if (rc > rd) {
                    b = d;
                    d = c;
                    rd = rc;
                    c = b - GOLDEN * (b - a);
                    rc = r2At(c, ranking, times, allCount);
                } else {
                    a = c;
                    c = d;
                    rc = rd;
                    d = a + GOLDEN * (b - a);
                    rd = r2At(d, ranking, times, allCount);
                }
            }
            bestGamma = (a + b) / 2.0;
            // the two-parameter fit (gamma = 0) is kept when no location fits better
            if (r2At(bestGamma, ranking, times, allCount) < r2At(0.0, ranking, times, allCount)) {
                bestGamma = 0.0;
            }
        }

        // The final fit repeats the one at bestGamma so that alpha, beta and R² all belong to the
        // chosen location.
        RmesTbfEstimatorWeibullLeastSquares ls = new RmesTbfEstimatorWeibullLeastSquares();
        ls.setGamma(bestGamma);
        ls.fit(ranking, times, allCount);
        this.alpha = ls.getAlpha();
        this.beta = ls.getBeta();
        this.gamma = bestGamma;
        this.r2 = ls.getR2();
        this.dist = new RmesWeibull3P(alpha, beta, gamma);
    }

    /**
     * One least-squares fit at a fixed location; the search takes this R² to have a single peak on
     * [0, tmin).
     */
    private static double r2At(double gamma, List<Double> ranking, List<Double> times, int allCount) {
        RmesTbfEstimatorWeibullLeastSquares ls = new RmesTbfEstimatorWeibullLeastSquares();
        ls.setGamma(gamma);
        ls.fit(ranking, times, allCount);
        return ls.getR2();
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
        return gamma;
    }
}
