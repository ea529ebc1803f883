/*
 * Fits a triangular distribution with lower bound a, upper bound b and mode c, either from a
 * sample through MLEstimation or from given values. When the estimate leaves exactly one of a or b
 * as NaN, the constructor rebuilds it as a point 1% away from the known end. The CDF is piecewise
 * quadratic. The quantile is a bisection on it, split at the mode into inverseInf for the rising
 * part and inverseSup for the falling part.
 */
package cl.cgs.math.fit;

import cl.cgs.math.distributions.continuous.ContinuousDistributionFactory;
import cl.cgs.math.distributions.continuous.IContinuousDistribution;
import cl.cgs.math.distributions.exception.MathException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TriangularFit extends AFitDistribution {

	public static final int A = 0;

	public static final int B = 1;

	public static final int C = 2;

	private double a;
	private double b;
	private double c;

	private List<Double> datos;

	public TriangularFit(final double[] data) {
		// Passes −1000 and 1000 as the bounds arguments of MLEstimation.
		this(data, -1000, 1000);
	}

	public TriangularFit(final double[] data, final double xminest, final double xmaxest) {
		this.fitData = data;
		this.getDataListOrdered(data);
		final MLEstimation test = new MLEstimation(data, xminest, xmaxest);
		this.a = test.getIndicators()[A];
		this.b = test.getIndicators()[B];
		this.c = test.getIndicators()[C];

		// Double.compare against NaN returns 0 only when the value is itself NaN, so this branch
		// means a is known and b is NaN. Example: a = 10 with c NaN gives c = 10 and b = 10.1; a =
		// 10 with c = 20 also gives b = 10.1, since |a − c| × 0.01 = 0.1.
		if ((Double.compare(this.a, Double.NaN) != 0) && (Double.compare(this.b, Double.NaN) == 0)) {
			if (Double.compare(this.c, Double.NaN) == 0) {
				this.c = this.a;
			}
			if (this.a == this.c) {
				this.b = this.a + this.a * 0.01;
			} else {
				this.b = this.a + Math.abs(this.a - this.c) * 0.01;
			}
		} else if ((Double.compare(this.a, Double.NaN) == 0) && (Double.compare(this.b, Double.NaN) != 0)) {
			if (Double.compare(this.c, Double.NaN) == 0) {
				this.c = this.b;
			}

			if (this.b == this.c) {
				this.a = this.b - this.b * 0.01;
			} else {
				this.a = this.b - Math.abs(this.b - this.c) * 0.01;
			}
		}
	}

	public TriangularFit(final double a, final double b, final double c) {
		this.a = a;
		this.b = b;
		this.c = c;
	}

	@Override
	public String getName() {
		return "Triangular";
	}

	@Override
	public double getInverseAt(final double y) {
		// F(c) = (c − a)/(b − a) splits the search: above the target means the answer lies in [a,
		// c], below means [c, b], and within 0.001 returns the mode.
		if (this.getProbabilityAt(this.c) > y + 0.001) {
			return inverseInf(y, this.c, this.a, this.c);
		} else if (this.getProbabilityAt(this.c) < y - 0.001) {
			return inverseSup(y, this.c, (this.b + this.c) / 2, this.b);
		} else {
			return this.c;
		}
	}

	/**
	 * limit is the current guess, and prevLimit and prevSupLimit are the lower and upper ends of
	 * the bracket. It accepts a CDF within 0.01 of y, looser than the 0.001 used by inverseSup.
	 */
	private double inverseInf(final double y, final double limit, final double prevLimit, final double prevSupLimit) {
		double finalLimit = limit;
		if (this.getProbabilityAt(limit) < y - 0.01) {
			final double newLimit = (limit + prevSupLimit) / 2;
			finalLimit = inverseInf(y, newLimit, limit, prevSupLimit);
		} else if (this.getProbabilityAt(limit) > y + 0.01) {
			final double newLimit = (prevLimit + limit) / 2;
			finalLimit = inverseInf(y, newLimit, prevLimit, limit);
		} else {
			finalLimit = limit;
		}
		return finalLimit;
	}

	/**
	 * Same bisection on [c, b]. The first call always steps up to (c + b)/2, so its prevInfLimit
	 * argument is replaced before it is read.
	 */
	private double inverseSup(final double y, final double limit, final double prevInfLimit, final double prevSupLimit) {
		double finalLimit = limit;
		if (this.getProbabilityAt(limit) < y - 0.001) {
			final double newLimit = (prevSupLimit + limit) / 2;
			finalLimit = inverseSup(y, newLimit, limit, prevSupLimit);
		} else if (this.getProbabilityAt(limit) > y + 0.001) {
			final double newLimit = (limit + prevInfLimit) / 2;
			finalLimit = inverseSup(y, newLimit, prevInfLimit, limit);
		} else {
			finalLimit = limit;
		}
		return finalLimit;
	}

	@Override
	public double[] getParameter() {
		final double[] parameter = new double[3];
		parameter[A] = this.a;
		parameter[B] = this.b;
		parameter[C] = this.c;
		return parameter;
	}

	/**
	 * Fills datos with a sorted copy of the sample and returns the same array it was given.
	 */
	private double[] getDataListOrdered(final double[] data) {
		final double[] array = data;
		this.datos = new ArrayList<>();
		for (int i = 0; i < data.length; i++) {
			this.datos.add(data[i]);
		}

		Collections.sort(this.datos);
		for (int i = 0; i < this.datos.size(); i++) {
		}
		return array;
	}

	@Override
	public double getProbabilityAt(final double x) {
		// Example with a = 0, c = 1, b = 3: F(1) = 1/3 and F(2) = 1 − 1/6 ≈ 0.833.
		if (x < this.a) {
			return 0;
		} else if ((x >= this.a) && (x < this.c)) {
			final double num = (x - this.a) * (x - this.a);
			final double den = (this.b - this.a) * (this.c - this.a);
			return num / den;
		} else if ((x >= this.c) && (x <= this.b)) {
			final double num = (this.b - x) * (this.b - x);
			final double den = (this.b - this.a) * (this.b - this.c);
			return 1 - (num / den);
		} else {
			return 1;
		}
	}

	@Override
	public int getParametersCount() {
		return 3;
	}

	@Override
	public double getExpectation() {

		return (this.a + this.b + this.c) / 3.0;
	}

	@Override
	public double getVariance() {
		return getVariance(0D);
	}

	/**
	 * With a = 0, c = 1, b = 3 this gives (0 + 9 + 1 − 0 − 0 − 3)/18 = 7/18.
	 */
	public double getVariance(final double expectation) {
		return ((this.a * this.a) + (this.b * this.b) + (this.c * this.c) - (this.a * this.b) - (this.a * this.c)
				- (this.b * this.c)) / 18D;
	}

	@Override
	public IContinuousDistribution createContinuousDistribution() {
		try {
			return ContinuousDistributionFactory.getTriangular(this.a, this.b, this.c);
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

		if (x < this.a) {
			return 0;
		} else if (x > this.b) {
			return 0;
		} else if ((x >= this.a) && (x <= this.c)) {
			// At x = c this branch gives the peak density 2/(b − a).
			return (2 * (x - this.a)) / ((this.b - this.a) * (this.c - this.a));
		} else {
			return (2 * (this.b - x)) / ((this.b - this.a) * (this.b - this.c));
		}

	}

}
