/*
 * Models a three-parameter Weibull distribution with scale alpha, shape beta and location gamma,
 * below which no failure can occur. Each constructor that takes parameters, and setParameters,
 * assigns alpha, beta and gamma and then calls initIndicators, which derives tf, the mean and the
 * variance and caches them in fields that the getters return. restore and createDuplicate instead
 * set those cached numbers directly and leave the function fields unset. CDF, density, hazard,
 * reliability and quantile are closed-form formulas, and the quantile also drives random sampling.
 */
package cl.cgs.rmes.imported.distributions;

import cl.cgs.math.distributions.exception.ParametersException;
import cl.cgs.math.distributions.tools.RInvFunction;
import cl.cgs.math.tools.IFunction;
import cl.cgs.math.tools.MathUtilities;
import cl.cgs.rmes.estimation.RmesTbfEstimatorWeibull3pLeastSquares;
import cl.cgs.rmes.imported.fitter.RightCensoredData;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.RmesNumberFormat;
import cl.garvonix.odb.core.ODBContext;
import cl.garvonix.odb.core.ODBElement;
import cl.garvonix.odb.core.ODBException;

import java.util.Random;

public class RmesWeibull3P extends ARmesWeibull{
	static final long serialVersionUID = 1L;
	private double alpha;
	private double beta;
	private double gamma;
	private double tf;
	private double expectation;
	private double variance;	
	
	private IFunction reliabilityFunction;
	private IFunction expectationFunction;
	private IFunction varianceFunction;
	
	public RmesWeibull3P(){
	}

	public RmesWeibull3P(double alpha, double beta, double gamma){
		this.alpha = alpha;
		this.beta = beta;
		this.gamma = gamma;
		initIndicators();
	}

	/**
	 * Fits alpha, beta and gamma by least squares on the time-between-failures data, and only then
	 * calls initIndicators, since it reads all three parameters.
	 */
	public RmesWeibull3P(RightCensoredData rcd){
		super.loadData(rcd.getTimes());
		RmesTbfEstimatorWeibull3pLeastSquares estimator = new RmesTbfEstimatorWeibull3pLeastSquares();
		estimator.fit(rcd.getTbf());
		alpha = estimator.getAlpha();
		beta = estimator.getBeta();
		gamma = estimator.getGamma();
		initIndicators();
		calculateR(rcd.getTimes());
	}

	/**
	 * The order of steps matters: tf is found first because it is the upper bound of the variance
	 * integral, and expectation is assigned before the variance is computed because
	 * varianceFunction reads that field.
	 */
	private void initIndicators(){
		reliabilityFunction = new IFunction() {
			@Override
			public double getValueAt(double x) {
				return RmesWeibull3P.this.getReliability(x);
			}
		};
		
		// Passes the reliability function, the level 0.001 and gamma to RInvFunction; the result
		// is stored as tf and used below as the upper bound of the variance integral.
		tf = RInvFunction.calculateInverse(reliabilityFunction, 0.001, gamma);
		
		// Integrand x*f(x), whose integral is the mean; it is only exposed through
		// getExpectationFunction, while the mean itself is computed in closed form.
		expectationFunction = new IFunction() {
			@Override
			public double getValueAt(double x) {
				return x * RmesWeibull3P.this.getDensity(x);
			}
		};
		
		//esperanza
		expectation = gamma + alpha * MathUtilities.gamma(1.0 + 1.0 / beta);
		
		//varianza
		varianceFunction = new IFunction() {
			@Override
			public double getValueAt(double x) {
				return Math.pow(x - RmesWeibull3P.this.expectation, 2)
						* RmesWeibull3P.this.getDensity(x);
			}
		};
		// Integrates (x - mean)^2 * f(x) with simpson from gamma to tf, passing 100 as its step
		// count, so probability mass beyond tf is left out. The mean it uses comes from the closed
		// form gamma + alpha*Γ(1+1/beta), which for alpha=2, beta=1, gamma=5 gives 5 + 2*Γ(2) = 7.
		variance = MathUtilities.simpson(varianceFunction, gamma, tf, 100);
	}
	
	
	public IFunction getReliabilityFunction() {
		return reliabilityFunction;
	}
	
