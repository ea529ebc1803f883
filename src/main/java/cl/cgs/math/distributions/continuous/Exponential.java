/*
 * Models the exponential law with rate pars[0]. The closed-form inverse -ln(1 - y)/lambda drives
 * initValues, which places lowerBound and upperBound at the 1% and 99% quantiles. It also drives
 * getRandomValue, which applies the same formula to a draw first passed through the inherited
 * getTruncatedRandomValue. duplicate copies the bounds, the limits and a fresh parameter array.
 */
package cl.cgs.math.distributions.continuous;

import cl.cgs.math.distributions.exception.ParametersException;
import cl.cgs.math.tools.MiscUtilities;

import java.util.Arrays;
import java.util.Random;

public class Exponential extends AContinuousParametricDistribution {

  public Exponential() {

    this(1d);
  }

  public Exponential(double lambda) {

    pars = new double[1];
    pars[0] = lambda;
    this.initValues();
  }

  @Override
  public final void initValues() {

    // With lambda 2, lowerBound = -ln(0.99)/2 ≈ 0.00503 and upperBound = -ln(0.01)/2 ≈ 2.303.
    lowerBound = this.getInverseAt(0.01d);
    upperBound = this.getInverseAt(0.99d);
    lowerLimit = lowerBound;
    upperLimit = upperBound;
  }

  @Override
  public String getKey () {

    return "Exponencial";

  }

  /**
   * Retorna el nombre de la distribucion.
   *
   * @return String con el nombre.
   */
  @Override
  public String getName() {

    return "Exponencial";
  }

  public double getLambda() {

    return pars[0];
  }

  public String getLambdaName () {

    return "Lambda";
  }

  @Override
  public int getParametersCount() {

    return 1;
  }

  @Override
  public double getExpectation() {

    return 1 / pars[0];
  }

  @Override
  public double getVariance() {

    return this.getVariance(0d);
  }

  /**
   * The argument is ignored and the result is 1/lambda^2, so lambda 2 gives 0.25.
   */
  public double getVariance(double expectation) {

    return 1 / (pars[0] * pars[0]);
  }

  /**
   * Devuelve el valor de la densidad en x.
   */
  @Override
  public double getDensityAt(double x) {

    return pars[0] * Math.exp(-(pars[0] * x));
  }

  /**
   * Devuelve el valor de la probabilidad acumulada f(x)
   */
  @Override
  public double getProbabilityAt(double x) {

    // Non-positive x carries no mass, so the cumulative value is 0 there.
    if (x <= 0) {
      return 0;
    }
    return 1 - Math.exp(-(pars[0] * x));
  }

  /**
   * Devuelve el valor que corresponde a un valor de probabilidad
   */
  @Override
  public double getInverseAt(double y) {

    return -Math.log(1 - y) / pars[0];
  }

  @Override
  public double getRandomValue(Random r) {

    double y_aux = super.getTruncatedRandomValue(r.nextDouble());
    return -(Math.log(1 - y_aux) / pars[0]);
  }

  @Override
  public void checkParameters(double[] pars) throws ParametersException {

    // Only validates; unlike DoubleWeibull, it does not store the value in pars.
    double lambda = pars[0];
    if (lambda <= 0) {
      throw new ParametersException("Media menor o igual a cero");
    }
  }

  @Override
  public String[] getOrdererParameterNames() {

    return new String[]{"Lambda"};
  }

  @Override
  public String[] getOrdererParameterSymbolNames() {

    return new String[]{MiscUtilities.LAMBDA};
  }

  @Override
  public IContinuousDistribution duplicate() {

    Exponential dist = new Exponential();
    dist.lowerBound = lowerBound;
    dist.lowerLimit = lowerLimit;
    dist.pars = Arrays.copyOf(pars, pars.length);
    dist.upperBound = upperBound;
    dist.upperLimit = upperLimit;

    return dist;
  }

  @Override
  public String getDensityEquation() {

    return "f(t) = \\lambda * e^{-\\lambda t}";
  }

  @Override
  public String getProbabilityEquation() {

    return "F(t) = 1 - e^{-\\lambda t}";
  }

}
