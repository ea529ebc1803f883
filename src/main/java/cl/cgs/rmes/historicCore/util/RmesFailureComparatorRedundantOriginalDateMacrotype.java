/*
 * Sorts failures by ascending origin date and, on the same date, by the position of their macro
 * type in the given list. Failures that share both compare as equal, so a stable sort keeps their
 * input order.
 */
package cl.cgs.rmes.historicCore.util;

import cl.cgs.rmes.historicCore.interfacesRf.IFailure;
import cl.cgs.rmes.properties.Configuration;

import java.util.Comparator;
import java.util.List;

public class RmesFailureComparatorRedundantOriginalDateMacrotype implements Comparator<IFailure> {

	private Configuration conf;
	
	private List<MacroType> macroTypes;
	
	public RmesFailureComparatorRedundantOriginalDateMacrotype(Configuration conf,List<MacroType> macroTypes) {
		this.conf=conf;
		this.macroTypes=macroTypes;
	}
	
	@Override
	public int compare(IFailure o1, IFailure o2) {
		int diff=0;
		
		// fecha origen
		diff=Integer.compare(o1.getOrDate(), o2.getOrDate());
		if(diff == 0){
			// macrotipo
			diff=MacroTypeUtils.compare(macroTypes, o1.getType(),o2.getType());
		}

		return diff;
	}

}
