package cl.cgs.rmes.estimation;

import cl.cgs.rmes.imported.fitter.TbfData;

import java.util.List;

/**
 * Weibull fit with the Herd-Johnson estimate: the reliability after the item in position j of n
 * (1-based, suspensions included) is the previous one times (n - j + 1) / (n - j + 2), applied at
 * failures only.
 */
public class RmesTbfEstimatorWeibullHerdJohnson extends RmesTbfEstimatorWeibullPlot {

    @Override
    protected double[] getUnreliability(List<TbfData> sorted) {
        int n = sorted.size();
        double[] f = new double[n];
        double reliability = 1.0;
        for (int i = 0; i < n; i++) {
            int j = i + 1;
            if (sorted.get(i).isMc()) {
                // For n = 3, all failures: R = 3/4, then 1/2, then 1/4, so F = 0.25, 0.5, 0.75 and
                // never reaches 1.
                reliability *= (double) (n - j + 1) / (n - j + 2);
                f[i] = 1 - reliability;
            } else {
                f[i] = Double.NaN;
            }
        }
        return f;
    }
}
