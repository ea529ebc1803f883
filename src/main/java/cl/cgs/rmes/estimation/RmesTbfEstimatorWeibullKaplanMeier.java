package cl.cgs.rmes.estimation;

import cl.cgs.rmes.imported.fitter.TbfData;

import java.util.List;

/**
 * Weibull fit with the Kaplan-Meier estimate: at each failure the reliability is multiplied by
 * (r - 1) / r, r being the number of items still at risk. A last failure with no item left at risk
 * gives F = 1 and has no point on the plot.
 */
public class RmesTbfEstimatorWeibullKaplanMeier extends RmesTbfEstimatorWeibullPlot {

    @Override
    protected double[] getUnreliability(List<TbfData> sorted) {
        int n = sorted.size();
        double[] f = new double[n];
        double reliability = 1.0;
        for (int i = 0; i < n; i++) {
            int atRisk = n - i;
            if (sorted.get(i).isMc()) {
                // For n = 3, all failures: R = 2/3, 1/3, then 0, so the last F is 1 and the plot
                // drops it.
                reliability *= (double) (atRisk - 1) / atRisk;
                f[i] = 1 - reliability;
            } else {
                f[i] = Double.NaN;
            }
        }
        return f;
    }
}
