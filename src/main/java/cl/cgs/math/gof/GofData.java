package cl.cgs.math.gof;

import cl.cgs.math.distributions.IDistribution;

import java.text.DecimalFormat;
import java.util.List;

/**
 * Almacena los datos resultantes de un test de bondad de ajuste.
 * Implementa Comparable para poder comparar los test.
 *
 * Orden descendente.
 *
 */
public class GofData implements Comparable<GofData> {

  /**
   * Sorting puts passing fits first, then higher p-values first.
   */
  private IDistribution dist;
  private boolean gofOk = false;
  /**
   * Result against the adapted, four-times-larger alpha.
   */
  private boolean gofOkAdapted;
  private double tsv = 0.0;
  private double cv = 0.0;
  private double cvAdapted = 0.0;
  private double pValue = 0.0;
  private double alpha = 0.0;
  private double adaptedAlpha = 0.0;
  /**
   * Shared ChiSquareInterval objects from the run; null until set.
   */
  private List<ChiSquareInterval> intervals = null;

  /**
   * @return the cv
   */
  public double getCv() {
    return cv;
  }

  /**
   * @param cv the cv to set
   */
  public void setCv(double cv) {
    this.cv = cv;
  }

  public double getCvAdapted() {
    return cvAdapted;
  }

  public void setCvAdapted(double cvAdapted) {
    this.cvAdapted = cvAdapted;
  }

  /**
   * @return the gofOk
   */
  public boolean isGofOk() {
    return gofOk;
  }

  public void setGofOk(boolean gofOk) {
    this.gofOk = gofOk;
  }

  public boolean isGofOkAdapted() {
    return gofOkAdapted;
  }

  public void setGofOkAdapted(boolean gofOkAdapted) {
    this.gofOkAdapted = gofOkAdapted;
  }

  /**
   * @return the tsv
   */
  public double getTsv() {
    return tsv;
  }

  /**
   * @param tsv the tsv to set
   */
  public void setTsv(double tsv) {
    this.tsv = tsv;
  }

  /**
   * Se almacena la probabilidad alfa p
   */
  public void setPValue(double pValue) {
    this.pValue = pValue;
  }

  /**
   * Retorna la probabilidad alfa p
   */
  public double getPValue() {
    return pValue;
  }

  /**
   * @return the intervals
   */
  public List<ChiSquareInterval> getIntervals() {
    return intervals;
  }

  /**
   * @param intervals the intervals to set
   */
  public void setIntervals(List<ChiSquareInterval> intervals) {
    this.intervals = intervals;
  }

  /**
   * @param dist the dist to set
   */
  public void setDist(IDistribution dist) {
    this.dist = dist;
  }

  /**
   * @return the dist
   */
  public IDistribution getDist() {
    return dist;
  }

  public void setAlphaValue(double alpha) {
    this.alpha = alpha;
  }

  public void setAdaptedAlphaValue(double adaptedAlpha) {
    this.adaptedAlpha = adaptedAlpha;
  }

  public double getAlphaValue() {
    return this.alpha;
  }

  public double getAdaptedAlphaValue() {
    return this.adaptedAlpha;
  }

  @Override
  public int compareTo(GofData o) {
    // Orden descendente.
    if (gofOk == o.isGofOk()) {
      // Si ambos tienen el mismo resultado (ok o no->)
      double diff = pValue - o.getPValue();
      
      // A NaN p-value compares equal to everything, so its order among equal gofOk results is
      // undefined.
      if (diff < 0) {
        return 1;
      } else if (diff > 0) {
        return -1;
      } else {
        return 0;
      }
    } else if (gofOk && !o.isGofOk()) {
      // Si el actual es ok y el siguiente no
      /*
       * El actual es mayor (mejor) que el siguiente
       */
      return -1;
    } else if (!gofOk && o.isGofOk()) {
      // Si el actual no es ok y el siguiente si
      return 1;
    } else {
      return 0;
    }
  }

  @Override
  public String toString() {
    DecimalFormat df = new DecimalFormat("#.000");
    String tsvString = df.format(tsv);
    String cvString = df.format(cv);
    String pvalueString = df.format(pValue);
    // dist must be non-null or this throws NullPointerException.
    String disString = dist.toString();
    return "[dist="+ disString +"| ok="+ gofOk +"| tsv=" + tsvString + "| cv=" + cvString +
            "| pvalue=" + pvalueString + "| alpha=" + alpha + "]";
  }

}
