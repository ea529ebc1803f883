/*
 * Splits a failure into groups by macro type and keeps the units and the summed impact of each
 * group. A failure with no elements forms one group holding itself with its own impact. Otherwise
 * each element goes to the first macro type in list order that contains its type name, with every
 * MC type matched as "MC". The getters hand out the live maps, and put replaces a group's entry.
 */
package cl.cgs.rmes.historicCore.util;

import cl.cgs.rmes.historicCore.interfacesRf.FailureType;
import cl.cgs.rmes.historicCore.interfacesRf.IFailure;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CompositeFailureMacro {
	private List<MacroType> macroTypes = new ArrayList<>();
	private Map<MacroType, List<IFailure>> mapUnits = new HashMap<>();
	private Map<MacroType, Double> mapImpact = new HashMap<>();

	
	public CompositeFailureMacro(List<MacroType> macroTypes, IFailure composite) {
		this.macroTypes = macroTypes;
		List<?extends IFailure> elements = composite.getElements();
		if (elements == null || elements.isEmpty()) { //unitaria
			FailureType type = composite.getType();
			// findMacroType returns null when no macro type matches, so such units go under a null
			// key, which HashMap accepts.
			MacroType mt = findMacroType(type);
			List<IFailure> list = new ArrayList<>();
			list.add(composite);
			mapUnits.put(mt, list);
			mapImpact.put(mt, composite.getImpact());
		} else {
			for (IFailure unit : elements) {
				FailureType type = unit.getType();
				MacroType mt = findMacroType(type);
				List<IFailure> list = mapUnits.get(mt);
				if (list == null) {
					list = new ArrayList<>();
					mapUnits.put(mt, list);
				}
				list.add(unit);
			}
			// Impacts are summed per group only after all elements are placed: elements of 0.2 and
			// 0.1 in the same group give 0.3.
			for (MacroType key : mapUnits.keySet()) {
				double sum = 0.0;
				List<IFailure> list = mapUnits.get(key);
				for (IFailure unit : list) {
					sum += unit.getImpact();
				}
				mapImpact.put(key, sum);
			}
		}
	}
	
	public Map<MacroType, List<IFailure>> getMapUnits() {
		return mapUnits;
	}
	
	public Map<MacroType, Double> getMapImpact() {
		return mapImpact;
	}
	
	public List<IFailure> getUnits(MacroType mt) {
		return mapUnits.get(mt);
	}
	
	public Double getImpact(MacroType mt) {
		return mapImpact.get(mt);
	}
	
	public void put(MacroType mt, List<IFailure> units, Double impact) {
		mapUnits.put(mt, units);
		mapImpact.put(mt, impact);
	}
	
	
	public final MacroType findMacroType(FailureType type) {
		String stype = type.isMc() ? "MC" : type.name();
		for (MacroType mt : macroTypes) {
			if (mt.contains(stype)) { 
				return mt;
			}
		}
		return null;
	}
}
