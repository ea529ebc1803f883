/*
 * Models a Poisson distribution whose only parameter, lambda, lives in pars[0]. The constructor
 * validates lambda and then updateValues derives lowerBound and upperBound, the span where the
 * cumulative probability rises from about 0.001 to above 0.999. getProbabilityAtInt returns 0 or 1
 * outside that span and delegates to MathTools.poissonProbability inside it. getIntInverseAt
 * clamps to the bounds or else binary-searches through inverseProbability, and getIntRandomValue
 * feeds it a uniform draw.
 */
package cl.cgs.math.distributions.integer;

import cl.cgs.math.distributions.exception.ParametersException;
import cl.cgs.math.distributions.tools.MathTools;

import java.util.Random;

/**
 * Distribución paramétrica Poisson.
 */
public class Poisson extends AIntegerParametricDistribution {
	public Poisson() throws ParametersException {
		this(1.0);
	}
	public Poisson(final double lambda) throws ParametersException {
		pars = new double[1];
		pars[0] = lambda;
		// Validation runs before updateValues, so bounds are computed only for an accepted lambda.
		checkParameters(pars);
		updateValues();
	}
	@Override
    protected void updateValues() {
		final double lambda = pars[0];
		// Buscar nuevos limites:
		lowerBound = -1;
		upperBound = -1;
		// Comenzando por 0:
		double p = Math.exp(-lambda);
		double sum = p;
		if (lowerBound == -1 && sum > 0.001) {
			lowerBound = 0;
		}
		// Each step turns P(X=i-1) into P(X=i) by multiplying by lambda/i. lowerBound becomes the
		// point just before the cumulative first exceeds 0.001. For lambda 1 the sums are 0.368,
		// 0.736, 0.920, 0.981, 0.996 and 0.9994, giving bounds 0..5.
		for (int i = 1; true; i++) {
			p *= lambda / i;
			sum += p;
			if (lowerBound == -1 && sum > 0.001) {
				lowerBound = i - 1;
			}
			if (sum > 0.999) {
				upperBound = i;
				break;
			}
		}
	}
	/**
	 * Binary search over lo..up for the smallest x whose cumulative probability is at least obj;
	 * the cumulative probability at lo is expected to be below obj and at up to be at least obj.
	 */
	private int inverseProbability(
			final int lo, final int up, final double obj, final double pres) {
		if (up == lo) {
			return lo;
		}
		// With adjacent ends, lo is below obj and up reaches it, so up is the answer.
		if (up - lo == 1) {
			return up;
		}
		// The midpoint is taken as an offset from lo rather than as (lo + up) / 2.
		int middle = (up - lo) / 2 + lo;

		double diff = getProbabilityAtInt(middle) - obj;
		// A non-negative diff means middle already reaches obj, so the answer is at middle or to
		// its left.
		if (diff >= 0) {
			return inverseProbability(lo, middle, obj, pres);
		} else {
			return inverseProbability(middle, up, obj, pres);
		}
	}
	@Override
    public String getKey() {
		return "Poisson";
	}
	@Override
    public String getName() {
		return "Poisson";
	}
	public double getLambda() {
		return pars[0];
	}
	@Override
    public void checkParameters(final double[] pars)
			throws ParametersException {
		final double lambda = pars[0];
		if (lambda <= 0) {
			throw new ParametersException(
					"Lambda debe ser mayor que cero: " + lambda);
		}
		// Above about 745, Math.exp(-lambda) underflows to 0, p stays 0 and the bound search in
		// updateValues could never pass 0.999.
		if (lambda > 600) {
			throw new ParametersException(
					"Por efectos computacionales, lambda debe "
					+ "ser menor que 600.0: " + lambda);
		}
	}
	@Override
    public String[] getOrdererParameterNames() {
		return new String[] {"Lambda"};
	}
	@Override
    public double getDensityAtInt(final int x) {
		if (x < 0) {
			throw new RuntimeException("x no puede ser negativo: " + x);
		}
		double lambda = pars[0];

		return MathTools.poissonDensity(lambda, x);
	}
	@Override
    public double getProbabilityAtInt(final int x) {
		if (x < 0) {
			throw new RuntimeException("x no puede ser negativo: " + x);
		}
		// The tails beyond the bounds are cut to exact 0 and 1. For lambda 1, x = 6 returns 1.0.
		if (x < lowerBound) {
			return 0.0;
		}
		if (x > upperBound) {
			return 1.0;
		}
		double lambda = pars[0];
		return MathTools.poissonProbability(lambda, x);
	}
	@Override
    public int getIntInverseAt(final double y) {
		double pLo = getProbabilityAtInt(lowerBound);
		// For lambda 1, pLo is about 0.368, so y = 0.2 maps to 0.
		if (y <= pLo) {
			return lowerBound;
		}
		double pUp = getProbabilityAtInt(upperBound);
		if (y >= pUp) {
			return upperBound;
		}
		// Here pLo < y < pUp, which is the precondition inverseProbability expects.
		return inverseProbability(
				lowerBound, upperBound, y, 0.01);
	}
	@Override
    public int getIntRandomValue(final Random r) {
		// Inverse-transform sampling: a uniform draw in [0,1) is mapped through the clamped
		// inverse CDF.
		return getIntInverseAt(r.nextDouble());
	}
	/**
	 * Compares three computations of the CDF at the midpoint of the bounds. For lambda 0.1 the
	 * bounds are 0..2, so x = 1.
	 */
	public static void main(final String[] args) throws ParametersException {
		double lambda = 0.1;
		Poisson p = new Poisson(lambda);
		int lo = p.getLowerBound();
		int up = p.getUpperBound();
		System.out.println("lo: " + lo);
		System.out.println("up: " + up);
		int x = (up - lo) / 2 + lo;
		System.out.println("x: " + x);
		double prob2 = 0.0;
		for (int i = 0; i <= x; i++) {
			prob2 += MathTools.poissonDensity(lambda, i);
		}
		System.out.println("prob buena: " + prob2);
		double prob1 = MathTools.poissonProbability(lambda, x);
		System.out.println("prob test : " + prob1);
		double prob3 = p.getProbabilityAtInt(x);
		System.out.println("prob poisson: " + prob3);
	}
}
