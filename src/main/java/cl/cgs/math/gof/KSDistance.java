package cl.cgs.math.gof;

import cl.cgs.math.distributions.IDistribution;

import java.util.Arrays;

/**
 * Calcula la distancia entre 2 distribuciones.
 * En el caso de una distribución continua en relación con una cantidad finita de datos, el cálculo
 * da la máxima diferencia entre las probabilidad acomulada de la distribución continua y las probabilidades acumuladas
 * obtenidas por los valores discretos. Este resultado se conoce como la distancia KS o desviación KS
 * y es equivalente al Test de No paramétrico Kolgomorov-Smirnov Goodness of Fit.
 *
 */
public class KSDistance {

  /**
   * Calcula la distancia de una distribución en relación con un conjunto de datos usando la fórmula <br>
   *  max ( F(xi) - Fn(xi-1), Fn(xi) - F(xi) )<br>
   * donde F es la distribución estadística acumulada y Fn es la distribución empírica.
   */
  public static double getDistance(IDistribution dist, double[] data) {

    // The empirical distribution assumes data sorted ascending.
    EmpiricalDistribution empirical = new EmpiricalDistribution(data);

    double[] xdata = empirical.getXdata();
    double[] pdata = empirical.getPdata();

    double d = 0;
    double maxD = 0;
    int n = xdata.length;

    // Checks every distinct value, comparing the model CDF with the empirical step on both sides.
    for (int i = 0; i < n; i++) {

      double rightValue = xdata[i];
      // The empirical CDF just below and at the value, read from the cumulative proportions.
      double leftProb = i > 0 ? pdata[i - 1] : 0;
      double modelProb = dist.getProbabilityAt(rightValue);

      double dminus = modelProb - leftProb;
      // Compares the empirical CDF at the value with the model CDF at the same value.
      double dplus = pdata[i] - modelProb;

      d = Math.max(dminus, dplus);

      if (d > maxD) {
        maxD = d;
      }
    }

    return maxD;
  }

  /**
   * Calsula la distancia entre 2 distribuciones usando 1000 puntos por defecto.
   * El punto de inicio será el parametro más bajo, mientras que el punto de termino
   * será el parametro más alto.
   * @return Distancia
   */
  public static double getDistance(IDistribution d1, IDistribution d2) {
    // Range runs from the smallest to the largest bound of either distribution; an infinite bound
    // is replaced by the 1% or 99% quantile, as the distributions set their own bounds.
    double[] limits = new double[4];
    limits[0] = Double.isInfinite(d1.getLowerBound()) ? d1.getInverseAt(0.01) : d1.getLowerBound();
    limits[1] = Double.isInfinite(d2.getLowerBound()) ? d2.getInverseAt(0.01) : d2.getLowerBound();
    limits[2] = Double.isInfinite(d1.getUpperBound()) ? d1.getInverseAt(0.99) : d1.getUpperBound();
    limits[3] = Double.isInfinite(d2.getUpperBound()) ? d2.getInverseAt(0.99) : d2.getUpperBound();
    Arrays.sort(limits);
    double inf = limits[0];
    double sup = limits[3];
    int steps = 1000;
    // Step width: bounds 0 and 10 give 0.01.
    double rate = (sup - inf) / steps;
    double maxD = 0;
    // Samples 1000 points from inf up to sup - rate; sup itself is never evaluated.
    for (int i = 0; i < steps; i++) {
      double x = (rate * i) + inf;
      double d = Math.abs(d1.getProbabilityAt(x) - d2.getProbabilityAt(x));
      if (d > maxD) {
        maxD = d;
      }
    }
    return maxD;
  }
  
  
}
