/*
 * Groups the elements of a composite failure by the macro type their failure type belongs to, and
 * totals the impact of each group. The constructor does all the work once: it fills a map of units
 * and a map of summed impacts, both keyed by macro type, and the getters return those same maps. A
 * failure with no elements is treated as its own single unit. findMacroType looks up any
 * MC-flagged type under the key "MC" and returns null when no macro type matches, so null can end
 * up as a map key.
 */
package cl.cgs.rmes.historicCore.util;

import cl.cgs.rmes.historicCore.interfacesRf.FailureType;
import cl.cgs.rmes.historicCore.interfacesRf.IFailure;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CompositeFailureMacro {

	private List<MacroType> macroTypes=new ArrayList<>();
	private Map<MacroType,List<IFailure>> mapUnits=new HashMap<>();
	private Map<MacroType,Double> mapImpact=new HashMap<>();
	
	public CompositeFailureMacro(List<MacroType> macroTypes,IFailure composite){
		this.macroTypes=macroTypes;
		
		List<? extends IFailure> elements=composite.getElements();
		if(elements != null && !elements.isEmpty()) {
			for(IFailure unit:elements){
				FailureType type=unit.getType();
				// mt is null when no macro type contains the type; HashMap accepts a null key, so
				// all such unmatched units are grouped together under null.
				MacroType mt=findMacroType(type);
				List<IFailure> list=mapUnits.get(mt);
				if(list == null){
					list=new ArrayList<>();
					mapUnits.put(mt, list);
				}
				list.add(unit);
			}

			// Each group's impacts are summed after grouping is complete; for example, two
			// elements with impacts 0.5 and 0.25 in the same macro type give 0.75.
			for(MacroType key:mapUnits.keySet()){
				double sum=0;
				List<IFailure> list=mapUnits.get(key);
				for(IFailure unit:list){
					sum+=unit.getImpact();
				}
				mapImpact.put(key, sum);
			}
		}else{
			// With no elements, the composite itself is both the only unit and the whole impact of
			// its macro type.
			FailureType type=composite.getType();
			MacroType mt=findMacroType(type);
			List<IFailure> list=new ArrayList<>();
			list.add(composite);
			mapUnits.put(mt, list);
			mapImpact.put(mt, composite.getImpact());
		}
	}
	
	public Map<MacroType, List<IFailure>> getMapUnits() {
		return mapUnits;
	}

	public Map<MacroType, Double> getMapImpact() {
		return mapImpact;
	}
	
	public List<IFailure> getUnits(MacroType mt){
		return mapUnits.get(mt);
	}
	
	public Double getImpact(MacroType mt){
		return mapImpact.get(mt);
	}

	public final MacroType findMacroType(FailureType type){
		// Every MC-flagged type shares the key "MC", so all of them land in whichever macro type
		// lists "MC"; when several macro types match, the first in list order wins.
		String stype=(type.isMc())? "MC":type.name();
		
		for(MacroType mt:macroTypes){
			if(mt.contains(stype)){
				return mt;
			}
		}
		return null;
	}
}
