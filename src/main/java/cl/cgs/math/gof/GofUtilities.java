package cl.cgs.math.gof;

import java.util.ArrayList;
import java.util.List;

/**
 * Utilitarios para los test de bondad de ajuste.
 *
 */
public class GofUtilities {

  /**
   * Se clonan los datos a una copia mutable.
   */
  public static List<Double> cloneData(List<Double> data) {
    // Copying protects the caller's list, since the chi-square test removes elements from its
    // input.
    int n = data.size();
    List<Double> cloneData = new ArrayList<Double>(n);
    for (int i = 0; i < n; i++) {
      cloneData.add(data.get(i));
    }
    return cloneData;
  }

  /**
   * Se clonan los datos a una copia mutable.
   */
  public static List<Double> cloneData(double[] data) {
    // Boxes each value into a new mutable list the test can consume.
    int n = data.length;
    List<Double> cloneData = new ArrayList<Double>(n);
    for (int i = 0; i < n; i++) {
      cloneData.add(data[i]);
    }
    return cloneData;
  }
}
