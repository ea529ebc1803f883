/*
 * Contract for computing working capital from an operating expense amount.
 */
package cl.cgs.lcc.data.parameters.formulas.capital;

public interface LCCCapitalDeTrabajo {
	public double getCapitalDeTrabajo(final double opex);
}
