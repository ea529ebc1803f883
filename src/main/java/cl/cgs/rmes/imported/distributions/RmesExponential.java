/*
 * Models the exponential distribution with a single rate lambda; density, CDF, reliability,
 * constant failure rate, moments, quantiles and random draws all come from closed forms in lambda.
 * Lambda is either given directly or estimated from ranked failure times by regressing ln(1/(1-F))
 * on time. The slope of that line is lambda, because ln(1/R(t)) = lambda·t. A derived value tf is
 * computed from the reliability function and kept in step with lambda. Lambda and the warning flag
 * are saved through the ODB API, and tf is rebuilt on restore.
 */
package cl.cgs.rmes.imported.distributions;

import cl.cgs.math.distributions.exception.ParametersException;
import cl.cgs.math.distributions.tools.RInvFunction;
import cl.cgs.math.tools.IFunction;
import cl.cgs.math.tools.LinearRegressionSlope;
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

public class RmesExponential extends ARmesDistribution {

	private static final Logger logger = Logger.getLogger(RmesExponential.class);
	
	static final long serialVersionUID = 1;
	/**
	 * Parámetro de la distribucion Exponencial
	 */
	private double lambda;
	/** Indicador de advertencia de la estimación **/
	private boolean warning = false;
	/** Valor Tf **/
	private double tf = 0;
	/**
	 * Contructor por defecto
	 */
	public RmesExponential() {
		this(0);
	}


	public RmesExponential(double lambda) {
		this.lambda = lambda;
		// tf depends on lambda, so it must be computed after lambda is set; later setParameters or
		// restore recompute it.
		calculateTf();
	}

	/**
	 * Constructor
	 * @param rcd
	 */
	public RmesExponential(RightCensoredData rcd) {
		this(rcd.getRanking(), rcd.getTimes(), rcd.getAllCount());
	}
	
	/**
	 * Constructor: constructs an instance of the RmesExponential Class
	 */
	public RmesExponential(List<Double> ranking, List<Double> times,
			int allCount) {
		super.loadData(times);
		LinearRegressionSlope lr = getRegression(ranking, times, allCount);
		// A regression that throws ArithmeticException comes back as null, which leaves lambda at
		// 0.
		if (lr != null){
			lambda = lr.getSlope();
		}else{
			lambda = 0;
		}
		calculateR(times);
		calculateTf();
	}

	private void calculateTf() {
		this.tf = RInvFunction.calculateInverse(new IFunction(){
			@Override
			public double getValueAt(double x) {
				return getReliability(x);
			}
		}, 0.001);
	}
	
	private LinearRegressionSlope getRegression(List<Double> ranking,
			List<Double> times, int allCount) {
		List<Double> xData = times;
		List<Double> yData = new ArrayList<Double>();
		int n = xData.size();
		// ranking is read with the same index as times, so it must be at least as long as times.
		for (int i = 0; i < n; i++) {
			// Each point uses the failure rank from RmesWeibull; for example, F = 0.5 gives rate 2
			// and y = ln 2 ≈ 0.693, the cumulative hazard at that time.
			double failureRank = RmesWeibull.getFailureRank(ranking.get(i),
					allCount);
			double rate = 1 / (1 - failureRank);
			double y = Math.log(rate);
			yData.add(y);
		}
		LinearRegressionSlope lr = null;
		try {
			lr = new LinearRegressionSlope(xData, yData);
		} catch (ArithmeticException e) {
			logger.warn("No se pudo realizar estimacion de parametros");
			lr = null;
		}
		return lr;
	}

	@Override
	public double getDensity(double x) {
		// Zero below 0; for example, lambda = 0.002 gives f(0) = 0.002.
		if (x < 0)
			return 0.0;
		return (lambda * Math.exp(-lambda * x));
	}

	@Override
	public double getCDF(double x) {
		return 1 - Math.exp(-lambda * x);
	}

	public double getLambda() {
		return getLambda(0.0);
	}

	@Override
	public double getReliability(double t) {
		return Math.exp(-lambda * t);
	}

	@Override
	public double getLambda(double t) {
		return lambda;
	}

