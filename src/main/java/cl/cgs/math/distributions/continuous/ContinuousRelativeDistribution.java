/*
 * Holds a non-parametric distribution as an ordered map from values to Probability weights, stored
 * in the inherited relativeData field. The map-taking constructor and setRelativeData both run
 * check before storing the map, so a rejected map leaves the previous state untouched. They call
 * the inherited calculateIndicators only after the map is stored. duplicate builds a fresh map
 * with duplicated weights and recomputes the indicators on the copy.
 */
package cl.cgs.math.distributions.continuous;

import cl.cgs.math.distributions.exception.MathException;
import cl.cgs.math.distributions.tools.Probability;

import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class ContinuousRelativeDistribution extends
    AContinuousNonParametricDistribution {

  /**
   * Builds a one-point map at 1 that carries Probability.max(), without calling check or
   * calculateIndicators.
   */
  public ContinuousRelativeDistribution() {
    relativeData = new TreeMap<Double, Probability>();
    relativeData.put(1d, Probability.max());
  }

  public ContinuousRelativeDistribution(TreeMap<Double, Probability> relativeData) throws MathException {

    check(relativeData);
    // The caller's map is kept by reference, so later edits to it change this distribution.
    this.relativeData = relativeData;
    calculateIndicators();
  }

  public void setRelativeData(TreeMap<Double, Probability> relativeData) throws MathException {

    check(relativeData);
    this.relativeData = relativeData;
    calculateIndicators();
  }

  /**
   * Verifica que las frecuencias relativas sumen 1.
   */
  private void check(TreeMap<Double, Probability> relativeData) throws MathException {

    Set<Map.Entry<Double, Probability>> entrySet = relativeData.entrySet();
    // Adds the integer form of each weight, and the total must equal exactly 100000000. Any other
    // total is rejected, so an empty map (total 0) always throws.
    int sum = 0;
    for (Map.Entry<Double, Probability> e : entrySet) {
      sum += e.getValue().intValue();
    }
    if (sum != 100000000) {
      double sumDbl = Probability.toDouble(sum);
      throw new MathException("La sumatoria de las frecuencias relativas no suman 1: " + sumDbl);
    }
  }

  @Override
  public String getKey () {

    return "Configurable Relativa";
  }

  @Override
  public String getName() {

    return "Dist. Configurable Relativa";
  }

  @Override
  public String toString() {

    return this.getName();
  }

  @Override
  public IContinuousDistribution duplicate() {

    ContinuousRelativeDistribution dist = new ContinuousRelativeDistribution();
    // Replaces the map created by the default constructor, so the copy's entries come only from
    // this distribution.
    dist.relativeData = new TreeMap<Double, Probability>();
    Set<Map.Entry<Double, Probability>> entrySet = relativeData.entrySet();
    for (Map.Entry<Double, Probability> e : entrySet) {
      double key = e.getKey();
      Probability value = e.getValue().duplicate();
      dist.relativeData.put(key, value);
    }
    dist.calculateIndicators();
    return dist;
  }

  public static void main(String[] args) {

    TreeMap<Double, Probability> relativeData = new TreeMap<Double, Probability>();
    relativeData.put(1d, new Probability(4000));
    relativeData.put(2d, new Probability(2000));
    relativeData.put(3d, new Probability(3000));
    relativeData.put(4d, new Probability(1000));

    ContinuousRelativeDistribution c;
    try {
      c = new ContinuousRelativeDistribution(relativeData);
      System.out.println(c.getProbabilityAt(2));
      System.out.println(c.getInverseAt(0.6));
    } catch (MathException ex) {
      ex.printStackTrace();
    }
  }

}
