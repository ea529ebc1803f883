/*
 * Summarises a non-parametric distribution as equal-width classes with descriptive statistics. The
 * main constructor splits the span between the smallest and largest key of the distribution's
 * relativeData into classes and drops each relative frequency into the class containing its key.
 * It then derives the mean, variance and mode from the class midpoints, and the median and
 * quartiles from the distribution's own inverse. calculateMean must run before calculateVariance,
 * which reads the mean field.
 */
package cl.cgs.math.distributions.continuous;

import cl.cgs.math.distributions.tools.DataClass;
import cl.cgs.math.distributions.tools.Probability;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class Histogram {

  private List<DataClass> classesList;

  private double limInfX;

  private double limSupX;

  private double rate;

  private int numeroClases;

  private String domainTitle;

  private double mean;

  private double mediana;

  private double moda;

  private double variance;

  private double q1;

  private double q2;

  private double q3;

  /**
   * Inicia sin valores.
   */
  public Histogram() {

    // Collections.emptyList() is immutable; the list is replaced only when data exists.
    classesList = Collections.emptyList();
    limInfX = 0f;
    limSupX = 0f;
    rate = 0f;
    numeroClases = 0;
    domainTitle = "";
    mean = 0d;
    mediana = 0d;
    moda = 0d;
    variance = 0d;
    q1 = 0d;
    q2 = 0d;
    q3 = 0d;
  }

  /**
   * Histograma por defecto.
   *
   */
  public Histogram(AContinuousNonParametricDistribution dist) {

    this(dist, "", -1);
  }

  /**
   * Histograma por defecto.
   * @param domainTitle El titulo del dominio de la <code>VariableAleatoria</code>
   */
  public Histogram(AContinuousNonParametricDistribution dist, String domainTitle) {

    this(dist, domainTitle, -1);
  }

  /**
   * Histograma por defecto.
   * @param domainTitle El titulo del dominio de la <code>VariableAleatoria</code>
   * @param nclasses La cantidad de clases a contener en el histograma. Si es -1, se calcula de forma automatica.
   */
  public Histogram(AContinuousNonParametricDistribution dist, String domainTitle, int nclasses) {

    this.domainTitle = domainTitle;
    classesList = Collections.emptyList();

    TreeMap<Double, Probability> relativeData = dist.getRelativeData();

    // With a null or empty map, classesList stays empty and the counts and limits stay 0. The mean
    // and variance then come out as 0/0, NaN, and moda stays 0.
    if ((relativeData != null) && !relativeData.isEmpty()) {

      int n = relativeData.size();

      limInfX = relativeData.firstKey().doubleValue();

      limSupX = relativeData.lastKey().doubleValue();

      numeroClases = getClassesCount(n, nclasses);

      // Keys from 0 to 10 with 5 classes give a width of 2.
      rate = (limSupX - limInfX) / numeroClases;

      classesList = new ArrayList<DataClass>(numeroClases);

      double inf = limInfX;
      double sup = (limInfX + rate);

      for (int i = 0; i < numeroClases - 1; i++) {

        classesList.add(new DataClass(inf, sup));
        inf += rate;
        sup += rate;
      }

      // The last class ends at limSupX itself rather than at an accumulated sum, so rounding drift
      // in inf never leaves the largest key outside every class.
      DataClass lastClass = new DataClass(inf, limSupX);
      classesList.add(lastClass);

      Set<Map.Entry<Double, Probability>> entrySet = relativeData.entrySet();

      for (Map.Entry<Double, Probability> e : entrySet) {
        double x = e.getKey();
        double relFrec = e.getValue().doubleValue();

        boolean found = false;

        // Only the first numeroClases - 1 classes are tested, each with a half-open interval. Any
        // key not placed, including limSupX, falls into the last class.
        for (int j = 0; (j < numeroClases - 1) && !found; j++) {
          DataClass dataClass = classesList.get(j);
          if ((x >= dataClass.getLimInfX()) && (x < dataClass.getLimSupX())) {
            dataClass.addRelFrec(relFrec);
            found = true;
          }
        }
        if (!found) {
          lastClass.addRelFrec(relFrec);
        }
      }
    }

    mean = calculateMean();
    // Median and quartiles come from the distribution, not from the classes, so the class count
    // does not affect them.
    mediana = dist.getInverseAt(0.5d);

    moda = calculateModa();
    variance = calculateVariance();

    q1 = dist.getInverseAt(0.25d);
    q2 = this.mediana;
    q3 = dist.getInverseAt(0.75d);
  }

  /**
   * Calcula la media.
   */
  private double calculateMean() {

    double sumA = 0f;
    double sumB = 0f;

    for (DataClass c : classesList) {
      double x = c.getXMean();
      double relFrec = c.getRelativeFrecuency();
      sumA += x * relFrec;
      sumB += relFrec;
    }

    return sumA / sumB;
  }

  /**
   * Calcula la Varianza.
   */
  private double calculateVariance() {

    double sumA = 0f;
    double sumB = 0f;

    for (DataClass c : classesList) {
      double x = c.getXMean();
      double relFrec = c.getRelativeFrecuency();
      sumA += relFrec * Math.pow(x - mean, 2d);
      sumB += relFrec;
    }

    return sumA / sumB;
  }

  /**
   * Calcula la moda.
   */
  private double calculateModa() {

    // Double.MIN_VALUE is the smallest positive double, so only classes with positive frequency
    // qualify, and on ties the earliest class wins.
    double max = Double.MIN_VALUE;
    double cModa = 0f;
    int n = classesList.size();

    for (int i = 0; i < n; i++) {
      DataClass dataClass = classesList.get(i);

      if (dataClass.getRelativeFrecuency() > max) {
        max = dataClass.getRelativeFrecuency();
        cModa = dataClass.getXMean();
      }
    }
    return cModa;
  }

  /**
   * Devuelve el numero de clases que se deben generar para el histograma.
   */
  private int getClassesCount(int n, int nclasses) {

    // An explicit count other than -1 is used as given.
    if (nclasses == -1) {
      return getClassesCount(n);
    }
    return nclasses;
  }

  /**
   * Integer-division tiers: below 10 there is one class per point. n = 30 gives 20, n = 70 gives
   * 38, n = 200 gives 68, n = 600 gives 120, and 1000 or more gives 200.
   */
  private int getClassesCount(int n) {

    if (n < 10) {
      return n;
    }

    if ((n >= 10) && (n < 50)) {
      return (((n - 10) / 2) + 10);
    }

    if ((n >= 50) && (n < 100)) {
      return ((int) ((n - 50) / 2.5) + 30);
    }

    if ((n >= 100) && (n < 500)) {
      return (((n - 50) / 8) + 50);
    }

    if ((n >= 500) && (n < 1000)) {
      return (((n - 500) / 5) + 100);
    }

    return 200;
  }

  /**
   * @return Numero de clases en el Histograma.
   */
  public int getClassesCount() {

    return numeroClases;
  }

  /**
   * @return La lista con las clases.
   */
  public List<DataClass> getClasses() {

    return classesList;
  }

  /**
   * @return Nombre del dominio.
   */
  public String getDomainName() {

    return domainTitle;
  }

  /**
   * @return El limite inferior del Eje X.
   */
  public double getLimInfX() {

    return limInfX;
  }

  /**
   * @return El limite superior del Eje X.
   */
  public double getLimSupX() {

    return limSupX;
  }

  /**
   * @return La razon de aumento del Eje X.
   */
  public double getRate() {

    return rate;
  }

  public double getMedia() {

    return mean;
  }

  public double getMediana() {

    return mediana;
  }

  public double getModa() {

    return moda;
  }

  public double getVarianza() {

    return variance;
  }

  public double getQ1() {

    return q1;
  }

  public double getQ2() {

    return q2;
  }

  public double getQ3() {

    return q3;
  }
}