	public IFunction getExpectationFunction() {
		return expectationFunction;
	}
	
	public IFunction getVarianceFunction() {
		return varianceFunction;
	}
	
	@Override
	public String getName() {
		return "Weibull3P";
	}
	
	/**
	 * Zero below gamma; with x=7, gamma=5, alpha=2 and beta=1, xStd=1 and F = 1 - e^-1 ≈ 0.632.
	 */
	@Override
	public double getCDF(double x) {
		if (x < gamma) {
			return 0;
		} else {
			double xStd = (x - gamma) / alpha;
			return 1.0 - Math.exp(-Math.pow(xStd, beta));
		}
	}

	@Override
	public double getDensity(double x) {
		// Returning 0 at x equal to gamma means pow(0, beta-1) is never evaluated there, which
		// would be infinite for beta < 1.
		if (x <= gamma) {
			return 0;
		} else {
			double xStd = (x - gamma) / alpha;
			return beta / alpha * Math.pow(xStd, beta - 1)
					* Math.exp(-Math.pow(xStd, beta));
		}
	}

	@Override
	public double getLambda(double t) {
		// Hazard rate f/R, which reduces to this expression because the exponential factors in
		// density and reliability cancel.
		if (t <= gamma) {
			return 0;
		} else {
			double xStd = (t - gamma) / alpha;
			return beta / alpha * Math.pow(xStd, beta - 1);
		}
		
	}

	@Override
	public double getReliability(double t) {
		if (t <= gamma) {
			return 1;
		} else {
			double xStd = (t - gamma) / alpha;
			return Math.exp(-Math.pow(xStd, beta));
		}
	}

	@Override
	public int getParametersCount() {
		return 3;
	}

	@Override
	public double getExpectation() {
		return expectation;
	}

	@Override
	public double getVariance() {
		return variance;
	}

	@Override
	public double getTf() {
		return tf;
	}

