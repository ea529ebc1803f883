package cl.cgs.rmesdata.utilities;

import cl.cgs.rmesdata.transform.core.data.stops.IRMDStop;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Operaciones sobre mapas de detenciones por codigo de equipo.
 */
public class MapUtilities {

	private MapUtilities() {
	}

	/**
	 * Mapa nuevo con las detenciones de ambos mapas (primero las de first) por codigo de equipo; los
	 * mapas dados no cambian.
	 */
	public static Map<String, List<IRMDStop>> MergeStopMaps(Map<String, List<IRMDStop>> first,
			Map<String, List<IRMDStop>> second) {
		// A HashMap, so the order of the equipment codes in the inputs is not kept.
		Map<String, List<IRMDStop>> merged = new HashMap<>();
		for (Map<String, List<IRMDStop>> map : java.util.Arrays.asList(first, second)) {
			if (map == null) {
				continue;
			}
			for (Map.Entry<String, List<IRMDStop>> e : map.entrySet()) {
				// Lists under the same code are appended, first before second, and duplicates are
				// kept: {A:[s1]} and {A:[s2]} give A:[s1, s2]. A null list value throws
				// NullPointerException.
				merged.computeIfAbsent(e.getKey(), k -> new ArrayList<>()).addAll(e.getValue());
			}
		}
		return merged;
	}

	/**
	 * Copia del mapa con listas nuevas (las detenciones son las mismas).
	 */
	public static Map<String, List<IRMDStop>> stopMapCopy(HashMap<String, List<IRMDStop>> map) {
		Map<String, List<IRMDStop>> copy = new HashMap<>();
		// A null map throws NullPointerException here.
		for (Map.Entry<String, List<IRMDStop>> e : map.entrySet()) {
			copy.put(e.getKey(), new ArrayList<>(e.getValue()));
		}
		return copy;
	}
}
