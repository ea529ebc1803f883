/*
 * Fits a uniform distribution on [a, b] by the method of moments, placing a and b √3 sample
 * standard deviations either side of the mean, or takes a and b directly. CDF, density, quantile
 * and variance are the closed forms on that interval. compareTo orders fits by getDistance.
 */
package cl.cgs.math.fit;

import cl.cgs.math.distributions.continuous.ContinuousDistributionFactory;
import cl.cgs.math.distributions.continuous.IContinuousDistribution;
import cl.cgs.math.distributions.exception.MathException;

public class UniformFit extends AFitDistribution {

	private double a;
	private double b;
	private double mean;
	private double std;
	private final int n;


	public UniformFit(final double[] data) {
		this.fitData = data;
		this.n = this.fitData.length;
		// Order inside setParameters matters: getSTD reads mean, and getA and getB read both mean
		// and std.
		setParameters();

	}

	public UniformFit(final double a, final double b) {
		this.a = a;
		this.b = b;
		this.n = 0;
	}

	@Override
	public String getName() {
		return "Uniforme";
	}

	@Override
	public double getInverseAt(final double x) {

		// Endpoints are returned exactly; elsewhere the map is linear, so 0.25 on [0, 4] gives 1.
		if (x == 0.0) {
			return this.a;
		}
		if (x == 1.0) {
			return this.b;
		} else {
			return (x * (this.b - this.a)) + this.a;
		}
	}

	@Override
	public double[] getParameter() {
		final double[] parameter = new double[2];
		parameter[0] = this.a;
		parameter[1] = this.b;
		return parameter;
	}

	private void setParameters() {
		this.mean = getMean();
		this.std = getSTD();
		this.a = getA();
		this.b = getB();
	}

	private double getMean() {
		double sum = 0.0D;
		for (int i = 0; i < this.n; i++) {
			sum = sum + this.fitData[i];
		}

		return sum / this.n;
	}

	private double getSTD() {
		double var = 0.0D;
		for (int i = 0; i < this.n; i++) {
			var = var + Math.pow(this.fitData[i] - this.mean, 2);
		}

		// Divides by n − 1, so a single value gives 0/0 = NaN; {1, 2, 3} gives mean 2 and
		// deviation 1.
		var = var / (this.n - 1);

		return Math.sqrt(var);
	}

	private double getA() {

		// Clipped at 0. With mean 2 and deviation 1, a = 2 − 1.732 = 0.268 and b = 3.732.
		return Math.max(this.mean - (Math.sqrt(3D) * this.std), 0D);

	}

	private double getB() {

		return this.mean + (Math.sqrt(3D) * this.std);
	}

	@Override
	public int compareTo(final Object o) {
		final IFitDistribution b = (IFitDistribution) o;
		// Orders by ascending distance; if either distance is NaN, every comparison fails and the
		// method returns 0.
		if (this.getDistance() < b.getDistance()) {
			return -1;
		}
		if (this.getDistance() == b.getDistance()) {
			return 0;
		}
		if (this.getDistance() > b.getDistance()) {
			return 1;
		}

		return 0;
	}

	@Override
	public double getProbabilityAt(final double x) {
		if (x <= this.a) {
			return 0;
		} else if (x >= this.b) {
			return 1;
		}
		return (x - this.a) / (this.b - this.a);
	}

	@Override
	public int getParametersCount() {

		return 2;
	}

	@Override
	public double getExpectation() {
		return (this.a + this.b) / 2.0;
	}

	@Override
	public double getVariance() {
		return getVariance(0D);
	}

	public double getVariance(final double expectation) {

		return Math.pow(this.b - this.a, 2) / 12;
	}

	@Override
	public IContinuousDistribution createContinuousDistribution() {
		try {
			return ContinuousDistributionFactory.getUniform(this.a, this.b);
		} catch (final MathException ex) {
			ex.printStackTrace();
		}
		return null;
	}

	@Override
	public double getLambdaAt(final double x) {

		return getDensityAt(x) / (1 - getProbabilityAt(x));
	}

	@Override
	public double getDensityAt(final double x) {
		// Density is 0 at both ends, so the hazard at x = a is 0.
		if (x <= this.a) {
			return 0;
		} else if (x >= this.b) {
			return 0;
		} else {
			return 1.0D / (this.b - this.a);
		}
	}
}
