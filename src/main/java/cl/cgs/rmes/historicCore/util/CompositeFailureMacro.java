package cl.cgs.rmes.historicCore.util;

import cl.cgs.rmes.historicCore.interfacesRf.FailureType;
import cl.cgs.rmes.historicCore.interfacesRf.IFailure;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * La clase organiza las fallas compuestas en grupos mediante macro-tipos. Luego
 * es el algoritmo quien decide que hacer despues de conocer todos los macro
 * tipos contenidos dentro de la falla.
 * <p>
 * Nunca se debe modificar la estructura interna de la falla. Esta clase
 * contiene accesos directos y rapidos por macro tipo.
 */
public class CompositeFailureMacro {

	private List<MacroType> macroTypes = new ArrayList<MacroType>();
	
	/**
	 * Units grouped by macro type, in the order they appear in the failure. Types that match no
	 * macro type go under UNDEFINED.
	 */
	private Map<MacroType, List<IFailure>> mapUnits = new HashMap<MacroType, List<IFailure>>();
	/**
	 * The impact sum per macro type, built only from the groups present, so absent macro types
	 * return null here.
	 */
	private Map<MacroType, Double> mapImpact = new HashMap<MacroType, Double>();

	public CompositeFailureMacro(List<MacroType> macroTypes, IFailure event) {
		super();
		this.macroTypes = macroTypes;
		
		// Only the direct elements are grouped; nested composites are not flattened.
		List<? extends IFailure> elements = event.getElements();
		
		if(elements != null && !elements.isEmpty()) {
			for (IFailure unit : elements) {
				FailureType type = unit.getType();
				MacroType mt = findMacroType(type);
				
				List<IFailure> list = mapUnits.get(mt);
				if(list == null) {
					list = new ArrayList<IFailure>();
					mapUnits.put(mt, list);
				}
				list.add(unit);
			}
			
			// Ahora creo mapa mapImpact
			for (MacroType key : mapUnits.keySet()) {
				double sum = 0;
				List<IFailure> list = mapUnits.get(key);
				for (IFailure unit : list) {
					sum += unit.getImpact();
				}
				mapImpact.put(key, sum);
			}
		} else {
			// si es una falla simple se comportara como un array de 1 con un solo macro
			// tipo.
			FailureType type = event.getType();
			MacroType mt = findMacroType(type);
			
			List<IFailure> list = new ArrayList<IFailure>();
			list.add(event);
			mapUnits.put(mt, list);
			mapImpact.put(mt, event.getImpact());
		}
	}

	public Map<MacroType, List<IFailure>> getMapUnits() {
		// Returns the internal map itself, so callers must not modify it.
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
	
	public double getImpactOrZero(MacroType mt) {
		Double impact = mapImpact.get(mt);
		// Macro types missing from the failure count as zero impact.
		return impact != null ? impact : 0;
	}
	
	public final MacroType findMacroType(FailureType type) {
		
		if (macroTypes == null || macroTypes.isEmpty()) {
			return MacroType.UNDEFINED;
		}
		
		// Scans in list order; the first macro type containing the type wins when several overlap.
		for (MacroType mt : macroTypes) {
			if (mt.contains(type)) {
				return mt;
			}
		}

		return MacroType.UNDEFINED;
	}
}
