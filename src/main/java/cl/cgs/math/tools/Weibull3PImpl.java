/*
 * Three-parameter Weibull with scale alpha, shape beta and location mu. Random values come from
 * inverting the cdf at a uniform draw.
 */
package cl.cgs.math.tools;

import java.util.Random;

public class Weibull3PImpl {

	public static double pdfAt(double x, double alpha, double beta, double mu){
		// Returns 0 for x <= mu, outside the support.
		if (x <= mu) {
			return 0.0;
		}
		return (beta / alpha) * Math.pow((x - mu) / alpha, beta-1) * 
				Math.exp(-1 * Math.pow((x - mu) / alpha, beta));
	}

	public static double cdfAt(double x, double alpha, double beta, double mu){
		if (x <= mu) {
			return 0.0;
		}
		return 1 - Math.exp(-Math.pow((x - mu) / alpha, beta));
	}

	public static double inverseCdfAt(double y, double alpha, double beta, double mu){
		// Solves y = 1 - exp(-((x-mu)/alpha)^beta) for x; y = 1 gives -log(0) = infinity, so the
		// result is infinite.
		return alpha * (Math.pow((-Math.log(1 - y)), 1 / beta)) + mu;
	}
	
	public static double randomAt(Random r, double alpha, double beta, double mu){
		return inverseCdfAt(r.nextDouble(), alpha, beta, mu);
	}
	
}
