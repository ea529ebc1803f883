/*
 * Models a two-parameter Weibull distribution, either from given parameters or fitted to ranked
 * failure times by least squares on the Weibull plot. The data constructor turns each rank into a
 * median rank and pairs ln(t) with ln(ln(1/(1-F))). It regresses the points, then reads the shape
 * beta from the slope and the scale alpha from the intercept. Density, CDF, reliability, hazard,
 * inverse and moments all read the same two fields, and persist and restore save them as the
 * attributes "alpha" and "beta". When the regression throws, both parameters are left at zero.
 */
package cl.cgs.rmes.imported.distributions;

import cl.cgs.math.distributions.exception.ParametersException;
import cl.cgs.math.tools.LinearRegression;
import cl.cgs.math.tools.MathUtilities;
import cl.cgs.rmes.imported.fitter.RightCensoredData;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.RmesNumberFormat;
import cl.garvonix.odb.core.ODBContext;
import cl.garvonix.odb.core.ODBElement;
import cl.garvonix.odb.core.ODBException;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.apache.log4j.Logger;

/**
 * Weibull de dos parametros: escala alpha y forma beta, ajustada por minimos cuadrados sobre el
 * grafico de Weibull con rangos medianos.
 */
public class RmesWeibull extends ARmesWeibull {

	private static final Logger logger = Logger.getLogger(RmesWeibull.class);

	static final long serialVersionUID = 1L;

	/** R(tf) = 0,001 */
	private static final double TF_RELIABILITY = 0.001;

	/**
	 * Scale and shape; checkParameters accepts a set only when both are above zero.
	 */
	private double alpha;
	private double beta;

	public RmesWeibull() {
		this(0, 0);
	}

	public RmesWeibull(double alpha, double beta) {
		this.alpha = alpha;
		this.beta = beta;
	}

	public RmesWeibull(RightCensoredData rcd) {
		// The ranks come already adjusted for censored data, so allCount is the total of failures
		// and censored records, not times.size().
		this(rcd.getRanking(), rcd.getTimes(), rcd.getAllCount());
	}

	public RmesWeibull(List<Double> ranking, List<Double> times, int allCount) {
		super.loadData(times);
		// ranking and times are read in parallel by index, so ranking needs at least as many
		// entries as times.
		LinearRegression lr = getRegression(ranking, times, allCount);
		if (lr != null) {
			// y = beta*ln(t) - beta*ln(alpha)
			beta = lr.getSlope();
			// The line is y = beta*ln(t) - beta*ln(alpha), so intercept = -beta*ln(alpha); for
			// example slope 2 and intercept -4 give beta 2 and alpha exp(2) ≈ 7.389.
			alpha = Math.exp(-lr.getIntercept() / beta);
		} else {
			alpha = 0;
			beta = 0;
		}
		calculateR(times);
	}

	private LinearRegression getRegression(List<Double> ranking, List<Double> times, int allCount) {
		List<Double> xData = new ArrayList<Double>();
		List<Double> yData = new ArrayList<Double>();
		for (int i = 0; i < times.size(); i++) {
			double failureRank = getFailureRank(ranking.get(i), allCount);
			xData.add(Math.log(times.get(i)));
			// Linearized CDF; rank 1 of 10 gives F = 0.7/10.4 ≈ 0.0673, 1/(1-F) ≈ 1.0722, and y =
			// ln(0.0697) ≈ -2.66.
			yData.add(Math.log(Math.log(1 / (1 - failureRank))));
		}
		try {
			return new LinearRegression(xData, yData);
		} catch (ArithmeticException e) {
			// The null return makes the constructor fall back to zero parameters instead of
			// propagating the exception.
			logger.warn("No se pudo realizar estimacion de parametros");
			return null;
		}
	}

	/**
	 * Rango mediano de Bernard: (r - 0,3) / (n + 0,4).
	 */
	public static double getFailureRank(double rank, int allCount) {
		// For rank 1 among 10 records: (1 - 0.3) / (10 + 0.4) ≈ 0.0673.
		return (rank - 0.3) / (allCount + 0.4);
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
		return 0.0;
	}

	@Override
	public double getDensity(double x) {
		if (x < 0) {
			return 0.0;
		}
		return beta / alpha * Math.pow(x / alpha, beta - 1) * Math.exp(-Math.pow(x / alpha, beta));
	}

	@Override
	public double getCDF(double x) {
		if (x < 0) {
			return 0.0;
		}
		return 1.0 - Math.exp(-Math.pow(x / alpha, beta));
	}

	@Override
	public double getReliability(double t) {
		// No time elapsed means nothing has failed yet, so reliability is 1.
		if (t <= 0) {
			return 1.0;
		}
		return Math.exp(-Math.pow(t / alpha, beta));
	}

	@Override
	public double getLambda(double t) {
		if (t < 0) {
			return 0.0;
		}
		return beta / alpha * Math.pow(t / alpha, beta - 1);
	}

