package cl.cgs.math.distributions.tools;

/**
 * Punto (x, y) de una funcion dada por datos.
 */
public class Point {

	/**
	 * Fields are public and mutable, and neither value is checked.
	 */
	public double x;
	public double y;

	public Point(final double x, final double y) {
		this.x = x;
		this.y = y;
	}
}
