/*
 * Fits distributions to samples drawn with known parameters and checks that they recover those
 * parameters, give consistent CDF and inverse, and handle the edge cases of one datum and none.
 */
package cl.cgs.math.fit;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import cl.cgs.math.tools.Anova;
import cl.cgs.math.tools.LinearRegression;

import java.util.Arrays;
import java.util.Random;

import org.junit.jupiter.api.Test;

/** The distribution fitting that the probabilistic reports rest on: samples drawn from known parameters. */
class DistributionFitTest {

	/**
	 * Inverse-CDF sampling: alpha · (−ln(1 − u))^(1/beta). Using 1 − u keeps the log argument in
	 * (0, 1], because nextDouble never returns 1. A fixed seed makes each sample reproducible.
	 */
	private static double[] sortedWeibullSample(double alpha, double beta, int n, long seed) {
		Random random = new Random(seed);
		double[] data = new double[n];
		for (int i = 0; i < n; i++) {
			data[i] = alpha * Math.pow(-Math.log(1 - random.nextDouble()), 1 / beta);
		}
		Arrays.sort(data);
		return data;
	}

	@Test
	void weibullFitRecoversScaleAndShape() {
		WeibullFit fit = new WeibullFit(sortedWeibullSample(120, 2.5, 4000, 7));
		assertEquals(120, fit.getAlpha(), 120 * 0.05);
		assertEquals(2.5, fit.getBeta(), 2.5 * 0.08);
		// For any shape, F(alpha) = 1 − e^(−(alpha/alpha)^beta) = 1 − e^−1, so this holds exactly
		// for whatever alpha was fitted.
		assertEquals(1 - Math.exp(-1), fit.getProbabilityAt(fit.getAlpha()), 1e-9);
	}

	@Test
	void exponentialFitRecoversRate() {
		// Shape 1 makes the Weibull an exponential with mean 50, so the rate should be 0.02,
		// within 10 %.
		double[] sample = sortedWeibullSample(50, 1, 4000, 11);
		ExponentialFit fit = new ExponentialFit(sample);
		assertEquals(1.0 / 50, fit.getLambda(), 0.02 / 10);
	}

	@Test
	void logNormalInverseGivesTheQuantile() {
		LogNormalFit fit = new LogNormalFit(0, 1);
		// the 0.7 quantile of the standard normal is 0.5244, so that of this log-normal is e^0.5244
		assertEquals(Math.exp(0.5244005), fit.getInverseAt(0.7), 0.005);
		assertEquals(0.7, fit.getProbabilityAt(fit.getInverseAt(0.7)), 0.001);
	}

	@Test
	void tooFewDataGiveTheFixedValueAndNoDataIsRefused() throws Exception {
		// A single datum is too few to fit, so the given fixed value 42 becomes the expectation.
		// An empty sample throws FitException.
		assertEquals(42.0, DistributionChooser.fit(new double[] {5}, 42.0).getExpectation(), 0);
		assertThrows(FitException.class, () -> DistributionChooser.fit(new double[0]));
	}

	@Test
	void likelihoodIsTheSumOfLogDensities() {
		// log(0.5 e^(-0.5 t)) over t = 1, 2, 3: 3 log 0.5 - 0.5 * 6
		assertEquals(3 * Math.log(0.5) - 3, LikeliHoodFunction.getLikelihood(new double[] {1, 2, 3}, new ExponentialFit(0.5)), 1e-12);
	}

	@Test
	void sortedRegressionFitsPutTheMostSignificantFirst() {
		double[] x = {1, 2, 3, 4, 5};
		Anova perfect = new LinearRegression(x, new double[] {2, 4, 6, 8, 10}, true).getAnova();
		Anova close = new LinearRegression(x, new double[] {2, 5, 5, 9, 9}, true).getAnova();
		Anova loose = new LinearRegression(x, new double[] {3, 1, 4, 1, 5}, true).getAnova();
		Anova[] fits = {loose, perfect, close};
		// The sort uses Anova's own ordering. The exact line ranks first and the scattered data
		// last.
		Arrays.sort(fits);
		assertEquals(Arrays.asList(perfect, close, loose), Arrays.asList(fits));
	}
}