	@Override
	public double getInverseAt(double y) {
		// Solves y = 1 - exp(-(t/alpha)^beta) for t; y = 1 - e^-1 ≈ 0.632 returns exactly alpha
		// for any beta.
		return alpha * Math.pow(-Math.log(1.0 - y), 1.0 / beta);
	}

	@Override
	public double getRandomValue(Random r) {
		// Inverse-transform sampling: a uniform value in [0, 1) mapped through the inverse CDF.
		return getInverseAt(r.nextDouble());
	}

	@Override
	public int getParametersCount() {
		return 2;
	}

	@Override
	public double getExpectation() {
		// Mean is alpha*Γ(1 + 1/beta); with beta 1 this is Γ(2) = 1, so the mean equals alpha.
		return alpha * MathUtilities.gamma(1.0 + 1.0 / beta);
	}

	@Override
	public double getVariance() {
		double g1 = MathUtilities.gamma(1.0 + 1.0 / beta);
		double g2 = MathUtilities.gamma(1.0 + 2.0 / beta);
		return alpha * alpha * (g2 - g1 * g1);
	}

	@Override
	public double getTf() {
		// Time at which reliability drops to 0.001; with alpha 100 and beta 1 this is 100*ln(1000)
		// ≈ 690.8.
		return getInverseAt(1.0 - TF_RELIABILITY);
	}

	@Override
	public String getName() {
		return Utilities.getString("Weibull");
	}

	public static String getNameStatic() {
		return Utilities.getString("Weibull");
	}

	@Override
	public String getKey() {
		return "rmes-weibull";
	}

	@Override
	public String getDescriptorName() {
		return "Weibull";
	}

	@Override
	public ODBElement persist(ODBContext ctx) throws ODBException {
		ODBElement element = super.persist(ctx);
		element.setAttribute("alpha", alpha);
		element.setAttribute("beta", beta);
		return element;
	}

	@Override
	public void restore(ODBElement e, ODBContext ctx) throws ODBException {
		super.restore(e, ctx);
		// A missing attribute keeps the value the field already had.
		alpha = e.getAttributeAsDouble("alpha", alpha);
		beta = e.getAttributeAsDouble("beta", beta);
	}

	@Override
	public ARmesDistribution createDuplicate() {
		// The copy carries only alpha and beta, not the data given to loadData.
		return new RmesWeibull(alpha, beta);
	}

	@Override
	public void setLowerLimit(double lowerLimit) {
	}

	@Override
	public void setUpperLimit(double upperLimit) {
	}

	@Override
	public double getLowerLimit() {
		// The limits are derived from the parameters as the 1% and 99% quantiles, so the setters
		// above store nothing.
		return getInverseAt(0.01);
	}

	@Override
	public double getUpperLimit() {
		return getInverseAt(0.99);
	}

	@Override
	public double[] getParameters() {
		// Order alpha, beta matches setParameters and both parameter name arrays.
		return new double[] { alpha, beta };
	}

	@Override
	public void setParameters(double[] pars) {
		// No validation here; callers use checkParameters for that.
		alpha = pars[0];
		beta = pars[1];
	}

	@Override
	public void checkParameters(double[] pars) throws ParametersException {
		if (pars[0] <= 0) {
			throw new ParametersException(Keys.get("Alpha_debe_ser_mayor_que_cero"));
		}
		if (pars[1] <= 0) {
			throw new ParametersException(Keys.get("Beta_debe_ser_mayor_que_cero"));
		}
	}

	@Override
	public String[] getOrdererParameterNames() {
		return new String[] { "Alpha", "Beta" };
	}

	@Override
	public String[] getOrdererParameterSymbolNames() {
		return new String[] { "alpha", "beta" };
	}

	@Override
	public String getDensityEquation() {
		return "f(t) = \\frac{\\beta}{\\alpha} \\left( \\frac{t}{\\alpha} \\right)^{\\beta -1} e^{-\\left( \\frac{t}{\\alpha} \\right)^{\\beta}}";
	}

	@Override
	public String getProbabilityEquation() {
		return "F(t) = 1 - e^{-\\left( \\frac{t}{\\alpha} \\right)^{\\beta}}";
	}

	@Override
	public String getReliabilityEquation() {
		return "R(t) = e^{-\\left( \\frac{t}{\\alpha} \\right)^{\\beta}}";
	}

	@Override
	public String getFailureRateEquation() {
		return "\\lambda(t) = \\frac{\\beta}{\\alpha} \\left( \\frac{t}{\\alpha} \\right)^{\\beta -1}";
	}

	@Override
	public String toString() {
		String[] names = getOrdererParameterNames();
		return String.format("Weibull(%s=%s, %s=%s)", names[0], RmesNumberFormat.format(3, alpha), names[1],
				RmesNumberFormat.format(3, beta));
	}
}
