/*
 * Computes a three-parameter Weibull log-likelihood over failure times, with params holding scale
 * alpha, shape betha and location gamma; each time adds the log hazard minus the cumulative
 * hazard.
 */
package cl.cgs.math.fit;

import java.util.List;

public class MLEWeibull3PFunction extends MLELogFunction {

	private final List<Double> times;
	
	public MLEWeibull3PFunction(List<Double> times)
	{
		this.times = times;
	}
	
	@Override
	public double evaluate(double[] params) {
		
		double like = 0d;
		
		double alpha = params[0];
		double betha = params[1];
		double gamma = params[2];
		
		for (int i = 0; i < times.size(); i++) {
			double t = times.get(i).doubleValue();
			
			// lambda*e^(-acum(t))
			double lambda = getLambda(alpha, betha, gamma, t);
			double acum = getAcum(alpha, betha, gamma, t);
			// Example: alpha 2, betha 1, gamma 0 and t 4 give hazard 0.5 and cumulative hazard 2,
			// adding ln 0.5 - 2 ≈ -2.69.
			like = like + Math.log(lambda)-acum;
		}
		return like;
	}
	
	private double getLambda(double alpha, double betha, double gamma, double t)
	{
		// A time at or below gamma gets 0.0001 for both the hazard and the cumulative hazard, so
		// each such time adds ln 0.0001 - 0.0001 ≈ -9.21.
		if(t<=gamma)
		{
			return 0.0001;
		}
		double xStd = (t-gamma)/alpha;
		return (betha/alpha)*Math.pow(xStd, betha-1);
		
	}
	
	private double getAcum(double alpha, double betha, double gamma, double t)
	{
		if(t<=gamma)return 0.0001;
		double xStd = (t-gamma)/alpha;
		return Math.pow(xStd, betha);
		
	}

}
