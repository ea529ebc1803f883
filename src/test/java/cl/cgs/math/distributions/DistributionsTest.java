package cl.cgs.math.distributions;

import static org.junit.jupiter.api.Assertions.assertEquals;

import cl.cgs.math.distributions.continuous.LogNormal;
import cl.cgs.math.distributions.continuous.Triangular;
import cl.cgs.math.distributions.continuous.Weibull;
import cl.cgs.math.distributions.continuous.Weibull3P;
import cl.cgs.math.distributions.integer.Poisson;

import org.junit.jupiter.api.Test;

/** The distributions the simulations draw times and counts from, against hand counts. */
class DistributionsTest {

    @Test
    void triangularProbabilityInverseAndMoments() {
        Triangular t = new Triangular(0, 10, 4);
        // left of the mode (x - a)^2 / ((b - a)(c - a)): 4 / 40; right of it 1 - (b - x)^2 / ((b - a)(b - c)): 1 - 9 / 60
        assertEquals(0.10, t.getProbabilityAt(2), 1e-12);
        assertEquals(0.85, t.getProbabilityAt(7), 1e-12);
        assertEquals(2, t.getInverseAt(0.10), 1e-12);
        assertEquals(7, t.getInverseAt(0.85), 1e-12);
        assertEquals(14.0 / 3, t.getExpectation(), 1e-12);
        // (0 + 100 + 16 - 0 - 0 - 40) / 18
        assertEquals(76.0 / 18, t.getVariance(), 1e-12);
    }

    @Test
    void truncatedDrawsStayWithinTheLimits() {
        Triangular t = new Triangular(0, 10, 4);
        t.setUpperLimit(7);
        // a uniform 0..1 is mapped onto F(lower limit)..F(upper limit): 0.001 (lower limit is the 0.1 % quantile) .. 0.85
        assertEquals(0.001, t.getTruncatedRandomValue(0), 1e-12);
        assertEquals(0.85, t.getTruncatedRandomValue(1), 1e-12);
        assertEquals(0.001 + 0.5 * 0.849, t.getTruncatedRandomValue(0.5), 1e-12);
    }

    @Test
    void weibullProbabilityInverseAndMoments() {
        Weibull w = new Weibull(100, 2);
        assertEquals(1 - Math.exp(-1), w.getProbabilityAt(100), 1e-12);
        assertEquals(1 - Math.exp(-0.25), w.getProbabilityAt(50), 1e-12);
        assertEquals(0, w.getProbabilityAt(-5), 0);
        assertEquals(50, w.getInverseAt(1 - Math.exp(-0.25)), 1e-9);
        // 100 Gamma(1.5) = 50 sqrt(pi); variance 100^2 (Gamma(2) - Gamma(1.5)^2) = 10000 (1 - pi / 4)
        assertEquals(50 * Math.sqrt(Math.PI), w.getExpectation(), 1e-6);
        assertEquals(10000 * (1 - Math.PI / 4), w.getVariance(), 1e-3);
    }

    @Test
    void poissonDensityProbabilityAndTrimmedTails() throws Exception {
        Poisson p = new Poisson(2);
        double e2 = Math.exp(-2);
        assertEquals(2 * e2, p.getDensityAtInt(2), 1e-12);
        assertEquals(3 * e2, p.getProbabilityAtInt(1), 1e-12);
        // cumulative 0.99890 at 7 and 0.99976 at 8: the upper bound is 8, past it the probability is exactly 1
        assertEquals(e2 * (1 + 2 + 2 + 4.0 / 3 + 2.0 / 3 + 4.0 / 15 + 4.0 / 45 + 8.0 / 315), p.getProbabilityAtInt(7), 1e-12);
        assertEquals(1.0, p.getProbabilityAtInt(9), 0);
    }

    @Test
    void poissonInverseIsTheSmallestCountReachingTheProbability() throws Exception {
        Poisson p = new Poisson(2);
        // F(1) = 0.406 < 0.5 <= F(2) = 0.677; F(4) = 0.947 < 0.95 <= F(5) = 0.983
        assertEquals(2, p.getIntInverseAt(0.5));
        assertEquals(5, p.getIntInverseAt(0.95));
    }

    @Test
    void weibull3PMeanWithFallingHazard() {
        // Shape 0.5: the density is infinite at the location, the mean over [0, tf] is not:
        // 2 Gamma(3) P(3, z) = 4 (1 - e^-z (1 + z + z^2 / 2)) with z = (tf / 2)^0.5
        Weibull3P w = new Weibull3P(2, 0.5, 0);
        double z = Math.sqrt(w.getTf() / 2);
        assertEquals(4 * (1 - Math.exp(-z) * (1 + z + z * z / 2)), w.getExpectation(), 0.05);
    }

    @Test
    void logNormalAcceptsANegativeMu() throws Exception {
        // mu is the mean of log times: times below 1 h give a negative one
        new LogNormal().checkParameters(new double[] { -1, 0.5 });
    }
}
