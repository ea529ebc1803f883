/*
 * Fits a three-parameter Weibull distribution with scale alpha, shape beta and location mu, either
 * by a genetic-algorithm search over MLEWeibull3PFunction or from given values. Density, CDF and
 * quantile are delegated to Weibull3PImpl with the same three parameters. The hazard rate is
 * computed here in closed form.
 */
package cl.cgs.math.fit;

import cl.cgs.math.distributions.continuous.ContinuousDistributionFactory;
import cl.cgs.math.distributions.continuous.IContinuousDistribution;
import cl.cgs.math.distributions.exception.MathException;
import cl.cgs.math.tools.Weibull3PImpl;

import java.util.ArrayList;

public class Weibull3PFit extends AFitDistribution {

	private double alpha;
	private double beta;
	private double mu;

	public Weibull3PFit(final double[] data) {
		this.fitData = data;
		// Copies the sample into a list for MLEWeibull3PFunction.
		final ArrayList<Double> times = new ArrayList<>();
		for (final double time : data) {
			times.add(time);
		}
		// Search box per parameter, in the order alpha, beta, mu: alpha from 10 to 500, beta from
		// 0.1 to 3, mu from 0 to 100. The result array is read back in the same order.
		final double[] mins = { 10, 0.1, 0 };
		final double[] max = { 500, 3, 100 };
		final MLEWeibull3PFunction func = new MLEWeibull3PFunction(times);
		final AcceleratedGeneticAlgorithm ga = new AcceleratedGeneticAlgorithm(func, mins, max);
		final double[] values = ga.run();

		this.alpha = values[0];
		this.beta = values[1];
		this.mu = values[2];
	}

	public Weibull3PFit(final double lambda, final double k, final double mu) {
		this.alpha = lambda;
		this.beta = k;
		this.mu = mu;
	}

	@Override
	public String getName() {
		return "Weibull3P";
	}

	@Override
	public double getLambdaAt(double t) {
		// A time of exactly 0 is moved to 0.000001 before the formula.
		if (t == 0) {
			t = 0.000001;
		}
		double val = 0;

		// Hazard (beta/alpha)((t − mu)/alpha)^(beta − 1); e.g. alpha 100, beta 2, mu 10, t 60
		// gives 0.5 × 0.02 = 0.01.
		val = ((t - this.mu) / this.alpha);
		val = Math.pow(val, (this.beta - 1));
		val *= (this.beta / this.alpha);

		return val;
	}

	public double getAlpha() {
		return this.alpha;
	}

	public double getBeta() {
		return this.beta;
	}

	public double getMu() {
		return this.mu;
	}

	@Override
	public double[] getParameter() {
		final double[] parameter = new double[3];
		parameter[0] = this.alpha;
		parameter[1] = this.beta;
		parameter[2] = this.mu;
		return parameter;
	}

	@Override
	public double getInverseAt(final double x) {

		return Weibull3PImpl.inverseCdfAt(x, this.alpha, this.beta, this.mu);
	}

	@Override
	public double getDensityAt(final double x) {

		return Weibull3PImpl.pdfAt(x, this.alpha, this.beta, this.mu);

	}

	@Override
	public double getProbabilityAt(final double x) {
		return Weibull3PImpl.cdfAt(x, this.alpha, this.beta, this.mu);
	}

	@Override
	public int getParametersCount() {
		return 3;
	}

	@Override
	public double getExpectation() {

		throw new UnsupportedOperationException("Not supported yet.");
	}

	@Override
	public double getVariance() {
		throw new UnsupportedOperationException("Not supported yet.");
	}

	public double getVariance(final double expectation) {
		throw new UnsupportedOperationException("Not supported yet.");
	}

	@Override
	public IContinuousDistribution createContinuousDistribution() {
		try {
			return ContinuousDistributionFactory.getWeibull3P(this.alpha, this.beta, this.mu);
		} catch (final MathException ex) {
			ex.printStackTrace();
		}
		return null;
	}

}
