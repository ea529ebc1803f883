/*
 * Holds one bin of the chi-square test: its two limits, set together, and its expected and
 * observed counts stored as doubles. ChiSquareGof fills one per bin, starting at negative infinity
 * and ending at positive infinity.
 */
package cl.cgs.math.gof;

/**
 * Representa un rango usado en el test de bondad de ajuste Chi Cuadrado.
 * 
 */
public class ChiSquareInterval {

  private double lower;
  private double upper;
  private double expected;
  private double observed;

  public double getExpected() {
    return expected;
  }

  public double getLower() {
    return lower;
  }

  public double getObserved() {
    return observed;
  }

  public double getUpper() {
    return upper;
  }

  public void setLimits(double lower, double upper) {
    this.lower = lower;
    this.upper = upper;

  }

  public void setExpected(double expected) {
    this.expected = expected;
  }

  public void setObserved(double observed) {
    this.observed = observed;
  }
}
