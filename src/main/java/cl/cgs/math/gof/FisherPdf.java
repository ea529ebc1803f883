/*
 * F-distribution density for d1, d2 and a precomputed Beta(d1/2, d2/2). It returns NaN below 1e-8,
 * so FisherCdf starts integration at that point.
 */
package cl.cgs.math.gof;

import cl.cgs.math.tools.IFunction;

/**
 * PDF de Fisher
 */
public class FisherPdf implements IFunction {

  private double d1;
  private double d2;
  private double beta;

  public FisherPdf(double d1, double d2, double beta) {
    this.d1 = d1;
    this.d2 = d2;
    this.beta = beta;
  }

  @Override
  public double getValueAt(double x) {
    if (x < 0.00000001) {
      return Double.NaN;
    }

    double numerator = Math.pow(d1 / d2, d1 / 2)
            * Math.pow(x, d1 / 2 - 1);
    double denominator = beta * Math.pow(1 + (d1 / d2) * x, (d1 + d2) / 2);
    return (numerator / denominator);
  }
}
