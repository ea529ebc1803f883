/*
 * Computes the two-term Weibull log-likelihood over Tbf records. A record whose isMc() is true
 * adds the log hazard minus the cumulative hazard; any other record adds only minus the cumulative
 * hazard, which is its log survival probability.
 */
package cl.cgs.math.fit;

import java.util.List;

public class MLEDoubleWeibullTbfFunction extends MLELogFunction{
	
	private final List<Tbf> tbf;
	public MLEDoubleWeibullTbfFunction(List<Tbf> times){this.tbf = times;}
	@Override
	public double evaluate(double[] params) {
		
		double like = 0d;
		double a = params[0];
		double b = params[1];
		double c = params[2];
		double d = params[3];
		
		for (Tbf t : tbf){
			if(t.isMc()){				
				double acum = getAcum(a,b,c,d,t.getTime());
				double lambda = getLambda(a,b,c,d,t.getTime());
				like = like + Math.log(lambda)-acum;
			}else{
				double acum = getAcum(a,b,c,d,t.getTime());
				like-=acum;
			}
		}
		return like;
	}
	private double getLambda(double a, double b, double c, double d, double t) {
		return a*b*Math.pow(a*t, b-1)+c*d*Math.pow(c*t,d-1);
	}
	private double getAcum(double a, double b, double c, double d, double t) {
		return Math.pow(a*t, b)+Math.pow(c*t,d);
		
	}
	
}
