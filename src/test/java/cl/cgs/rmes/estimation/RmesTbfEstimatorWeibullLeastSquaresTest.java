package cl.cgs.rmes.estimation;

import static org.junit.jupiter.api.Assertions.assertEquals;

import cl.cgs.rmes.imported.fitter.TbfData;

import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * Weibull by least squares on Johnson's adjusted ranks with Bernard's median rank, by hand on
 * failures at 1 and 4 with a suspension (preventive) at 2: n = 3, ranks 1 and 1 + (4 - 1) / 2 = 2.5,
 * F = 0.7 / 3.4 and 2.2 / 3.4. Two points give the line exactly.
 */
class RmesTbfEstimatorWeibullLeastSquaresTest {

    /**
     * The suspension at 2 falls between the failures. It moves the second rank from 2 to 2.5, but
     * it is not plotted.
     */
    private static final List<TbfData> DATA = Arrays.asList(
            new TbfData(4, true), new TbfData(1, true), new TbfData(2, false));

    private static double y(double f) {
        return Math.log(-Math.log(1 - f));
    }

    @Test
    void lineThroughTheMedianRanks() {
        // Bernard's median rank (i - 0.3) / (n + 0.4): (1 - 0.3) / 3.4 and (2.5 - 0.3) / 3.4.
        double y1 = y(0.7 / 3.4);
        double y2 = y(2.2 / 3.4);
        double beta = (y2 - y1) / Math.log(4); // x1 = ln 1 = 0
        double alpha = Math.exp(-y1 / beta);

        RmesTbfEstimatorWeibullLeastSquares ls = new RmesTbfEstimatorWeibullLeastSquares();
        ls.fit(DATA);
        assertEquals(beta, ls.getBeta(), 1e-9);
        assertEquals(alpha, ls.getAlpha(), 1e-9);
        assertEquals(1.0, ls.getR2(), 1e-9);

        // Dodson is the same ranking and median rank, placed on the plot by position
        RmesTbfEstimatorWeibullDodson dodson = new RmesTbfEstimatorWeibullDodson();
        dodson.fit(DATA);
        assertEquals(beta, dodson.getBeta(), 1e-9);
        assertEquals(alpha, dodson.getAlpha(), 1e-9);
        // Dodson leaves gamma at 0, so the times are used unshifted.
        assertEquals(0.0, dodson.getGamma(), 0);
    }

    @Test
    void locationGammaShiftsTheTimes() {
        RmesTbfEstimatorWeibullLeastSquares ls = new RmesTbfEstimatorWeibullLeastSquares();
        // gamma is subtracted from every time: 1 and 4 become 0.5 and 3.5. The order and the ranks
        // stay the same, so only x moves.
        ls.setGamma(0.5);
        ls.fit(DATA);
        double y1 = y(0.7 / 3.4);
        double y2 = y(2.2 / 3.4);
        double beta = (y2 - y1) / (Math.log(3.5) - Math.log(0.5));
        assertEquals(beta, ls.getBeta(), 1e-9);
        // Here the intercept is y1 - beta * ln 0.5, so alpha = exp(ln 0.5 - y1 / beta).
        assertEquals(Math.exp(Math.log(0.5) - y1 / beta), ls.getAlpha(), 1e-9);
    }
}
