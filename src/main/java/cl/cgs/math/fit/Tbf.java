package cl.cgs.math.fit;

/**
 * Un tiempo entre fallas para el ajuste: el tiempo y si termina en una falla (mantencion
 * correctiva, isMc) o es un tiempo censurado.
 */
public class Tbf {

  private final double time;
  private final boolean mc;

  /**
   * mc true marks a failure, and false marks a censored time in the likelihood.
   */
  public Tbf(double time, boolean mc) {
    this.time = time;
    this.mc = mc;
  }

  public double getTime() {
    return time;
  }

  public boolean isMc() {
    return mc;
  }
}
