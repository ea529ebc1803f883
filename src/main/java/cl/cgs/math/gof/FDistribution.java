package cl.cgs.math.gof;

import cl.cgs.math.distributions.IDistribution;
import cl.cgs.math.tools.BetaFunction;
import cl.cgs.math.tools.IFunction;
import cl.cgs.math.tools.InverseCDF;

import java.util.Random;

/**
 * Implementa la Distribución F o Distribución F de Fisher o de Fisher–Snedecor.
 */
public class FDistribution implements IDistribution {

  /** Grados de libertad 1.*/
  private double d1;
  /** Grados de libertad 2.*/
  private double d2;
  /** Valor Beta(d1/2,d2/2)*/
  private double beta;
  private FisherPdf pdf;
  private IFunction cdf;

  /**
   * Incluye los parametros necesarios para obtener la función
   * de distribución F.
   *
   * @param d1Int Grados de libertad m. Entero
   * @param d2Int Grados de libertad n. Entero
   */
  public FDistribution(int d1Int, int d2Int) {
    // Stored as doubles so that the later d1/2 and d2/2 divisions are not integer divisions.
    d1 = d1Int;
    d2 = d2Int;

    if (d1 < 0) {
      throw new ArithmeticException("El primer parametro debe ser entero positivo");
    }

    if (d2 < 0) {
      throw new ArithmeticException("El segundo parametro debe ser entero positivo");
    }

    // Only accepts d1 <= d2; larger first degrees of freedom are rejected even though they are
    // valid for the distribution.
    if (d1 > d2) {
      throw new ArithmeticException("El segundo parametro debe ser mayor que el primero");
    }

    // d1 and d2 are doubles, so d1/2 keeps its fraction: d1=3 gives 1.5.
    beta = BetaFunction.get(d1 / 2, d2 / 2);

    // A zero Beta would make the density denominator zero.
    if (beta == 0) {
      throw new ArithmeticException("La funcion se indefine para los parametros: " +
              "[" + d1 + "," + d2 + "]");
    }
    pdf = new FisherPdf(d1, d2, beta);
    // The CDF integrates this pdf numerically; building it searches for an upper integration
    // limit.
    cdf = new FisherCdf(pdf);
  }

  @Override
  public double getDensityAt(double x) {
    return pdf.getValueAt(x);
  }

  @Override
  public double getProbabilityAt(double x) {
    return cdf.getValueAt(x);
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
    // Returns the same name as print, so getName distinguishes it from CSDistribution.
    return "FDistribution";
  }

  public String print() {
    return "FDistribution";
  }

  @Override
  public double getLowerBound() {
    // NaN bounds make KSDistance's sort-based range undefined when an F distribution is involved.
    return Double.NaN;
  }

  @Override
  public double getUpperBound() {
    return Double.NaN;
  }

  public IFunction getPdf() {
    return pdf;
  }

  public IFunction getCdf() {
    return cdf;
  }

  @Override
  public int getParametersCount() {
    return 2;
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
