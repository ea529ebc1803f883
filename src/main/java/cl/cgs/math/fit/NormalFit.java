/*
 * Fits a normal distribution to a sample using its mean and population standard deviation, or
 * takes μ and σ directly. The CDF is a Simpson integration of StdNormalFit over the standardized
 * value. The quantile is a bisection over that CDF, and it keeps its bracket and answer in the
 * infLimit, supLimit and finalSearch fields. getRandomValue, getLowerBound and getUpperBound all
 * run that search, so each call rewrites those fields.
 */
package cl.cgs.math.fit;

import cl.cgs.math.distributions.continuous.ContinuousDistributionFactory;
import cl.cgs.math.distributions.continuous.IContinuousDistribution;
import cl.cgs.math.distributions.exception.MathException;
import cl.cgs.math.tools.MathUtilities;

import java.util.Random;

public class NormalFit extends AFitDistribution {

	private int n;
	private double sigma;
	private double mean;
	private double actualCenter;
	private double infLimit;
	private double supLimit;
	private double finalSearch;

	public NormalFit(final double[] data) {
		this.fitData = data;
		this.n = data.length;
		// Mean must be set first, because getStdDeviation reads this.mean.
		this.mean = getMean();
		this.sigma = getStdDeviation();
	}

	public NormalFit(final double mu, final double sigma) {
		this.mean = mu;
		this.sigma = sigma;
	}

	@Override
	public String getName() {
		return "Normal";
	}

	@Override
	public double[] getParameter() {
		final double[] parameter = new double[2];
		parameter[0] = this.mean;
		parameter[1] = this.sigma;
		return parameter;
	}

	public double getMean() {
		double sum = 0.0D;

		for (int i = 0; i < this.fitData.length; i++) {
			sum += this.fitData[i];
		}

		this.mean = sum / this.n;
		return this.mean;
	}

	public double getStdDeviation() {
		double sum = 0.0D;
		double aux = 0.0D;

		for (int i = 0; i < this.n; i++) {
			aux = this.fitData[i] - this.mean;
			sum += Math.pow(aux, 2);
		}

		// Divides by n, not n − 1, so this is the population deviation; {1, 2, 3} gives sqrt(2/3)
		// ≈ 0.816.
		this.sigma = Math.sqrt(sum / this.n);
		return this.sigma;
	}

	/**
	 * Bisects between infLimit and supLimit until CDF(center) is within 0.001 of y, or until the
	 * upward midpoint stops moving. Nested calls store the answer in finalSearch, which every
	 * level returns, so their own return values are not read.
	 */
	public double recursiveSearch(final double y, double center) {

		if (getProbabilityAt(center) < y - 0.001D && (this.supLimit + center) / 2 != center) {
			this.infLimit = center;
			center = (this.supLimit + center) / 2;
			recursiveSearch(y, center);
		} else if (getProbabilityAt(center) > y + 0.001D) {
			this.supLimit = center;
			center = (this.infLimit + center) / 2;
			recursiveSearch(y, center);
		} else {
			this.finalSearch = center;
			return this.finalSearch;
		}
		return this.finalSearch;
	}

	@Override
	public double getInverseAt(final double y) {
		// Bracket starts at mean ± 3σ, centred on the mean; e.g. mean 10, σ 2, y 0.9: CDF(10) ≈
		// 0.5 moves the center to 13, then CDF(13) ≈ 0.93 moves it back to 11.5.
		this.supLimit = 3 * this.sigma + this.mean;
		this.actualCenter = this.mean;
		this.infLimit = -3 * this.sigma + this.mean;
		return recursiveSearch(y, this.actualCenter);
	}

	@Override
	public double getDensityAt(final double x) {
		final double cte = 1.0D / Math.sqrt(2D * Math.PI * Math.pow(this.sigma, 2));
		final double exp = -0.5D * Math.pow((x - this.mean) / this.sigma, 2);
		return cte * Math.exp(exp);
	}

	@Override
	public double getProbabilityAt(final double x) {
		// Integration starts at −3 standard units, not minus infinity, and uses 100 Simpson
		// intervals.
		final double xs = (x - this.mean) / this.sigma;
		final int n = 100;

		return MathUtilities.simpson(new StdNormalFit(), -3, xs, n);
	}

	@Override
	public double getRandomValue(final Random r) {
		
		// Inverse-transform sampling: a uniform draw in [0, 1) is mapped through the quantile
		// search.
		return getInverseAt(r.nextDouble());
	}

	@Override
	public double getLowerBound() {
		
		return getInverseAt(0.05);
	}

	@Override
	public double getUpperBound() {
		
		return getInverseAt(0.95);
	}

	@Override
	public int getParametersCount() {
		
		return 2;
	}

	@Override
	public double getExpectation() {
		
		return this.mean;
	}

	@Override
	public double getVariance() {
		
		return getVariance(0D);
	}

	public double getVariance(final double expectation) {
		
		return this.sigma * this.sigma;
	}

	@Override
	public IContinuousDistribution createContinuousDistribution() {
		try {
			return ContinuousDistributionFactory.getNormal(this.mean, this.sigma);
		} catch (final MathException ex) {
			ex.printStackTrace();
		}
		return null;
	}

	@Override
	public double getLambdaAt(final double x) {
	
		return getDensityAt(x) / (1 - getProbabilityAt(x));
	}

}
