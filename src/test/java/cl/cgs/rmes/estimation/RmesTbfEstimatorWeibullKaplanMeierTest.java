package cl.cgs.rmes.estimation;

import static org.junit.jupiter.api.Assertions.assertEquals;

import cl.cgs.rmes.imported.fitter.TbfData;

import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * The product-limit estimates, by hand on failures at 1, 2 and 5 and a suspension at 3 (n = 4).
 * Kaplan-Meier: R = 3/4, then 3/4 * 2/3 = 1/2; the last failure leaves R = 0 (no point).
 * Herd-Johnson: R = 4/5, then 4/5 * 3/4 = 3/5, then 3/5 * 1/2 = 3/10.
 * Hazard plotting: H = 1/4, then 1/4 + 1/3, then + 1/1.
 */
class RmesTbfEstimatorWeibullKaplanMeierTest {

    /**
     * The times are listed out of order. The expected points assume time order, so the estimators
     * must sort before ranking.
     */
    private static final List<TbfData> DATA = Arrays.asList(
            new TbfData(5, true), new TbfData(3, false), new TbfData(1, true), new TbfData(2, true));

    /**
     * Weibull plot ordinate y(F) = ln(-ln(1 - F)), with F = 1 - R; F = 1/4 gives about -1.25.
     */
    private static double y(double f) {
        return Math.log(-Math.log(1 - f));
    }

    @Test
    void kaplanMeierDropsTheLastFailure() {
        RmesTbfEstimatorWeibull km = new RmesTbfEstimatorWeibullKaplanMeier();
        km.fit(DATA);
        // two points (ln 1, y(1/4)) and (ln 2, y(1/2)): the line is exact
        double beta = (y(0.5) - y(0.25)) / Math.log(2);
        // Two points fix the line, so the fitted slope must equal this slope to rounding.
        assertEquals(beta, km.getBeta(), 1e-9);
        // x1 = ln 1 = 0, so y(1/4) is the intercept and alpha = exp(-intercept / beta).
        assertEquals(Math.exp(-y(0.25) / beta), km.getAlpha(), 1e-9);
        assertEquals(1.0, km.getR2(), 1e-9);
    }

    @Test
    void herdJohnsonAndHazardPlottingPointsOnTheirFittedProbabilities() {
        // x = ln t for the failures at 1, 2 and 5. The suspension at 3 gives no point.
        double[] x = {0, Math.log(2), Math.log(5)};
        // Herd-Johnson yields R, so F = 1 - R: 0.2, 0.4 and 0.7.
        assertLine(new RmesTbfEstimatorWeibullHerdJohnson(), x,
                new double[] {y(1 - 0.8), y(1 - 0.6), y(1 - 0.3)});
        // y = ln(-ln(1 - F)) = ln H
        assertLine(new RmesTbfEstimatorWeibullHazardPlotting(), x,
                new double[] {Math.log(0.25), Math.log(0.25 + 1.0 / 3), Math.log(0.25 + 1.0 / 3 + 1)});
    }

    /** Least-squares line of three points, counted by hand sums. */
    private static void assertLine(RmesTbfEstimatorWeibull estimator, double[] x, double[] y) {
        // The slope uses centred sums, Sxy / Sxx. The three points are not on one line, so R2 is
        // not checked.
        double mx = (x[0] + x[1] + x[2]) / 3;
        double my = (y[0] + y[1] + y[2]) / 3;
        double sxy = 0;
        double sxx = 0;
        for (int i = 0; i < 3; i++) {
            sxy += (x[i] - mx) * (y[i] - my);
            sxx += (x[i] - mx) * (x[i] - mx);
        }
        double beta = sxy / sxx;
        double intercept = my - beta * mx;
        estimator.fit(DATA);
        assertEquals(beta, estimator.getBeta(), 1e-9);
        assertEquals(Math.exp(-intercept / beta), estimator.getAlpha(), 1e-9);
    }
}
