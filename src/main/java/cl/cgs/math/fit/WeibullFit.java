/*
 * Fits a two-parameter Weibull distribution by median-rank regression, or takes scale alpha and
 * shape beta directly. Sample value i is paired with rank (i − 0.3)/(n + 0.4). On the axes ln t
 * and ln(ln(1/(1 − F))), a Weibull CDF is a line with slope beta and intercept −beta·ln alpha.
 * Density, CDF and quantile go to WeibullImpl.
 */
package cl.cgs.math.fit;

import cl.cgs.math.distributions.continuous.ContinuousDistributionFactory;
import cl.cgs.math.distributions.continuous.IContinuousDistribution;
import cl.cgs.math.distributions.exception.MathException;
import cl.cgs.math.tools.LinearRegression;
import cl.cgs.math.tools.WeibullImpl;

import java.util.ArrayList;
import java.util.List;

public class WeibullFit extends AFitDistribution {

	private double alpha;
	private double beta;

	public WeibullFit(final double[] data) {
		this.fitData = data;

		final int n = data.length;
		List<Double> xData = new ArrayList<>(n);
		List<Double> yData = new ArrayList<>(n);

		// Ranks follow array order, so the data are expected positive, for the logarithm, and
		// sorted ascending; n = 5 gives a first rank of 0.7/5.4 ≈ 0.130.
		for (int i = 1; i <= n; i++) {
			final double failureRank = (i - 0.3D) / (n + 0.4D);
			final double xValue = Math.log(data[i - 1]);
			final double yValue = Math.log(Math.log(1 / (1 - failureRank)));
			xData.add(xValue);
			yData.add(yValue);
		}

		LinearRegression lr = null;
		try {
			lr = new LinearRegression(xData, yData);
		} catch (final ArithmeticException e) {
			lr = null;
		}

		if (lr != null) {
			this.beta = lr.getSlope();
			// Since intercept = −beta·ln alpha, alpha = exp(−intercept/beta); slope 2 with
			// intercept −9.21 gives alpha ≈ 100.
			this.alpha = Math.exp(-(lr.getIntercept() / this.beta));
		} else {
			this.beta = 0;
			this.alpha = 0;
		}
	}

	public WeibullFit(final double lambda, final double k) {
		this.alpha = lambda;
		this.beta = k;
	}

	@Override
	public String getName() {
		return "Weibull";
	}

	@Override
	public double getLambdaAt(double t) {
		if (t == 0) {
			t = 0.000001;
		}
		double val = 0;

		// Hazard (beta/alpha)(t/alpha)^(beta − 1). With beta below 1 this grows without limit as t
		// nears 0, and the 0.000001 substitute keeps it finite.
		val = (t / this.alpha);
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

	@Override
	public double[] getParameter() {
		final double[] parameter = new double[2];
		parameter[0] = this.alpha;
		parameter[1] = this.beta;
		return parameter;
	}

	@Override
	public double getDensityAt(final double x) {

		return WeibullImpl.pdfAt(x, this.alpha, this.beta);

	}

	@Override
	public double getProbabilityAt(final double x) {
		return WeibullImpl.cdfAt(x, this.alpha, this.beta);
	}

	@Override
	public double getInverseAt(final double x) {

		return WeibullImpl.inverseCdfAt(x, this.alpha, this.beta);

	}

	@Override
	public int getParametersCount() {
		return 2;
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
			return ContinuousDistributionFactory.getWeibull(this.alpha, this.beta);
		} catch (final MathException ex) {
			ex.printStackTrace();
		}
		return null;
	}

}
