package cl.cgs.rmes.estimation;

import cl.cgs.rmes.imported.fitter.TbfData;

import java.util.List;

/**
 * Weibull fit by Nelson's hazard plotting: each failure adds 1 / r to the cumulative hazard H, r
 * being its reverse rank (items still at risk), and F = 1 - exp(-H).
 */
public class RmesTbfEstimatorWeibullHazardPlotting extends RmesTbfEstimatorWeibullPlot {

    @Override
    protected double[] getUnreliability(List<TbfData> sorted) {
        int n = sorted.size();
        double[] f = new double[n];
        double hazard = 0.0;
        for (int i = 0; i < n; i++) {
            // For n = 4 this gives 4, 3, 2, 1; a first failure adds 1/4, so H = 0.25 and F = 1 -
            // e^-0.25 ≈ 0.221.
            int reverseRank = n - i;
            if (sorted.get(i).isMc()) {
                hazard += 1.0 / reverseRank;
                f[i] = 1 - Math.exp(-hazard);
            } else {
                f[i] = Double.NaN;
            }
        }
        return f;
    }
}
