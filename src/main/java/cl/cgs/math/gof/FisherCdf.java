package cl.cgs.math.gof;

import cl.cgs.math.tools.IFunction;
import cl.cgs.math.tools.MathUtilities;
import cl.cgs.math.tools.UtilitiesDistribution;

/**
 * CDF Fisher
 */
public class FisherCdf implements IFunction {

  /**
   * Small x value; integration starts at x0 both below and beyond x1.
   */
  private static final double MINIMUN_EXTREME_PDF_VALUE = 0.001;
  private FisherPdf pdf;
  /**
   * The pdf in u = sqrt(x), pdf(u^2) 2u: bounded at 0, where the pdf itself is not for d1 = 1.
   */
  private IFunction sqrtPdf = new IFunction() {
    @Override
    public double getValueAt(double u) {
      return pdf.getValueAt(u * u) * 2 * u;
    }
  };
  private double x0;
  private double x1;

  public FisherCdf(FisherPdf pdf) {
    this.pdf = pdf;
    // TODO : pensar un algoritmo para encontrar un buen valor para x0 y otro para x1
    x0 = 0.00000001;
    // Beyond x1 the integral is split in two and capped at 1.
    x1 = UtilitiesDistribution.searchMaximumExtremeValueXForCdf(pdf);
  }



  /**
   * Obtiene una probabilidad aproximada (0 < p < 1) a la densidad entregada
   * por {@link FisherPdf}.
   */
  @Override
  public double getValueAt(double x) {
    final int n = 100;
    // The pdf returns NaN below 1e-8, so integration starts no lower than x0.
    if (x <= x0) {
      return 0;
    }
    if (x >= x1) {
      double yMax = MathUtilities.simpsonAdaptative(sqrtPdf, Math.sqrt(x0), Math.sqrt(x1), n);
      double yMetaMax = MathUtilities.simpsonAdaptative(pdf, x1, x, n);
      double y = yMax + yMetaMax;
      return y > 1 ? 1 : y;
    } else {
      return MathUtilities.simpsonAdaptative(sqrtPdf, Math.sqrt(x0), Math.sqrt(x), n);
    }
  }
}
