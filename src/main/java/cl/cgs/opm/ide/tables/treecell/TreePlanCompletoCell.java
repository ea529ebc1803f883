/*
 * Day cell that also reports the failure type, shown as hours and type separated by a comma.
 */
package cl.cgs.opm.ide.tables.treecell;

import cl.cgs.rmes.historicCore.interfacesRf.IFailure;

public class TreePlanCompletoCell extends TreePlanCell {
		
	public TreePlanCompletoCell(IFailure falla, int dia, int mes) {
		super(falla, dia, mes);
	}
	
	protected TreePlanCompletoCell() {
	}

	@Override
	public String toString(){
		return super.toString() + "," + getType();
	}
	
	public int getHorasDelDiaDetenido() {
	return super.getHorasDelDiaDetenido();	
	}

	/**
	 * Returns the first failure's tuple type name, or "Mix" as soon as a different name appears;
	 * no failures gives an empty string.
	 */
	public String getType() {
		String type = "";
		for (IFailure falla : fallas) {
			if (type.equals("")) {
				type = falla.getType().getTupleType().toString();
			} else {
				if (!type.equals(falla.getType().getTupleType().toString())) {
					return "Mix";
				}
			}
		}
		return type;
	}
	
	

}
