package cl.cgs.math.gof;

import cl.cgs.math.tools.IFunction;

/**
 * Utilitario para la función inversa de la distribución de Fisher.
 */
public class FisherInvFunction {

  /**
   * Stops the bisection when the pdf is within 0.001 of the target.
   */
  private static final double targetPrecision = 0.001;
  private static final double defaultTargetY = 0.01;

  /**
   * Obtiene un x tal que {@link FisherPdf#getValueAt(double)} sea cercano a defaultTargetY
   *
   * @param pdf
   * @return <tt>x</tt> tal que {@link FisherPdf#getValueAt(double)} sea cercano a defaultTargetY
   */
  public static double calculateXf(FisherPdf pdf) {
    double lowerX = 0;
    // Starting upper bound 20000, doubled until the pdf falls to 0.01 or below.
    double upperX = 10 * 1000 * 2;

    // obtiene un rango arbitrario donde la función no supera el valor defaultTargetY
    double upperY = pdf.getValueAt(upperX);
    while (defaultTargetY < upperY) {
      upperX = upperX * 2;
      upperY = pdf.getValueAt(upperX);
    }

    return inverse(lowerX, upperX, defaultTargetY, pdf, /*prevMiddleT*/0);
  }

  /**
   * Calcula por biseccion un x tal que targetR = f(x), con f decreciente en el rango.
   */
  private static double inverse(double lowerT, double upperT, double targetR, IFunction function, double prevMiddleT) {
    // The midpoint of the current range; recursion ends when it stops changing in double
    // precision.
    double middleT = ((upperT - lowerT) / 2) + lowerT;
    double middleR = function.getValueAt(middleT);
    // base case
    if (prevMiddleT == middleT) {
      return middleT;
    } else if (Math.abs(middleR - targetR) < targetPrecision) {
      return middleT;
    } else if ((middleR - targetR) > 0) {
      return inverse(middleT, upperT, targetR, function, middleT);
    } else {
      return inverse(lowerT, middleT, targetR, function, middleT);
    }
  }
}
