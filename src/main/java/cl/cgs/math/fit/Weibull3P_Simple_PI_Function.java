/*
 * Least-squares objective for a three-parameter Weibull with x = {alpha, beta, mu}. It sums the
 * squared gaps between each data value and the Weibull quantile at its median rank (r − 0.3)/(n +
 * 0.4), for r = 1…n.
 */
package cl.cgs.math.fit;

import cl.cgs.math.tools.IVectorialFunction;

public class Weibull3P_Simple_PI_Function implements IVectorialFunction {

	private double[] data;
	private double[] r;
	private int realSize;
	private int originalSize;

	public Weibull3P_Simple_PI_Function(final double[] data) {
		this.data = data;
		this.realSize = data.length;
		this.originalSize = data.length;

		this.r = new double[this.realSize];

		for (int i = 0; i < this.realSize; i++) {
			this.r[i] = i + 1;
		}

	}

	@Override
	public double getValueAt(final double[] x) {

		final double alpha = x[0];
		final double beta = x[1];
		final double mu = x[2];
		double sum = 0;

		// Value i is paired with rank i + 1, so data are expected in ascending order; n = 10 gives
		// a first rank of 0.7/10.4 ≈ 0.067.
		for (int i = 0; i < this.realSize; i++) {
			final double ti = this.data[i];
			final double fs = (this.r[i] - 0.3) / (this.originalSize + 0.4);
			final double tsi = mu + (alpha * Math.pow(-Math.log(1.0 - fs), 1 / beta));
			sum = sum + Math.pow(ti - tsi, 2);
		}
		return sum;
	}

}
