package cl.cgs.math.tools;

/**
 * Recta que lleva el dominio [x0, x1] al rango [y0, y1] (por ejemplo valores reales a pixeles), y
 * su inversa.
 */
public class Rect {

  private final double x0;
  private final double y0;
  private final double slope;

  /**
   * For example, Rect(0, 10, 0, 100) maps 5 to 50, and getDomain(50) returns 5.
   */
  public Rect(double x0, double x1, double y0, double y1) {
    this.x0 = x0;
    this.y0 = y0;
    // A single-point domain maps everything to y0.
    this.slope = (x1 == x0) ? 0 : (y1 - y0) / (x1 - x0);
  }

  /** Valor del rango para x del dominio. */
  public double getRange(double x) {
    return y0 + slope * (x - x0);
  }

  /** Valor del dominio para y del rango. */
  public double getDomain(double y) {
    // With a zero slope every y maps back to x0, which avoids a division by zero.
    return slope == 0 ? x0 : x0 + (y - y0) / slope;
  }
}
