/*
 * Models a log-normal distribution through the mean and standard deviation of the natural
 * logarithm, either estimated from a sample or given directly. The CDF standardizes ln x and
 * integrates the standard normal numerically. The inverse CDF bisects on that CDF between bounds
 * held in fields, and getInverseAt resets those bounds on each call. The hazard combines the
 * closed-form density with the numeric CDF, and the moments use the usual log-normal formulas.
 */
package cl.cgs.math.fit;

import cl.cgs.math.distributions.continuous.ContinuousDistributionFactory;
import cl.cgs.math.distributions.continuous.IContinuousDistribution;
import cl.cgs.math.distributions.exception.MathException;
import cl.cgs.math.tools.MathUtilities;

public class LogNormalFit extends AFitDistribution {

    public static final int MEAN = 0;
    public static final int SIGMA = 1;
    private double mean;
    private double sigma;
    private int n;
    private double supLimit;
    private double actualCenter = 0;
    private double infLimit;
    private double finalSearch;

    public LogNormalFit(double[] data) {
        fitData = data;
        n = data.length;
        // getMean must run before getSigma, which reads the mean field. Example: data {1, e, e²}
        // have logs 0, 1 and 2, so mean is 1 and sigma is sqrt(2/3) ≈ 0.816.
        mean = getMean();
        sigma = getSigma();
    }

    public LogNormalFit(double mu,double sigma){
        this.mean =mu;
        this.sigma = sigma;
    }

    private double getMean() {
        double totalMean = 0;
        for (int i = 0; i < n; i++) {
            totalMean += Math.log(fitData[i]);
        }
        return totalMean / n;
    }

    private double getSigma() {
        double totalSigma = 0;
        for (int i = 0; i < n; i++) {
            totalSigma += Math.pow(Math.log(fitData[i]) - mean, 2);
        }
        // Divides by n rather than n - 1. A data value of 0 makes a logarithm infinite, and a
        // negative value makes it NaN.
        return Math.sqrt(totalSigma / n);
    }

    @Override
    public String getName() {
        return "Log-Normal";
    }

	@Override
	public double getInverseAt(double x) {
		// The bracket spans three sigmas on either side of the median e^mean, so a quantile beyond
		// it converges toward the nearer bound instead. For example, y = 0.9999 exceeds Φ(3) ≈
		// 0.99865, so the result ends near supLimit.
		supLimit = Math.pow(Math.E, 3*sigma+mean);
		actualCenter = Math.pow(Math.E, mean);
		infLimit = Math.pow(Math.E, -3*sigma+mean);
    return recursiveSearch(x,actualCenter);
	}

	@Override
	public double[] getParameter() {
        double[] parameter = new double[2];
        parameter[MEAN] = mean;
        parameter[SIGMA] = sigma;
        return parameter;
	}

  /**
   * Accepts any center whose CDF lies within 0.001 of y, or where the center can move no further;
   * the recursive calls return their result through finalSearch.
   */
  public double recursiveSearch(double y,double center)
  {
    // The tolerance is absolute, so for y = 0.5 any CDF value between 0.499 and 0.501 is accepted.
    if (getProbabilityAt(center)<(y-0.001d) && (supLimit+center)/2 != center)
    {
      // Relies on supLimit and infLimit set by getInverseAt. The CDF at center is too low, so
      // center becomes the lower bound and the next center lies halfway up to supLimit.
      infLimit = center;
      center = (supLimit+center)/2;
      recursiveSearch(y,center);
    } else
    {
      if (getProbabilityAt(center)>(y+0.001d) && (infLimit+center)/2 != center)
      {
        // Mirror case: the CDF is too high, so center becomes the upper bound and the search moves
        // halfway down toward infLimit.
        supLimit = center;
        center = (infLimit+center)/2;
        recursiveSearch(y,center);
      } else
      {
        finalSearch=center;
        return finalSearch;
      }
    }
    return finalSearch;
  }

	/**
	 * Standardises x and integrates the standard normal from -100 with Simpson's rule over 2000
	 * steps.
	 */
	@Override
	public double getProbabilityAt(double x) {
		// The support is positive, so the CDF is 0 here and ln x is never taken for x ≤ 0.
		if(x<=0)
			return 0;
			double xs = (Math.log(x)-this.mean)/this.sigma;
			return MathUtilities.simpson(new StdNormalFit(),-100,xs,2000);
	}

  @Override
  public int getParametersCount() {
    return 2;
  }

  @Override
  public double getExpectation() {
    return Math.exp(mean+ (sigma*sigma/2));
  }

	@Override
	public double getVariance() {
		return getVariance(0);
	}
	public double getVariance(double expectation)
	{
		// The argument is not used. Example: μ = 0 and σ = 1 give (e - 1)·e ≈ 4.67.
		return (Math.exp(Math.pow(sigma, 2))-1)*Math.exp(2*mean+Math.pow(sigma, 2));
	}

	@Override
	public IContinuousDistribution createContinuousDistribution() {
		try {
			return ContinuousDistributionFactory.getLogNormal(mean,sigma);
		} catch (MathException ex) {
			ex.printStackTrace();
		}
		return null;
	}

	@Override
	public double getLambdaAt(double x) {
		// Hazard f(x)/(1 - F(x)). Where the numeric CDF rounds to 1 the denominator is 0, and the
		// result is infinite or NaN.
		return this.getDensityAt(x)/(1-this.getProbabilityAt(x));
	}

	@Override
	public double getDensityAt(double x) {
		// 1/(x*S*sqrt(2*pi)) * e^(-1/2*((log(x)-M)/S)²)
		double density =1/(x*sigma*Math.sqrt(2*Math.PI));
		// Unlike getProbabilityAt, there is no branch for x ≤ 0; at x = 0 this computes infinity
		// times zero, which is NaN.
		density*=Math.exp(-0.5*Math.pow(((Math.log(x)-this.mean)/sigma), 2));
		return density;
	}

}
