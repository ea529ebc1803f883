/*
 * Kolmogorov limiting distribution with no parameters. The CDF picks one of two series depending
 * on x. Quantiles, critical values and random draws all invert it numerically through InverseCDF.
 * Density, expectation and variance throw.
 */
package cl.cgs.math.gof;

import cl.cgs.math.distributions.IDistribution;
import cl.cgs.math.tools.InverseCDF;

import java.util.Random;

/**
 * Distribución Kolmogorov-Smirnov
 */
public class KSDistribution implements IDistribution {

  /**
   * MAX_IT caps the number of terms in both series, and MIN_VALUE is the term size at which a
   * series stops.
   */
  private static int MAX_IT = 100;
  private static double MIN_VALUE = 1e-10;

  public double getCritivalValue(double cf) {
    return getInverseAt(cf);
  }

  @Override
  public double getDensityAt(double x) {
    throw new UnsupportedOperationException("Not supported yet.");
  }

  @Override
  public double getProbabilityAt(double x) {
    if (x <= 0D) {
      return 0D;
    }
    // Below 1 this series gains little from each term. At x=0.5 the first term is
    // exp(-4.93)≈0.0072, giving ≈5.013·0.0072≈0.036, and the second term is already near exp(-44).
    if (x < 1D) {
      // Equivalent series sqrt(2 pi)/x * sum exp(-(2k-1)^2 pi^2 / (8 x^2)), fast for small x.
      double s = 0D;
      for (int k = 1; k <= MAX_IT; k++) {
        double t = Math.exp(-(2.0D * k - 1) * (2.0D * k - 1) * Math.PI * Math.PI / (8.0D * x * x));
        s += t;
        if (t <= MIN_VALUE) {
          break;
        }
      }
      return Math.sqrt(2.0D * Math.PI) * s / x;
    }
    // At x≥1 the alternating terms shrink fast. At x=1 they are 0.1353, -0.000335 and 1.5e-8, and
    // the fourth, near 1e-14, stops the loop, so the CDF is 1-2·0.1350≈0.730.
    boolean go = true;
    int i = 1;
    double sum = 0D;
    while (go) {
      double actual = Math.pow(-1, i - 1) * Math.exp(-2 * i * i * x * x);
      sum += actual;
      // The term that meets the threshold is still added before stopping.
      if (i >= MAX_IT || Math.abs(actual) <= MIN_VALUE) {
        go = false;

      } // end if
      i++;
    } // end while
    
    // CDF 1 - 2*sum; only used for x >= 1, where the series converges quickly.
    return (1.0D - (2.0D * sum));
  }

  @Override
  public double getInverseAt(double y) {
    if (0 < y && y < 1) {
      return InverseCDF.inverseCDF(this, y);
    } else {
      throw new ArithmeticException("Parametro debe estar entre ]0,1[: " + y);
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
    return "KS";
  }

  public String print() {
    return "KS";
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
    return 0;
  }

  @Override
  public double getExpectation() {
    throw new UnsupportedOperationException("Not supported yet.");
  }

  @Override
  public double getVariance() {
    throw new UnsupportedOperationException("Not supported yet.");
  }
}
