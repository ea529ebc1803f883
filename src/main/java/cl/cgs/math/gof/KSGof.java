package cl.cgs.math.gof;

import cl.cgs.math.distributions.IDistribution;

import java.util.Arrays;

/**
 * Implementa el Test de bondad de ajuste Kolmogorov-Smirnov.
 * El estadistico es la distancia KS entre la distribucion y los datos; el p-valor y el valor
 * critico salen de la distribucion Kolmogorov-Smirnov con la correccion de Stephens para n finito:
 * (sqrt(n) + 0.12 + 0.11/sqrt(n)) * D.
 */
public class KSGof {

  public static final String name = "KS";

  /**
   * Alpha = 0.05. Los datos no se modifican.
   */
  public static GofData test(IDistribution dist, double[] data) {
    return test(dist, data, Alpha.ALPHA_05);
  }

  public static GofData test(IDistribution dist, double[] data, Alpha alpha) {
    if (data.length == 0) {
      throw new ArithmeticException("Cantidad insufiente de datos para realizar el test: 0");
    }
    double[] sorted = data.clone();
    // Sorts a copy, because getDistance assumes ascending data and the caller's array stays
    // untouched.
    Arrays.sort(sorted);
    double alphaValue = alpha.getValue();
    // Same adapted level as the Chi Square test: four times alpha.
    double adaptedAlphaValue = alphaValue * 4;
    double sqrtN = Math.sqrt(sorted.length);
    // For n = 100 the factor is 10 + 0.12 + 0.011 = 10.131.
    double factor = sqrtN + 0.12 + 0.11 / sqrtN;
    double tsv = KSDistance.getDistance(dist, sorted);
    KSDistribution ksDist = new KSDistribution();
    double pValue = 1.0 - ksDist.getProbabilityAt(factor * tsv);
    // Keeps the p-value in [0, 1] whatever the series returns.
    pValue = Math.max(0.0, Math.min(1.0, pValue));
    GofData gofData = new GofData();
    gofData.setDist(dist);
    gofData.setTsv(tsv);
    gofData.setCv(ksDist.getCritivalValue(1 - alphaValue) / factor);
    // With alpha 0.05 the quantile is taken at 0.8. An alpha of 0.25 or more gives 1 - 4 alpha <=
    // 0, which getInverseAt rejects.
    gofData.setCvAdapted(ksDist.getCritivalValue(1 - adaptedAlphaValue) / factor);
    gofData.setPValue(pValue);
    gofData.setAlphaValue(alphaValue);
    gofData.setAdaptedAlphaValue(adaptedAlphaValue);
    gofData.setGofOk(pValue > alphaValue);
    gofData.setGofOkAdapted(pValue > adaptedAlphaValue);
    return gofData;
  }
}
