/*
 * Orders failures by the position of their type's macro type in the given list, then by the
 * default type priority. Remaining ties go to descending impact, and impacts within 1.0E-7 count
 * as equal.
 */
package cl.cgs.rmes.historicCore.util;

import cl.cgs.rmes.historicCore.interfacesRf.FailureType;
import cl.cgs.rmes.historicCore.interfacesRf.IFailure;
import cl.cgs.rmes.properties.Configuration;

import java.util.Comparator;
import java.util.List;

public class RmesFailureComparatorMacrotype implements Comparator<IFailure> {

	private Configuration conf;
	
	private List<MacroType> macroTypes;
	
	public RmesFailureComparatorMacrotype(Configuration conf,List<MacroType> macroTypes) {
		this.conf=conf;
		this.macroTypes=macroTypes;
	}
	
	@Override
	public int compare(IFailure o1, IFailure o2) {
		int diff=0;
		
		FailureType ft1=o1.getType();
		FailureType ft2=o2.getType();
		
		// macrotipo
		diff=MacroTypeUtils.compare(macroTypes,ft1, ft2);
		if(diff != 0) {
			return diff;
		}
		
		// prioridad por defecto
		diff=FailureTypeComparatorPriorityDefault.getInstance().compare(ft1, ft2);
		if(diff == 0) {
			// propiedades
			double diffDbl=o1.getImpact()-o2.getImpact();
			boolean equals=Math.abs(diffDbl) < 1.0E-7;
			diff = equals? 0:((diffDbl<0)? 1:-1);
		}
		
		return diff;
	}

}
