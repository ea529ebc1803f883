/*
 * Computes a log-likelihood over failure times for a hazard that is the sum of two Weibull-type
 * terms, with params[0..3] holding a, b, c and d. Each time adds the log hazard minus the
 * cumulative hazard.
 */
package cl.cgs.math.fit;

import java.util.List;

public class MLEDoubleWeibullFunction extends MLELogFunction
{
	
	private final List<Double> times;
	public MLEDoubleWeibullFunction(List<Double> times) { this.times = times; }

	@Override
	public double evaluate(double[] params) 
	{
		
		double like = 0d;

		double a = params[0];
		double b = params[1];
		double c = params[2];
		double d = params[3];

		for (int i = 0; i < times.size(); i++) {
			double t = times.get(i).doubleValue();

			// lambda*e^(-acum(t))
			double lambda = a*b*Math.pow(a*t, b-1)+c*d*Math.pow(c*t,d-1);
			double acum = Math.pow(a*t, b)+Math.pow(c*t,d);
			// Example: a = b = c = d = 1 and t = 2 give hazard 2 and cumulative hazard 4, adding
			// ln 2 - 4 ≈ -3.31.
			like = like + Math.log(lambda)-acum;
		}

		return like;
	}
}
