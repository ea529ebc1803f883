/*
 * Builds population covariance matrices, dividing by n rather than n-1. There is a 2x2 form for
 * two series and an n x n form where each row of data is one variable. Each mean is computed once
 * and passed to covariance.
 */
package cl.cgs.math.distributions.tools;

import cl.cgs.math.tools.MathUtilities;

public final class CovarianceMatrix {
	public static double[][] create(final double[] x, final double[] y) {
		MathUtilities.throwsRunEx(x.length != y.length,
				"Los arreglos deben tener igual tamanho");
		double[][] cvMatrix = new double[2][2];
		double muX = MathUtilities.mean(x);
		double muY = MathUtilities.mean(y);
		cvMatrix[0][0] = covariance(x, muX, x, muX);
		cvMatrix[0][1] = covariance(x, muX, y, muY);
		cvMatrix[1][0] = cvMatrix[0][1];
		cvMatrix[1][1] = covariance(y, muY, y, muY);
		return cvMatrix;
	}
	public static double[][] create(final double[][] data) {
		int n = data.length;
		double[] mu = new double[n];
		for (int i = 0; i < n; i++) {
			mu[i] = MathUtilities.mean(data[i]);
		}

		// Crear una matriz de ceros y calcular solo el espacio triangular
		double[][] cv = new double[n][n];
		for (int i = 0; i < n; i++) {
			for (int j = 0; j < n; j++) {
				// Only the upper triangle is computed. A lower cell cv[i][j] with j < i copies
				// cv[j][i], which was filled when row j ran earlier.
				if (j >= i) { // Espacio triangular
					cv[i][j] = covariance(data[i], mu[i], data[j], mu[j]);
				} else {
					cv[i][j] = cv[j][i]; // Mirror
				}
			}
		}

		return cv;
	}
	private static double covariance(
			final double[] a, final double muA, final double[] b, final double muB) {
		int n = a.length;
		double sum = 0;
		for (int i = 0; i < n; i++) {
			sum += (a[i] - muA) * (b[i] - muB);
		}
		// With empty arrays this is 0.0 / 0, which gives NaN.
		return sum / n;
	}
}
