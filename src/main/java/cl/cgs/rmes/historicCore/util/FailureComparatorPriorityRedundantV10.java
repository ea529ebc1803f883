package cl.cgs.rmes.historicCore.util;

import cl.cgs.rmes.historicCore.interfacesRf.IFailure;
import cl.cgs.rmes.historicCore.interfacesRf.MesTupleType;

import java.util.Comparator;

/**
 * Orden de redundancia de la propagacion version 1.0: por la prioridad fija de cada tipo de
 * evento (menor valor primero; los tipos sin prioridad fija, -1, al final) y, a igual prioridad,
 * por impacto de mayor a menor.
 */
public class FailureComparatorPriorityRedundantV10 implements Comparator<IFailure> {

	private static FailureComparatorPriorityRedundantV10 instance;

	private FailureComparatorPriorityRedundantV10() {
	}

	public static FailureComparatorPriorityRedundantV10 getInstance() {
		instance = instance == null ? new FailureComparatorPriorityRedundantV10() : instance;
		return instance;
	}

	@SuppressWarnings("deprecation")
	private static int priority(MesTupleType type) {
		// A null type and a negative priority both become Integer.MAX_VALUE, so they sort after
		// every fixed priority and tie with each other.
		int p = type == null ? -1 : type.getPriority();
		return p < 0 ? Integer.MAX_VALUE : p;
	}

	@Override
	public int compare(IFailure o1, IFailure o2) {
		// getType() must not return null here; only a null MesTupleType is tolerated.
		int diff = Integer.compare(priority(o1.getType().getMesTupleType()), priority(o2.getType().getMesTupleType()));
		if (diff == 0) {
			diff = Integer.compare(o2.getImpactInt(), o1.getImpactInt());
		}
		return diff;
	}
}
