/*
 * Normal-distribution helpers for mean mu and scale sigma. The cdf and its inverse standardise
 * through z = (x - mu)/sigma and delegate to StdNormalImpl. Random values rescale a standard
 * Gaussian draw as sigma*z + mu.
 */
package cl.cgs.math.tools;

import java.util.Random;

public class NormalImpl {

	public static double pdfAt(double x, double mu, double sigma){
		// A sigma of zero divides by zero here.
		return	(1 / (sigma * Math.sqrt(2 * Math.PI))) * Math.exp(-0.5 * Math.pow((x - mu) / sigma, 2.0));
	}
	
	public static double cdfAt(double x, double mu, double sigma){
		double z = (x - mu) / sigma;
		return StdNormalImpl.cdfAt(z);
	}
	
	public static double randomAt(Random r, double mu, double sigma){
		double z = r.nextGaussian();
		return (sigma * z) + mu;
	}
	
	public static double inverseCdfAt(double y, double mu, double sigma){
		double z = StdNormalImpl.inverseCdfAt(y);
		return (sigma * z) + mu;
	}
	
	public static double expectation(double mu, double sigma){
		return mu;
	}
	
	public static double variance(double mu, double sigma){
		return sigma * sigma;
	}
	
	public static double variance(double expectation, double mu, double sigma){
		return sigma * sigma;
	}
	
	/**
	 * lowerAt and upperAt return the 1% and 99% quantiles, both found through the standard-normal
	 * inverse search.
	 */
	public static double lowerAt(double mu, double sigma){
		return inverseCdfAt(0.01, mu, sigma);
	}
	
	public static double upperAt(double mu, double sigma){
		return inverseCdfAt(0.99, mu, sigma);
	}
	
}
