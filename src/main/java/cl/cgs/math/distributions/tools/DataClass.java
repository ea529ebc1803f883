/*
 * A class interval [inf, sup] whose relative frequency starts at zero and accumulates through
 * addRelFrec. For inf 2 and sup 6, getXMean gives (6-2)/2+2 = 4.
 */
package cl.cgs.math.distributions.tools;

public class DataClass {
	private double inf;
	private double sup;
	private double relFrec;

	public DataClass(final double inf, final double sup) {
		this.inf = inf;
		this.sup = sup;
		this.relFrec = 0;
	}
	public double getRelativeFrecuency() {
		return relFrec;
	}
	public double getLimInfX() {
		return inf;
	}
	public double getLimSupX() {
		return sup;
	}
	public double getXMean() {
		return (sup - inf) / 2 + inf;
	}
	public void addRelFrec(final double relFrec) {
		this.relFrec += relFrec;
	}
}
