/*
 * Kinds of fixed-asset cost a subsystem can use: total, percentage or propagated.
 */
package cl.cgs.lcc.data.parameters.formulas.costos.assets.selection;

public enum LCCCostFixedAssetsTypes {
	TOTAL,PORCENTAJE,PROPAGADA;
	public boolean isTotal(){
		return this == TOTAL;
	}

	public boolean isPorcentaje(){
		return this == PORCENTAJE;
	}

	public boolean isPropagada(){
		return this == PROPAGADA;
	}
}
