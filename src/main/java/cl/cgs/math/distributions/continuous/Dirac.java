/*
 * Models a point mass at the single parameter pars[0]. initValues collapses lowerBound, upperBound
 * and both generation limits onto that point, and every query answers from it. The cumulative
 * probability is a step at the mean, the inverse and every random draw return the mean, and the
 * variance is zero. duplicate copies the bounds, the limits and a fresh parameter array into a new
 * instance.
 */
package cl.cgs.math.distributions.continuous;

import cl.cgs.math.distributions.exception.ParametersException;
import cl.cgs.math.tools.MiscUtilities;

import java.util.Arrays;
import java.util.Random;

/**
 * Distribucion de Dirac: toda la probabilidad concentrada en un unico punto.
 */
public class Dirac extends AContinuousParametricDistribution {

  /**
   * Por defecto crea una dist. Dirac ~ (1)
   */
  public Dirac() {

    this(1d);
  }

  /**
   * Crea una dist. Dirac ~ (mean)
   *
   * @param mean Media Empirica
   */
  public Dirac(double mean) {

    pars = new double[1];
    pars[0] = mean;
    this.initValues();
  }

  @Override
  public void initValues() {
    // Gives a zero-width support: all four bounds equal the mean.
    this.lowerBound =  pars[0];
    this.upperBound = pars[0];
    lowerLimit = lowerBound;
    upperLimit = upperBound;
  }

  @Override
  public String getKey () {

    return "Dirac";

  }

  @Override
  public String getName () {

    return "Dirac";

  }

  public String getSerializeName () {

    return "Dirac";

  }

  public double getMean() {

    return pars[0];
  }

  @Override
  public int getParametersCount() {

    return 1;
  }

  @Override
  public double getExpectation() {

    return pars[0];
  }

  @Override
  public double getVariance() {

    return 0;
  }

  public double getVariance(double expectation) {

    return 0;
  }

  public String getMediaName() {

    return "Mean";
  }

  @Override
  public double getDensityAt(double x) {

    // Uses exact floating equality: only an x identical to the mean yields Double.MAX_VALUE, and
    // any other x, however close, gives 0.
    if (this.pars[0] == x) {
      return Double.MAX_VALUE;
    }
    return 0;
  }

  @Override
  public double getProbabilityAt(double x) {

    // Step at the mean: with mean 3, x = 3 gives 1 and x = 2.999 gives 0.
    if (x >= this.pars[0]) {
      return 1d;
    }
    return 0d;
  }

  @Override
  public double getInverseAt(double y) {

    // Ignores y, since every probability level maps to the single point.
    return this.pars[0];
  }

  @Override
  public double getRandomValue(Random r) {

    return this.pars[0];
  }

  public double getHope() {

    return this.pars[0];
  }

  @Override
  public void checkParameters(double[] params) throws ParametersException {

    // Cualquier media es valida.
  }

  public double getDistributionLowerBound () {

    // Unlike lowerBound, this widens the point by 0.01 on each side, so mean 5 gives 4.99 to 5.01.
    return pars[0] - 0.01;
  }

  public double getDistributionUpperBound () {

    return pars[0] + 0.01;
  }

  @Override
  public String[] getOrdererParameterNames() {

    return new String[] {"Mean"};
  }

  @Override
  public String[] getOrdererParameterSymbolNames() {

    return new String[] {MiscUtilities.MU};
  }

  @Override
  public IContinuousDistribution duplicate() {

    Dirac dist = new Dirac();
    dist.lowerBound = lowerBound;
    dist.lowerLimit = lowerLimit;
    dist.pars = Arrays.copyOf(pars, pars.length);
    dist.upperBound = upperBound ;
    dist.upperLimit = upperLimit;

    return dist;
  }

  @Override
  public String getDensityEquation() {
    return "";
  }

  @Override
  public String getProbabilityEquation(){
    return "";
  }

}
