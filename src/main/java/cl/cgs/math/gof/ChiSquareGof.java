package cl.cgs.math.gof;

import cl.cgs.math.distributions.IDistribution;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

/**
 * Implementa el Test de bondad de ajuste Chi Cuadrado.
 *
 */
public class ChiSquareGof {

  /**
   * Shared static state (intervals, chiDist) makes concurrent calls to test interfere with each
   * other.
   */
  public static final String name = "ChiSquare";
  /**
   * Number of simulated samples behind the p-value; its resolution is 1/200 = 0.005.
   */
  private static int ITERATIONS = 200;
  /** Tabla con rangos*/
  private static List<ChiSquareInterval> intervals = new ArrayList<ChiSquareInterval>();
  private static CSDistribution chiDist = new CSDistribution();

  /**
   * Se utiliza: 5 rangos.
   * Alpha = 0.05<br>
   */
  public static GofData test(IDistribution dist, double[] data) {
    List<Double> cloneData = GofUtilities.cloneData(data);
    return privateTest(dist, cloneData, Alpha.ALPHA_05);
  }

  public static GofData test(IDistribution dist, double[] data, Alpha alpha) {
    List<Double> cloneData = GofUtilities.cloneData(data);
    return privateTest(dist, cloneData, alpha);
  }

  /**
   * Utiliza 5 rangos.<br>
   * <b>NOTA:</b> El arreglo de entrada es ORDENADO.
   */
  public static GofData test(IDistribution dist, List<Double> data) {
    List<Double> cloneData = GofUtilities.cloneData(data);
    return privateTest(dist, cloneData, Alpha.ALPHA_05);
  }

  public static GofData test(IDistribution dist, List<Double> data, Alpha alpha) {
    List<Double> cloneData = GofUtilities.cloneData(data);
    return privateTest(dist, cloneData, alpha);
  }

  /**
   * Se realiza el test sobre un valor alpha.
   */
  private static GofData privateTest(IDistribution dist, List<Double> cloneData,
          Alpha alpha) {
    double alphaValue = alpha.getValue();
    // Adapted level is four times alpha: 0.05 becomes 0.20, 0.10 becomes 0.40.
    double adaptedAlphaValue = alpha.getValue() * 4;
    int nep = dist.getParametersCount();
    int n = cloneData.size();
    int mink = nep + 1;
    // Needs five observations per interval for the smallest usable k = nep+1; with 2 parameters n
    // must be at least 15.
    if (n < 5 * mink) {
      throw new ArithmeticException(
              "Cantidad insufiente de datos para realizar el test: "
              + n + ". Al menos: " + (mink * 5));
    } else {
      // At most five intervals, each expecting at least five values: n=18 gives maxK=3.
      int maxK = (int) (n / 5.0);
      int k = Math.min(5, maxK);
      // Degrees of freedom lose one for the total and one per estimated parameter; k=5 with 2
      // parameters gives 2.
      int df = k - 1 - nep;
      chiDist.setDegreesOfFreedom(df);
      // Consumes cloneData, leaving only values at or above the last boundary, so n is read
      // beforehand.
      double tsv = getTsv(dist, cloneData, k);
      double cv = chiDist.getCritivalValue(1 - alphaValue);
      double cvAdapted = chiDist.getCritivalValue(1 - adaptedAlphaValue);
      // Must run before getPvalue, which reruns getTsv and clears the shared intervals list.
      List<ChiSquareInterval> cloneIntervals = cloneIntervals();
      double pValue = getPvalue(tsv, dist, n, k);
      GofData gofData = new GofData();
      gofData.setDist(dist);
      gofData.setTsv(tsv);
      gofData.setCv(cv);
      gofData.setCvAdapted(cvAdapted);
      gofData.setPValue(pValue);
      gofData.setAlphaValue(alphaValue);
      gofData.setAdaptedAlphaValue(adaptedAlphaValue);
      // Decision uses the simulated p-value, not tsv against cv; cv is only reported.
      gofData.setGofOk(pValue > alphaValue);
      gofData.setGofOkAdapted(pValue > adaptedAlphaValue);
      gofData.setIntervals(cloneIntervals);
      return gofData;
    }
  }

  /**
   * Obtiene el tsv a partir de la prueba en si misma.<br>
   * El rango de valores depende del parametro k.<br>
   * <b>NOTA:</b> El arreglo de entrada es ORDENADO.
   */
  private static double getTsv(IDistribution dist, List<Double> data, int k) {
    // Resets the shared table; each call overwrites the intervals of the previous one.
    intervals.clear();
    double tsv; //Valor a retornar
    int n = data.size();
    double probByIntv /*probabilidad por rango*/ = 1.0 / k;
    double expected /*valor esperado por rango*/ = probByIntv * n;
    tsv = 0.0;
    double y = probByIntv;
    double beforeX = Double.NEGATIVE_INFINITY;
    for (int i = 0; i < k; i++) {
      ChiSquareInterval csi = new ChiSquareInterval();
      // Boundaries are equiprobable quantiles: k=4 gives the 0.25, 0.5 and 0.75 quantiles, then
      // positive infinity for the last.
      double x = (i == k - 1) ? Double.POSITIVE_INFINITY : dist.getInverseAt(y);
      csi.setLimits(beforeX, x);
      double observed = 0;
      // Relies on data being sorted ascending; removes the counted values from the caller's list.
      while (!data.isEmpty()) {
        double value = data.get(0);
        if (value < x) {
          observed++;
          data.remove(0);
        } else {
          break;
        }
      }
      csi.setExpected(expected);
      csi.setObserved(observed);
      // Pearson term (E-O)^2/E; with n=25, k=5, E=5 and O=7 it adds 0.8.
      tsv += Math.pow(expected - observed, 2) / (expected);
      y += probByIntv;
      beforeX = x;
      intervals.add(csi);
    }
    return tsv;
  }

  /**
   * Se clona la informacion de los intervalos para obtener un viaje de ida
   */
  private static List<ChiSquareInterval> cloneIntervals() {
    List<ChiSquareInterval> intEndClone = new ArrayList<ChiSquareInterval>();
    for (ChiSquareInterval interval : intervals) {
      // Copies the list only; the interval objects are shared, but getTsv always creates new ones.
      intEndClone.add(interval);
    }
    return intEndClone;
  }

  /**
   * Reliza varias simulaciones (200)
   */
  private static double getPvalue(double tsv, IDistribution dist, int n, int k) {
    Random r = new Random(System.currentTimeMillis());
    List<Double> simData = new ArrayList<Double>(n);
    int sum = 0;
    for (int it = 0; it < ITERATIONS; it++) {
      simData.clear();
      for (int i = 0; i < n; i++) {
        double d = dist.getRandomValue(r);
        simData.add(d);
      }
      // getTsv requires sorted input, so each simulated sample is sorted first.
      Collections.sort(simData);
      double simTsv = getTsv(dist, simData, k);
      // Strictly greater, so ties with the observed statistic don't count toward the p-value.
      if (simTsv > tsv) {
        sum++;
      }
    }
    return sum / (double) ITERATIONS;
  }
}
