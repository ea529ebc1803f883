/*
 * Builds a step CDF from an array sorted ascending. Equal values are grouped only when adjacent,
 * and both lookups binary-search. xdata holds the distinct values, fdata their counts and pdata
 * the cumulative proportions. For {1,2,2,5,5,5,8,8,8,8} these are {1,2,5,8}, {1,2,3,4} and
 * {0.1,0.3,0.6,1.0}.
 */
package cl.cgs.math.gof;

import cl.cgs.math.tools.MiscUtilities;

import java.util.Arrays;

/**
 * Implementa una Distribución Empírica
 */
public class EmpiricalDistribution {

  private int n;
  private double[] xdata;
  private double[] fdata;
  private double[] pdata;

  public EmpiricalDistribution(double[] data) {

    MiscUtilities.throwRtExceptionIf(data == null || data.length == 0, "Arreglo nulo o vacio");

    n = data.length;
    xdata = new double[n];
    fdata = new double[n];
    double prev = data[0];
    int count = 1;
    int j = 0;
    for (int i = 1; i < n; i++) {
      if (prev == data[i]) {
        count++;
      } else {
        xdata[j] = prev;
        fdata[j] = count;
        j++;
        count = 1;
      }
      // A group is written only when the value changes, so the final group is flushed here.
      if (i == n - 1) {
        xdata[j] = data[i];
        fdata[j] = count;
      }
      prev = data[i];
    }

    // Trims both arrays to the j+1 distinct values found.
    xdata = Arrays.copyOf(xdata, j+1);
    fdata = Arrays.copyOf(fdata, j+1);

    int m = xdata.length;

    pdata = new double[m];
    count = 0;
    for (int i = 0; i < m; i++) {
      count += fdata[i];
      pdata[i] = count / (double) n;
    }

  }

  public double[] getXdata() {
    return xdata;
  }

  public double[] getFdata() {
    return fdata;
  }

  public double[] getPdata() {
    return pdata;
  }

  /**
   * Obtiene probabilidad de x en la distribucion empírica
   */
  public double getProbabilityAt(double x) {

    if (x <= xdata[0]) {
      return 0.0;
    } else if (x >= xdata[xdata.length - 1]) {
      return 1.0;
    }
    // An exact hit x=5 finds index 2 and returns pdata[1]=0.3, the share strictly below. A gap
    // value x=6 inserts at 3 and returns pdata[2]=0.6.
    int index = Arrays.binarySearch(xdata, x);

    if (index < 0) {
      index = -index - 1;
    }

    return pdata[index - 1];
  }

  public double getInverseAt(double y) {

    MiscUtilities.throwRtExceptionIf(y < 0 || y > 1, "Valor y fuera de rango [0,1]: " + y);

    // Handled apart because an exact hit on pdata's last entry would otherwise read past the end
    // of xdata.
    if (y == 1) {
      int last = xdata.length - 1;
      return xdata[last];
    }

    // A miss returns the first value whose proportion reaches y: y=0.5 inserts at 2 and gives 5.
    // An exact hit moves on one step: y=0.3 gives 5.
    int index = Arrays.binarySearch(pdata, y);

    if (index < 0) {
      index = -index - 1;
      return xdata[index];
    }

    return xdata[index + 1];
  }

  public static void main(String[] args) {
    double[] array = new double[]{1, 2, 2, 5, 5, 5, 8, 8, 8, 8};
    EmpiricalDistribution em = new EmpiricalDistribution(array);

    double[] xdata = em.getXdata();
    double[] fdata = em.getFdata();
    double[] pdata = em.getPdata();
    for (int i = 0; i < xdata.length; i++) {
      System.out.println(xdata[i] + "  " + fdata[i] + "  " + pdata[i]);
    }

    for (int i = 1; i <= 10; i++) {
      System.out.println(i + "  " + em.getProbabilityAt(i));
    }

    System.out.println();
    for (double y = 0; y <= 1; y = y + 0.1) {
      System.out.println(y + "  " + em.getInverseAt(y));
    }

    System.out.println(em.getInverseAt(1.0));

  }

  
}
