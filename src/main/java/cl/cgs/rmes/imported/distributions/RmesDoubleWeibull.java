/*
 * Models failures with a hazard that is the sum of two Weibull terms. Reliability, failure rate,
 * density and CDF have closed forms in a, b, c and d. The inverse CDF does not, so it is found by
 * bisection, and tf, the 1% and 99% limits and the random draws from ARmesDistribution all build
 * on it. Mean and variance are trapezoid integrals of R(t) cut off at tf. persist and restore add
 * the four parameters to the element the base class handles.
 */
package cl.cgs.rmes.imported.distributions;

import cl.cgs.math.distributions.exception.ParametersException;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.RmesNumberFormat;
import cl.garvonix.odb.core.ODBContext;
import cl.garvonix.odb.core.ODBElement;
import cl.garvonix.odb.core.ODBException;

/**
 * Doble Weibull (dos modos de falla en competencia): R(t) = exp(-(a t)^b - (c t)^d), con tasas de
 * escala a y c y formas b y d.
 */
public class RmesDoubleWeibull extends ARmesDistribution {

	static final long serialVersionUID = 1L;

	/** R(tf) = 0,001 */
	private static final double TF_RELIABILITY = 0.001;
	private static final int INTEGRATION_STEPS = 1000;

	private double a;
	private double b;
	private double c;
	private double d;

	public RmesDoubleWeibull() {
	}

	public RmesDoubleWeibull(double a, double b, double c, double d) {
		this.a = a;
		this.b = b;
		this.c = c;
		this.d = d;
	}

	public double getA() {
		return a;
	}

	public double getB() {
		return b;
	}

	public double getC() {
		return c;
	}

	public double getD() {
		return d;
	}

	/**
	 * La mayor de las dos formas: sobre 1 hay desgaste.
	 */
	public double getBeta() {
		return Math.max(b, d);
	}

	/**
	 * Numero esperado de fallas hasta t, (a t)^b + (c t)^d.
	 */
	public double getExpectedFailures(double t) {
		// A time at or below zero gives no expected failures, so R(t) is 1 there.
		if (t <= 0) {
			return 0.0;
		}
		return Math.pow(a * t, b) + Math.pow(c * t, d);
	}

	@Override
	public double getReliability(double t) {
		return Math.exp(-getExpectedFailures(t));
	}

	@Override
	public double getLambda(double t) {
		// The rate is returned as 0 here instead of computed, because with a shape below 1 the
		// power of zero would be infinite.
		if (t <= 0) {
			return 0.0;
		}
		return a * b * Math.pow(a * t, b - 1) + c * d * Math.pow(c * t, d - 1);
	}

	@Override
	public double getDensity(double x) {
		return getLambda(x) * getReliability(x);
	}

	@Override
	public double getCDF(double x) {
		return 1.0 - getReliability(x);
	}

	/**
	 * Busqueda por biseccion del t con F(t) = y.
	 */
	@Override
	public double getInverseAt(double y) {
		double low = 0.0;
		double high = 1.0;
		// Doubles the upper bound until F there reaches y, then 200 halvings shrink the bracket
		// far below double precision. The cap on high stops the doubling when F cannot reach y.
		while (getCDF(high) < y && high < Double.MAX_VALUE / 2) {
			high *= 2;
		}
		for (int i = 0; i < 200; i++) {
			double mid = (low + high) / 2;
			if (getCDF(mid) < y) {
				low = mid;
			} else {
				high = mid;
			}
		}
		return (low + high) / 2;
	}

	@Override
	public double getTf() {
		// Example: with a = c = 0.01 and b = d = 1 the expected failures are 0.02 t, so R = 0.001
		// at t = ln(1000) / 0.02, about 345.4.
		return getInverseAt(1.0 - TF_RELIABILITY);
	}

	/**
	 * Integral de R(t) entre 0 y tf (regla del trapecio).
	 */
	@Override
	public double getExpectation() {
		// In the same example the exact mean is 50; cutting the integral at tf drops a tail of
		// R(tf) / 0.02 = 0.05, so the result is close to 49.95.
		double tf = getTf();
		double h = tf / INTEGRATION_STEPS;
		double sum = (getReliability(0) + getReliability(tf)) / 2;
		for (int i = 1; i < INTEGRATION_STEPS; i++) {
			sum += getReliability(i * h);
		}
		return sum * h;
	}

