package cl.cgs.rmes.historicCore.util;

import cl.cgs.rmes.historicCore.interfacesRf.MesTupleType;

import java.util.Comparator;
import java.util.Map;

/**
 * Ordena los tipos de evento por la prioridad por defecto de la plataforma
 * (MesTupleType.createPriorityMapDefault): el de mayor prioridad queda primero. Un tipo sin
 * prioridad en el mapa queda al final.
 */
public class MesTupleTypeComparatorPriorityDefault implements Comparator<MesTupleType> {

	private static MesTupleTypeComparatorPriorityDefault instance;

	private final Map<MesTupleType, Integer> priorityMap;

	private MesTupleTypeComparatorPriorityDefault() {
		// The map is built once in the shared instance; a lower number means higher priority and
		// sorts first.
		priorityMap = MesTupleType.createPriorityMapDefault();
	}

	public static MesTupleTypeComparatorPriorityDefault getInstance() {
		instance = instance == null ? new MesTupleTypeComparatorPriorityDefault() : instance;
		return instance;
	}

	@Override
	public int compare(MesTupleType t1, MesTupleType t2) {
		return Integer.compare(priority(priorityMap, t1), priority(priorityMap, t2));
	}

	/**
	 * Package-private so FailureComparatorPriorityRedundant can apply the same missing-type rule
	 * to its own map.
	 */
	static int priority(Map<MesTupleType, Integer> map, MesTupleType type) {
		Integer p = type == null ? null : map.get(type);
		// Null types and unmapped types both get Integer.MAX_VALUE, tie with each other and sort
		// last.
		return p == null ? Integer.MAX_VALUE : p;
	}
}
