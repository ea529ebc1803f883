/*
 * Models the chi-square distribution for one degree-of-freedom value. The density uses the gamma
 * function, and the CDF delegates to the incomplete gamma at (df/2, x/2). Quantiles, critical
 * values and random draws all invert that CDF numerically through InverseCDF. The no-argument
 * constructor leaves df at 0, so callers set it through setDegreesOfFreedom before evaluating, as
 * ChiSquareGof does before each test.
 */
package cl.cgs.math.gof;

import cl.cgs.math.distributions.IDistribution;
import cl.cgs.math.tools.InverseCDF;
import cl.cgs.math.tools.UtilitiesDistribution;

import java.util.Random;

/**
 * ChiSquare distribution.
 * 
 */
public class CSDistribution implements IDistribution {

	private double df;

	public CSDistribution() {
		df = 0;
	}

	public CSDistribution(int df) {
		initValues(df);
	}

	private void initValues(int df) {
		setDegreesOfFreedom(df);
	}

	public void setDegreesOfFreedom(int df) {
		// Zero and negative values are rejected, so once set, df is at least 1.
		if (df <= 0) {
			throw new ArithmeticException(
					"Grados de libertad menor o igual a 0: " + df);
		}
		this.df = df;
	}

	/**
	 * Retorna el valor critico de la distribucion para un chi cuadrado (1-alpha)
	 * 
	 * @param cf
	 *          1-alpha
	 * @return valor critico de la distribucion para este chi cuadrado
	 */
	public double getCritivalValue(double cf) {
		return getInverseAt(cf);
	}

	/**
	 * Funcion de densidad de la distribucion Chi cuadrado.
	 */
  @Override
	public double getDensityAt(double x) {
		// df is a double, so the halving keeps fractions: df = 3 gives 1.5, not 1.
		double k_2 = df / 2;
		return 1 / (Math.pow(2, k_2) * UtilitiesDistribution.gamma(k_2))
		                    * Math.pow(x, k_2 - 1) * Math.exp(-(x / 2));
	}
	
	@Override
	public double getProbabilityAt(double x) {
		return UtilitiesDistribution.incompleteGamma(df/2,x/2);
	}

  @Override
	public double getInverseAt(double y) {
		// Only the open interval (0,1) is accepted. A nextDouble draw of exactly 0.0 in
		// getRandomValue reaches this check and throws.
		if (0 < y && y < 1) {
			return InverseCDF.inverseCDF(this, y);
		} else {
			throw new ArithmeticException("Parametro debe estar entre ]0,1[: "
					+ y);
		}
	}
	
	@Override
	public double getRandomValue(Random r) {
		return getInverseAt(r.nextDouble());
	}
	
	@Override
	public double getRandomValueNoLimit(Random r) {
		return getRandomValue(r);
	}

	@Override
	public String getName() {
		return "ChiSquare";
	}

	public String print() {
		return "ChiSquare(" + df + ")";
	}

  @Override
  public double getLowerBound() {
    return 0;
  }

  @Override
  public double getUpperBound() {
    return Double.POSITIVE_INFINITY;
  }

  @Override
  public int getParametersCount() {
    return 1;
  }

  @Override
  public double getExpectation() {
    throw new UnsupportedOperationException("Not supported yet.");
  }

  @Override
  public double getVariance() {
    throw new UnsupportedOperationException("Not supported yet.");
  }

  public double getVariance(double expectation) {
    throw new UnsupportedOperationException("Not supported yet.");
  }
}
