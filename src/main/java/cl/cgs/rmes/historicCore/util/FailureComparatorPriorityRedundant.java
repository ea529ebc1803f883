package cl.cgs.rmes.historicCore.util;

import cl.cgs.rmes.historicCore.interfacesRf.IFailure;
import cl.cgs.rmes.historicCore.interfacesRf.MesTupleType;

import java.util.Comparator;
import java.util.Map;

/**
 * Orden de las fallas de los hijos de un nodo redundante: por la prioridad de redundancia de su
 * tipo (MesTupleType.createPriorityMapRedundant) y, a igual tipo, por impacto de mayor a menor. La
 * primera es la que se propaga.
 */
public class FailureComparatorPriorityRedundant implements Comparator<IFailure> {

	private static FailureComparatorPriorityRedundant instance;

	private final Map<MesTupleType, Integer> priorityMap;

	private FailureComparatorPriorityRedundant() {
		// The redundant map is built once per instance and reused for every compare.
		priorityMap = MesTupleType.createPriorityMapRedundant();
	}

	public static FailureComparatorPriorityRedundant getInstance() {
		instance = instance == null ? new FailureComparatorPriorityRedundant() : instance;
		return instance;
	}

	@Override
	public int compare(IFailure o1, IFailure o2) {
		// Types missing from the redundant map get Integer.MAX_VALUE and sort after all mapped
		// types.
		int diff = Integer.compare(
				MesTupleTypeComparatorPriorityDefault.priority(priorityMap, o1.getType().getMesTupleType()),
				MesTupleTypeComparatorPriorityDefault.priority(priorityMap, o2.getType().getMesTupleType()));
		if (diff == 0) {
			// At equal priority the larger impact wins, so the first element is the highest-impact
			// failure of the top-priority type.
			diff = Integer.compare(o2.getImpactInt(), o1.getImpactInt());
		}
		return diff;
	}
}
