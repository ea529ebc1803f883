/*
 * Fits a Weibull distribution with an optional location shift to times between failures, using
 * least squares on the linearised CDF. RightCensoredProcessor turns the raw data into rankings and
 * times. Each point is mapped to x = ln(t - gamma) and y = ln(ln(1/(1 - F))), with F from the (r -
 * 0.3)/(n + 0.4) median-rank formula. The fitted line gives beta as its slope and alpha from its
 * intercept. Call setGamma before fit() for the shift to take effect, then read the results
 * through the getters.
 */
package cl.cgs.rmes.estimation;

import cl.cgs.math.distributions.continuous.IContinuousDistribution;
import cl.cgs.math.tools.LinearRegression;
import cl.cgs.rmes.imported.fitter.RightCensoredData;
import cl.cgs.rmes.imported.fitter.RightCensoredProcessor;
import cl.cgs.rmes.imported.fitter.TbfData;
import cl.cgs.rmes.utilities.thread.ThreadMonitor;
import cl.cgs.rmes.utilities.thread.ThreadMonitorImpl;

import java.util.ArrayList;
import java.util.List;

public class RmesTbfEstimatorWeibullLeastSquares extends RmesTbfEstimatorWeibull {

    private double alpha;
    private double beta;
    private double gamma = 0.0;
    private double r2 = 0.0;
        
	private IContinuousDistribution dist;
	private ThreadMonitor monitor = new ThreadMonitorImpl();

	@Override
	public void fit(List<TbfData> data) {
		RightCensoredData rcd = RightCensoredProcessor.getData(data);
		fit(rcd);
	}
	
	public void fit(RightCensoredData rcd) {
		fit(rcd.getRanking(), rcd.getTimes(), rcd.getAllCount());
	}
	
	public void fit(List<Double> ranking, List<Double> times, int allCount) {
		LinearRegression lr = getRegression(ranking, times, allCount);
		if (lr != null) {
			this.beta = lr.getSlope();
			// From y = beta·ln t - beta·ln alpha, the intercept is -beta·ln alpha. For example,
			// slope 2 and intercept -4.6 give alpha = exp(2.3) ≈ 9.97.
			this.alpha = Math.exp(-(lr.getIntercept() / beta));
			r2 = lr.getDetermination();
		} else {
			// When no regression can be built, all three outputs are set to zero rather than kept
			// from an earlier fit.
			this.beta = 0.0;
			this.alpha = 0.0;
			this.r2 = 0.0;
		}
	}

	private LinearRegression getRegression(List<Double> ranking, List<Double> times, int allCount) {
		int n = times.size();
		List<Double> xData = new ArrayList<>(n);
		List<Double> yData = new ArrayList<>(n);
		for (int i = 0; i < n; i++) {
			double xValue = times.get(i) - gamma;
			// Every time must be greater than gamma. A zero, negative or NaN shifted time aborts
			// the whole fit.
			if (!(xValue > 0)) throw new RuntimeException(String.format("valor 'xValue' menor que cero para gamma=%s; xValue=%s", gamma, xValue));
			double x = Math.log(xValue);
			xData.add(x);
			double y = Math.log(Math.log(1 / (1 - this.getFailureRank(ranking.get(i), allCount))));
			yData.add(y);
		}
		LinearRegression lr = null;
		try {
			lr = new LinearRegression(xData, yData);
		} catch(ArithmeticException ex) {
			//Division por cero.
			lr = null;
		}
		return lr;
	}

    public static double getFailureRank(double r, int n) {
        // Example: rank 1 of 5 items gives (1 - 0.3)/(5 + 0.4) ≈ 0.130.
        return (r - 0.3) / (n + 0.4);
    }

	@Override
	public void setMonitor(ThreadMonitor monitor) {
		this.monitor = monitor;
	}

	@Override
	public IContinuousDistribution getDistribution() {
		return this.dist;
	}

	@Override
	public double getR2() {
		return r2;
	}

	@Override
	public double getAlpha() {
		return alpha;
	}

	@Override
	public double getBeta() {
		return beta;
	}

	@Override
	public double getGamma() {
		return gamma;
	}
    
    /**
     * Set parameter gamma.
     */
    public void setGamma(double gamma) {
    	this.gamma = gamma;
    }

}
