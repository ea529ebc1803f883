/*
 * Models a lifetime law whose cumulative hazard is the sum of two Weibull-type terms, (a t)^b plus
 * (c t)^d. getReliability exponentiates the negative of that sum, getLambda is its hazard rate,
 * and the density and cumulative probability are built from these two. The inverse is a
 * tolerance-based binary search bounded above by upperBound, so initValues must set upperBound
 * before any inverse or random draw. getExpectation integrates reliability numerically over the
 * same range.
 */
package cl.cgs.math.distributions.continuous;

import cl.cgs.math.distributions.exception.ParametersException;

import java.util.Random;

public class DoubleWeibull extends AContinuousParametricDistribution {

  /**
   * Optional sample; when it is non-empty, its last element becomes upperBound. duplicate passes
   * the same array on rather than a copy.
   */
  private final double[] data;

  public DoubleWeibull(double a, double b, double c, double d, double[] data) {

    pars = new double[4];
    this.data = data;
    pars[0] = a;
    pars[1] = b;
    pars[2] = c;
    pars[3] = d;
    this.privateInitValues();
  }

  public DoubleWeibull(double a, double b, double c, double d) {

    pars = new double[4];
    data = null;
    pars[0] = a;
    pars[1] = b;
    pars[2] = c;
    pars[3] = d;
    this.privateInitValues();
  }

  private void privateInitValues () {

    this.initValues();
  }

  @Override
  public void initValues() {

    this.lowerBound = 0.05;
    if ((data != null) && (data.length > 0)) {
      this.upperBound = data[data.length - 1];
    } else {
      // Sets a provisional upper bound from the a, b term alone, because getInverseAt on the next
      // line searches below the current upperBound.
      this.upperBound = Math.pow(-Math.log(1 - 0.99), 1 / getB()) / getA();
      this.upperBound = this.getInverseAt(0.99);
    }
    lowerLimit = lowerBound;
    upperLimit = upperBound;
  }

  public Double getA() {

    return pars[0];
  }

  public Double getB () {

    return pars[1];
  }

  public Double getC () {

    return pars[2];
  }

  public Double getD () {

    return pars[3];
  }

  @Override
  public String getKey() {

    return "Double Weibull";
  }

  @Override
  public int getParametersCount()  {

    return 4;
  }

  @Override
  public void checkParameters(double[] params) throws ParametersException {

    // Rejects any parameter that is not strictly positive and, unlike a pure check, writes the
    // accepted values into pars.
    double a2 = params[0];
    double b2 = params[1];
    double c2 = params[2];
    double d2 = params[3];

    if (a2 <= 0) {
      throw new ParametersException("A_debe_ser_mayor_que_cero");
    }
    if (b2 <= 0) {
      throw new ParametersException("B_debe_ser_mayor_que_cero");
    }
    if (c2 <= 0) {
      throw new ParametersException("C_debe_ser_mayor_que_cero");
    }
    if (d2 <= 0) {
      throw new ParametersException("D_debe_ser_mayor_que_cero");
    }

    pars[0] = a2;
    pars[1] = b2;
    pars[2] = c2;
    pars[3] = d2;
  }

  @Override
  public String[] getOrdererParameterNames() {

    return new String[]{"a", "b", "c", "d"};
  }

  /**
   * Nombres de los simbolos griegos de cada parametro.
   */
  @Override
  public String[] getOrdererParameterSymbolNames() {

    // Pairs a with b and c with d, giving lambda1, beta1, lambda2, beta2.
    String a = "lambda";
    String b = "beta";
    return new String[]{a + "1", b + "1", a + "2", b + "2"};
  }

  @Override
  public IContinuousDistribution duplicate() {

    return new DoubleWeibull(pars[0], pars[1], pars[2], pars[3], data);
  }

  @Override
  public String getName() {

    return "Double Weibull";
  }

  @Override
  public double getDensityAt(double x) {

    return this.getLambda(x) * this.getReliability(x);
  }

  @Override
  public double getProbabilityAt(double x) {

    if (x > 0) {
      return 1 - this.getReliability(x);

    } else {
      return 0;
    }
  }

  /**
   * Busqueda binaria del valor cuya probabilidad acumulada esta a 0.01 de y.
   */
  @Override
  public double getInverseAt(double y) {

    // Searches [0, upperBound] and accepts centro once |F(centro) - y| <= 0.01. For y = 0.5,
    // F(centro) = 0.7 moves sup just below centro, and F(centro) = 0.3 moves inicio just above it.
    // Each move steps 0.01 past centro, and if the interval empties, its final midpoint is
    // returned.
    double inicio = 0;
    double sup = upperBound;

    while (inicio <= sup) {
      double centro = (inicio + sup) / 2;
      double value = getProbabilityAt(centro);
      if ((value + 0.01 >= y) && (value - 0.01 <= y)) {
        return centro;
      } else if (value + 0.01 >= y) {
        sup = centro - 0.01;
      } else if (value - 0.01 <= y) {
        inicio = centro + 0.01;
      }
    }
    return (inicio + sup) / 2;
  }

  @Override
  public double getRandomValue(Random r) {

    return this.getInverseAt(r.nextDouble());
  }

  /**
   * Integra numericamente la confiabilidad con la regla de Simpson.
   */
  @Override
  public double getExpectation() {

    // Expectation is the integral of reliability, computed with Simpson weights 1, 4, 2, ..., 4,
    // 1. The step is upperBound / 500.
    int i = 0;
    double puntos = 501d;
    // Composite Simpson over 500 steps. With upperBound 10 the step is 0.02. The first loop adds
    // the even nodes 2..498 (i from 1 to 249) and the second adds the odd nodes 1..499 (i from 1
    // to 250); both ends are added separately.
    double interval = upperBound / (puntos - 1);
    double sum = getReliability(0);
    for (i = 1; i < puntos / 2 - 1; i++) {
      sum += 2 * getReliability(2 * interval * i);
    }
    for (i = 1; i < puntos / 2; i++) {
      sum += 4 * getReliability((2 * i - 1) * interval);
    }
    sum += getReliability(upperBound);
    sum *= interval / 3;

    return sum;
  }

  @Override
  public double getVariance() {

    return 300;
  }

  public double getLambda(double t) {

    // Derivative of getExpectedFailures: b a (a t)^(b-1) + d c (c t)^(d-1).
    return (getA() * getB() * Math.pow((getA() * t), (getB() - 1)))
            + (getC() * getD() * Math.pow((getC() * t), (getD() - 1)));
  }

  public double getExpectedFailures(double t) {

    return Math.pow((getA() * t), getB()) + Math.pow((getC() * t), getD());
  }

  public double getReliability(double t) {

    // Negative times return full survival, which matches getProbabilityAt giving 0 for
    // non-positive x.
    if (t < 0) {
      return 1;
    }
    return Math.exp(-(Math.pow((getA() * t), getB())) - (Math.pow((getC() * t), getD())));
  }

  @Override
  public String getDensityEquation () {
    return "";
  }

  @Override
  public String getProbabilityEquation () {
    return "";
  }

}
