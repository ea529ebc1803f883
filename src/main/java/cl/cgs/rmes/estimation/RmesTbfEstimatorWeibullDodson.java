/*
 * Gives each failure of the time-sorted sample its probability-of-failure estimate from the
 * adjusted ranks of the right-censored processing of that list. Suspensions get NaN, so the
 * inherited plot fit skips them.
 */
package cl.cgs.rmes.estimation;

import cl.cgs.rmes.imported.fitter.RightCensoredData;
import cl.cgs.rmes.imported.fitter.RightCensoredProcessor;
import cl.cgs.rmes.imported.fitter.TbfData;

import java.util.List;

/**
 * Weibull fit as Dodson gives it: Johnson's adjusted ranks for the suspensions and Bernard's
 * median rank (rank - 0.3) / (n + 0.4).
 */
public class RmesTbfEstimatorWeibullDodson extends RmesTbfEstimatorWeibullPlot {

    @Override
    protected double[] getUnreliability(List<TbfData> sorted) {
        RightCensoredData rcd = RightCensoredProcessor.getData(sorted);
        List<Double> ranking = rcd.getRanking();
        int n = sorted.size();
        double[] f = new double[n];
        int k = 0;
        for (int i = 0; i < n; i++) {
            // k advances on failures only, so the k-th ranking entry goes to the k-th failure in
            // time order.
            if (sorted.get(i).isMc()) {
                f[i] = RmesTbfEstimatorWeibullLeastSquares.getFailureRank(ranking.get(k++), rcd.getAllCount());
            } else {
                f[i] = Double.NaN;
            }
        }
        return f;
    }
}