	public double getVariance(double expectation) {
		return variance;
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
	
	@Override
	public double getInverseAt(double y) {
		// Inverts the CDF: y=0.5 with alpha=2, beta=1, gamma=5 gives 5 + 2*ln 2 ≈ 6.386, and y=1
		// gives infinity.
		return gamma + alpha * Math.pow(-Math.log(1.0 - y), 1.0 / beta);
	}
	
	@Override
	public double getRandomValue(Random random) {
		// Inverse-transform sampling: nextDouble lies in [0,1), so 1-y stays positive and the log
		// stays finite, with y=0 mapping to gamma.
		return getInverseAt(random.nextDouble());
	}
	
	@Override
	public ODBElement persist(ODBContext ctx) throws ODBException {
		// Stores the derived tf, mean and variance next to the parameters so restore can read them
		// back without recomputing them.
		ODBElement element = super.persist(ctx);
		element.setAttribute("alpha", alpha);
		element.setAttribute("beta", beta);
		element.setAttribute("gamma", gamma);
		element.setAttribute("tf", tf);
		element.setAttribute("expectation", expectation);
		element.setAttribute("variance", variance);
		return element;
	}
	
	@Override
	public String getDescriptorName() {
		return "Weibull-3P";
	}
	
	@Override
	public void restore(ODBElement element, ODBContext ctx) throws ODBException {
		// Missing attributes default to 0; initIndicators is not called, so the IFunction getters
		// return null on a restored instance.
		super.restore(element, ctx);
		alpha = element.getAttributeAsDouble("alpha", 0);
		beta = element.getAttributeAsDouble("beta", 0);
		gamma = element.getAttributeAsDouble("gamma", 0);
		tf = element.getAttributeAsDouble("tf", 0);
		expectation = element.getAttributeAsDouble("expectation", 0);
		variance = element.getAttributeAsDouble("variance", 0);
	}
	
	@Override
	public String toString() {
		// Labels come from getOrdererParameterNames in the same alpha, beta, gamma order as the
		// formatted values.
		String[] names = getOrdererParameterNames();
		String alphaString = RmesNumberFormat.format(3, alpha);
		String betaString = RmesNumberFormat.format(3, beta);
		String gammaString = RmesNumberFormat.format(3, gamma);
		return String.format("Weibull3P(%s=%s, %s=%s, %s=%s)", names[0],
				alphaString, names[1], betaString, names[2], gammaString);
	}
	
	@Override
	public ARmesDistribution createDuplicate() {
		// Copies the parameters and cached results field by field through the no-argument
		// constructor, without calling initIndicators.
		RmesWeibull3P duplicate = new RmesWeibull3P();
		duplicate.alpha = alpha;
		duplicate.beta = beta;
		duplicate.gamma = gamma;
		duplicate.tf = tf;
		duplicate.expectation = expectation;
		duplicate.variance = variance;
		return duplicate;
	}
	
	@Override
	public String getKey() {
		return "rmes-weibull3p";
	}

	public void setLowerLimit(double lowerLimit) {
		//no hace nada
	}

	public void setUpperLimit(double upperLimit) {
		//no hace nada
	}
	
	/**
	 * The 1% quantile; for alpha=2, beta=1, gamma=5 it is 5 + 2*(-ln 0.99) ≈ 5.020, and
	 * getUpperLimit's 99% quantile is 5 + 2*ln 100 ≈ 14.21.
	 */
	public double getLowerLimit() {
		return getInverseAt(0.01);
	}

	@Override
	public double getUpperLimit() {
		return getInverseAt(0.99);
	}

	@Override
	public double[] getParameters() {
		return new double[]{alpha, beta, gamma};
	}

	@Override
	public void setParameters(double[] pars) {
		alpha = pars[0];
		beta = pars[1];
		gamma = pars[2];
		initIndicators();
	}

	/**
	 * Only alpha and beta must be positive; gamma is accepted at any value, and the array length
	 * is not checked.
	 */
	public void checkParameters(double[] pars) throws ParametersException {
		double alphaAux = pars[0];
		double betaAux = pars[1];
		if (alphaAux <= 0) {
			throw new ParametersException(Keys
					.get("Alpha_debe_ser_mayor_que_cero"));
		}
		if (betaAux <= 0) {
			throw new ParametersException(Keys
					.get("Beta_debe_ser_mayor_que_cero"));
		}
	}

	@Override
	public String[] getOrdererParameterNames() {
		return new String[]{"Alpha", "Beta", "Gamma"};
	}

	@Override
	public String[] getOrdererParameterSymbolNames() {
		return new String[]{"alpha", "beta", "gamma"};
	}
	
	public String getDensityEquation() {
		return "f(t) = \\frac{\\beta}{\\alpha} \\frac{(t - \\gamma)}" +
				"{\\alpha}^{\\beta -1} e^{-\\frac{(t - \\gamma)}" +
				"{\\alpha}^{\\beta}}";
	}

	public String getProbabilityEquation() {
		return "F(t) = 1 - e^{-\\frac{(t - \\gamma)}{\\alpha}^{\\beta}}";
	}
	
	@Override
	public String getReliabilityEquation() {
		return "R(t) = e^{-\\left( \\frac{t - \\gamma}{\\alpha} \\right) " +
				"^\\beta}";
	}

	@Override
	public String getFailureRateEquation() {
		return "\\lambda(t) = \\frac{\\beta}{\\alpha} \\left( " +
				"\\frac{t - \\gamma}{\\alpha}\\right)^{\\beta -1}";
	}
	
	/* ---Static methods-----------*/

	public static String getNameStatic() {
		return "Weibull3P";
	}

}
