package cl.cgs.rmes.probabilistic;

import cl.cgs.math.tools.IFunction;

import java.util.List;

/**
 * Calculos comunes del arbol de confiabilidad.
 */
final class PMath {

	/** Confiabilidad bajo la cual se da por terminada la curva. */
	static final double R_MIN = 0.001;
	private static final double T_MAX = 1.0e9;
	private static final int SEGMENTS = 40;

	private PMath() {
	}

	/**
	 * Probabilidad de que funcionen al menos k de los componentes, dadas las probabilidades de que
	 * funcione cada uno (independientes).
	 */
	static double atLeast(List<Double> p, int k) {
		int n = p.size();
		// A k of 0 or less always holds, even for an empty list, and a k above n never does.
		if (k <= 0) {
			return 1.0;
		}
		if (k > n) {
			return 0.0;
		}
		// dist[j] = probabilidad de que funcionen exactamente j de los vistos hasta ahora
		double[] dist = new double[n + 1];
		dist[0] = 1.0;
		for (int i = 0; i < n; i++) {
			double pi = p.get(i);
			// j runs downward so dist[j - 1] still holds its value from before component i. For p
			// = [0.9, 0.8] this ends with dist = [0.02, 0.26, 0.72].
			for (int j = i + 1; j >= 1; j--) {
				dist[j] = dist[j] * (1 - pi) + dist[j - 1] * pi;
			}
			dist[0] = dist[0] * (1 - pi);
		}
		double sum = 0;
		for (int j = k; j <= n; j++) {
			sum += dist[j];
		}
		return sum;
	}

	/**
	 * Primer tiempo (doblando desde start) en que la funcion baja de R_MIN.
	 */
	static double upperBound(IFunction r, double start) {
		double t = start > 0 ? start : 1.0;
		// T_MAX stops the doubling for a curve that never falls below R_MIN.
		while (r.getValueAt(t) > R_MIN && t < T_MAX) {
			t *= 2;
		}
		return t;
	}

	/**
	 * Integral de la funcion entre 0 y tf por la regla de Simpson con n (par) intervalos en cada
	 * tramo: [0, tf / 2^SEGMENTS] y los tramos que se duplican desde ahi hasta tf, para seguir
	 * curvas que caen a escalas de tiempo muy distintas.
	 */
	static double integrate(IFunction f, double tf, int n) {
		double sum = 0;
		// Each segment end is tf divided by a power of two, so doubling reaches tf after 41
		// segments. A tf of 0 or less gives 0, and n must be even and positive.
		for (double a = 0, b = tf / Math.pow(2, SEGMENTS); a < tf; a = b, b *= 2) {
			double h = (b - a) / n;
			double part = f.getValueAt(a) + f.getValueAt(b);
			for (int i = 1; i < n; i++) {
				part += f.getValueAt(a + i * h) * (i % 2 == 0 ? 2 : 4);
			}
			sum += part * h / 3;
		}
		return sum;
	}
}
