package cl.cgs.rmes.probabilistic;

/**
 * Rushdi's recursion for a k-out-of-n group of independent components: the probability that at
 * least k of them work is R(k, n) = p_n R(k-1, n-1) + (1 - p_n) R(k, n-1), with R(0, j) = 1 and
 * R(k, j) = 0 when k > j. Polynomial cost, used to cross-check RedundantReliabilityCalculator.
 */
public final class Rushdi {

    private Rushdi() {
    }

    /**
     * Probability that at least minToWork of the components work; p[i] is the probability that
     * component i works.
     */
    public static double rushdi(double[] p, int minToWork) {
        int n = p.length;
        if (minToWork <= 0) {
            return 1.0;
        }
        if (minToWork > n) {
            return 0.0;
        }
        // r[k] holds R(k, j) for the components seen so far (j grows one at a time)
        double[] r = new double[minToWork + 1];
        r[0] = 1.0;
        for (int j = 1; j <= n; j++) {
            double pj = p[j - 1];
            // downwards, so r[k - 1] is still R(k - 1, j - 1)
            for (int k = Math.min(j, minToWork); k >= 1; k--) {
                // For p = {0.9, 0.8} and minToWork 1, r[1] becomes 0.9 and then 0.8 + 0.2 × 0.9 =
                // 0.98.
                r[k] = pj * r[k - 1] + (1.0 - pj) * r[k];
            }
        }
        return r[minToWork];
    }
}
