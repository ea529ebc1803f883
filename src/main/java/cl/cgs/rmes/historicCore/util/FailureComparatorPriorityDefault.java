package cl.cgs.rmes.historicCore.util;

import cl.cgs.rmes.historicCore.interfacesRf.IFailure;

import java.util.Comparator;

/**
 * Ordena fallas por la prioridad por defecto de su tipo y, a igual tipo, por impacto de mayor a
 * menor: al consumir el impacto disponible en ese orden, las de mayor prioridad se conservan
 * enteras.
 */
public class FailureComparatorPriorityDefault implements Comparator<IFailure> {

	private static FailureComparatorPriorityDefault instance;

	private FailureComparatorPriorityDefault() {
	}

	public static FailureComparatorPriorityDefault getInstance() {
		instance = instance == null ? new FailureComparatorPriorityDefault() : instance;
		return instance;
	}

	@Override
	public int compare(IFailure o1, IFailure o2) {
		// Type priority decides first; impact only orders failures whose types have the same
		// priority.
		int diff = MesTupleTypeComparatorPriorityDefault.getInstance().compare(
				o1.getType().getMesTupleType(), o2.getType().getMesTupleType());
		if (diff == 0) {
			// Arguments are swapped so the larger impact sorts first; Integer.compare avoids the
			// overflow a subtraction could cause.
			diff = Integer.compare(o2.getImpactInt(), o1.getImpactInt());
		}
		return diff;
	}
}
