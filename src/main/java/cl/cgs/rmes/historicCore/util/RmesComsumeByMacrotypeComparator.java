/*
 * Orders failures so that fraction overcapacity is consumed first from the failures that sort
 * earliest. The order is by macro type, then by failure type priority, then by impact, with larger
 * impacts first.
 */
package cl.cgs.rmes.historicCore.util;

import cl.cgs.rmes.historicCore.interfacesRf.FailureType;
import cl.cgs.rmes.historicCore.interfacesRf.IFailure;

import java.util.Comparator;
import java.util.List;

public class RmesComsumeByMacrotypeComparator implements Comparator<IFailure> {

	private List<MacroType> macroTypes;
	
	public RmesComsumeByMacrotypeComparator(List<MacroType> macroTypes) {
		super();
		this.macroTypes = macroTypes;		
	}

	@Override
	public int compare(IFailure o1, IFailure o2) {
		FailureType ft1 = o1.getType();
		FailureType ft2 = o2.getType();
		
		int diff = MacroTypeUtils.compare(macroTypes, ft1, ft2);
		if (diff == 0) {
			diff = FailureTypeComparatorPriorityDefault.getInstance().compare(ft1, ft2);
			
			if (diff == 0) {
				double diffDbl = o1.getImpact()-o2.getImpact();
				boolean equals = (Math.abs(diffDbl) < 1e-7);
				// Impacts within 1e-7 count as equal. Otherwise the larger impact sorts first:
				// with 0.2 and 0.5, diffDbl is -0.3 and the result is 1, so 0.5 comes first.
				diff = equals ? 0 : (diffDbl<0) ? 1 : -1;
			}
		}
		
		return diff;
	}

}
