/*
 * Two-parameter Weibull with scale alpha and shape beta, supported from zero. Negative x gives
 * zero density and cdf, and sampling inverts the cdf at a uniform draw.
 */
package cl.cgs.math.tools;

import java.util.Random;

public class WeibullImpl {

	public static double pdfAt(double x, double alpha, double beta){
		if (x < 0) {
			return 0.0;
		}
		if (alpha == 0.0){
			return 0.0; // en realidad infinito
		}
		// A NaN alpha or beta makes the density return 0 instead of letting NaN pass through the
		// formula.
		if (Double.isNaN(alpha)){
			return 0.0;
		}
		if (Double.isNaN(beta)){
			return 0.0;
		}
		// Builds exp(-(x/alpha)^beta) first, then multiplies by (x/alpha)^(beta-1) and beta/alpha;
		// x = alpha = beta = 1 gives e^-1 ≈ 0.368.
		double val = 0.0;
		val = x / alpha;
		val = -1 * Math.pow(val, beta);
		val = Math.exp(val);
		val = Math.pow((x / alpha), beta - 1) * val;
		val = (beta / alpha) * val;
		return val;
	}

	public static double cdfAt(double x, double alpha, double beta){
		if (x < 0){
			return 0.0;
		}
		double val = 0.0;
		val = x / alpha;
		val = -1 * Math.pow(val, beta);
		val = Math.exp(val);
		val = 1 - val;
		return val;
	}

	public static double inverseCdfAt(double y, double alpha, double beta){
		return alpha * (Math.pow((-Math.log(1 - y)), 1 / beta));
	}

	public static double randomAt(Random r, double alpha, double beta){
		return inverseCdfAt(r.nextDouble(), alpha, beta);
	}

}