	/**
	 * 2 * integral de t R(t) menos la esperanza al cuadrado.
	 */
	@Override
	public double getVariance() {
		double tf = getTf();
		double h = tf / INTEGRATION_STEPS;
		// The t = 0 term of the trapezoid is zero, so only the tf end needs its half weight; twice
		// the integral approximates E[T^2].
		double sum = tf * getReliability(tf) / 2;
		for (int i = 1; i < INTEGRATION_STEPS; i++) {
			double t = i * h;
			sum += t * getReliability(t);
		}
		double mean = getExpectation();
		return 2 * sum * h - mean * mean;
	}

	@Override
	public int getParametersCount() {
		return 4;
	}

	@Override
	public double[] getParameters() {
		return new double[] { a, b, c, d };
	}

	@Override
	public void setParameters(double[] pars) {
		a = pars[0];
		b = pars[1];
		c = pars[2];
		d = pars[3];
	}

	@Override
	public void checkParameters(double[] pars) throws ParametersException {
		// Rejects at the first value that is not positive; an empty array passes.
		for (double p : pars) {
			if (p <= 0) {
				throw new ParametersException(Keys.get("Los_parametros_deben_ser_mayores_que_cero"));
			}
		}
	}

	@Override
	public String[] getOrdererParameterNames() {
		return new String[] { "A", "B", "C", "D" };
	}

	@Override
	public String[] getOrdererParameterSymbolNames() {
		return new String[] { "a", "b", "c", "d" };
	}

	/**
	 * The limits follow from the parameters alone: both setters ignore their input, and the
	 * getters return the 1% and 99% quantiles.
	 */
	@Override
	public void setLowerLimit(double lowerLimit) {
	}

	@Override
	public void setUpperLimit(double upperLimit) {
	}

	@Override
	public double getLowerLimit() {
		return getInverseAt(0.01);
	}

	@Override
	public double getUpperLimit() {
		return getInverseAt(0.99);
	}

	@Override
	public String getName() {
		return "Double Weibull";
	}

	@Override
	public String getKey() {
		return "rmes-doubleweibull";
	}

	@Override
	public String getDescriptorName() {
		return "DoubleWeibull";
	}

	@Override
	public ODBElement persist(ODBContext ctx) throws ODBException {
		// The base element already holds r and the fitted times; the parameters are added under a,
		// b, c and d, the names restore reads.
		ODBElement element = super.persist(ctx);
		element.setAttribute("a", a);
		element.setAttribute("b", b);
		element.setAttribute("c", c);
		element.setAttribute("d", d);
		return element;
	}

	@Override
	public void restore(ODBElement e, ODBContext ctx) throws ODBException {
		super.restore(e, ctx);
		// A missing attribute keeps the field's current value instead of setting it to zero.
		a = e.getAttributeAsDouble("a", a);
		b = e.getAttributeAsDouble("b", b);
		c = e.getAttributeAsDouble("c", c);
		d = e.getAttributeAsDouble("d", d);
	}

	@Override
	public ARmesDistribution createDuplicate() {
		return new RmesDoubleWeibull(a, b, c, d);
	}

	@Override
	public String getDensityEquation() {
		return "f(t) = \\lambda(t) R(t)";
	}

	@Override
	public String getProbabilityEquation() {
		return "F(t) = 1 - e^{-(a t)^{b} - (c t)^{d}}";
	}

	@Override
	public String getReliabilityEquation() {
		return "R(t) = e^{-(a t)^{b} - (c t)^{d}}";
	}

	@Override
	public String getFailureRateEquation() {
		return "\\lambda(t) = a b (a t)^{b-1} + c d (c t)^{d-1}";
	}

	@Override
	public String toString() {
		return String.format("DoubleWeibull(a=%s, b=%s, c=%s, d=%s)", RmesNumberFormat.format(3, a),
				RmesNumberFormat.format(3, b), RmesNumberFormat.format(3, c), RmesNumberFormat.format(3, d));
	}
}