	@Override
	public int getParametersCount() {
		return 1;
	}

	@Override
	public double getExpectation() {
		// For example, lambda = 0.002 gives mean 500 and variance 250000; lambda = 0 gives
		// infinity from double division.
		return (1 / lambda);
	}

	@Override
	public double getVariance() {
		return getVariance(0.0);
	}

	public double getVariance(double expectation) {
		// The expectation argument is not used; the variance depends on lambda only.
		return (1 / (lambda * lambda));
	}

	@Override
	public String getName() {
		return Utilities.getString("Exponencial");
	}

	@Override
	public double getInverseAt(double y) {
		// Inverse CDF: lambda = 0.002 and y = 0.5 give ln 2 / 0.002 ≈ 346.6.
		return (-Math.log(1 - y) / lambda);
	}

	@Override
	public double getRandomValue(Random r) {
		// Inverse-transform sampling; nextDouble lies in [0, 1), so 1 - y stays in (0, 1] and the
		// log is finite.
		return getInverseAt(r.nextDouble());
	}

	@Override
	public ODBElement persist(ODBContext ctx) throws ODBException {
		ODBElement element = super.persist(ctx);
		element.setAttribute("lambda", lambda);
		// tf is not written, because restore recomputes it from lambda.
		element.setAttribute("warning", warning);
		return element;
	}

	@Override
	public String getDescriptorName() {
		return "Exponential";
	}

	@Override
	public void restore(ODBElement e, ODBContext ctx) throws ODBException {
		super.restore(e, ctx);
		// A missing lambda attribute keeps the current value instead of resetting it to 0.
		lambda = e.getAttributeAsDouble("lambda", lambda);
		warning = e.getAttributeAsBoolean("warning", false);
		calculateTf();
	}

	public String toString() {
		String lambdaString = RmesNumberFormat.format(5, lambda);
		return "Exp(" + lambdaString + ")";
	}

	@Override
	public ARmesDistribution createDuplicate() {
		// Copies lambda, warning and tf.
		RmesExponential duplicate = new RmesExponential();

		duplicate.lambda = lambda;
		duplicate.warning = warning;
		duplicate.tf = tf;

		return duplicate;
	}

	@Override
	public String getKey() {
		return "rmes-exponential";
	}

	/**
	 * The range is derived from lambda, so both setters leave the state unchanged.
	 */
	public void setLowerLimit(double lowerLimit) {
	}

	public void setUpperLimit(double upperLimit) {
	}

	public double getLowerLimit() {
		// This is the 1st percentile: with lambda = 0.002 it is about 5.03, while getUpperLimit's
		// 99th percentile is about 2302.6.
		return getInverseAt(0.01);
	}

	@Override
	public double getUpperLimit() {
		return getInverseAt(0.99);
	}

	@Override
	public double[] getParameters() {
		return new double [] {lambda} ;
	}

	@Override
	public void setParameters(double pars[]) {
		lambda = pars[0];
		calculateTf();
	}

	public void checkParameters(double[] pars) throws ParametersException {
		// Only validates; lambda itself is set by setParameters, which does no check of its own.
		double lambdaAux = pars[0];

		if (lambdaAux <= 0)
			throw new ParametersException(Keys.get("Lambda_debe_ser_mayor_que_cero"));
	}

	@Override
	public String[] getOrdererParameterNames() {
		return new String[] {"Lambda"};
	}

	@Override
	public String[] getOrdererParameterSymbolNames() {
		return new String[] {"lambda"};
	}

	@Override
	public double getTf() {
		return tf; 
	}



	public String getDensityEquation() {
		return "f(t) = \\lambda * e^{-\\lambda t}";
	}


	public String getProbabilityEquation() {
		return "F(t) = 1 - e^{-\\lambda t}";
	}


	@Override
	public String getReliabilityEquation() {
		return "R(t) = e^{-\\lambda t}";
	}


	@Override
	public String getFailureRateEquation() {
		return "\\lambda(t) = \\lambda";
	}
	
	
	public static String getNameStatic() {
		return Utilities.getString("Exponencial");
	}


}
