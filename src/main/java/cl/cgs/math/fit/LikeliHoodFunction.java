package cl.cgs.math.fit;

/**
 * Log-likelihood with hazard h and cumulative hazard H: sum of log h(t) - H(t).
 */
public class LikeliHoodFunction {
	public static double getLikelihood(double[]data,AFitDistribution fit){
		double like = 0d;
		for (double t : data) {
			// The cumulative hazard is -log(1 - getProbabilityAt) in this sum.
			like = like + Math.log(fit.getLambdaAt(t))+Math.log1p(-fit.getProbabilityAt(t));
		}
		return like;
	}
}
