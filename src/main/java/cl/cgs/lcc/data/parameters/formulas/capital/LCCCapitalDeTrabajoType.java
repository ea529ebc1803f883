/*
 * Two ways of setting working capital: a fixed total, or a value derived from opex.
 */
package cl.cgs.lcc.data.parameters.formulas.capital;

public enum LCCCapitalDeTrabajoType {
	TOTAL,VALOROPEX;
	public boolean isTotal(){
		return this == TOTAL;
	}

	public boolean isValorOpex(){
		return this == VALOROPEX;
	}
}
