package cl.cgs.rmes.historicCore.propagationRf;

import cl.cgs.rmes.historicCore.interfacesRf.IFailure;
import cl.cgs.rmes.historicCore.interfacesRf.IMesNode;

import java.util.List;
import java.util.Objects;

/**
 * Corre despues de FractionProcessor (que deja a lo mas una falla por tramo): une las fallas de
 * tramos contiguos que son la misma falla simple (mismo tipo, impacto, modo de falla y fecha de origen, y la
 * primera termina donde empieza la segunda). La primera se alarga hasta el fin de la ultima y los
 * tramos absorbidos quedan vacios, asi el resultado tiene menos fallas y las mismas horas de
 * impacto. Las fallas compuestas no se unen.
 */
public class FractionCompacterProcessor {

	public void process(IMesNode node, List<List<IFailure>> failsInReldate) {
		IFailure last = null;
		for (List<IFailure> failList : failsInReldate) {
			if (failList == null || failList.size() != 1) {
				// tramo vacio o con varias fallas: corta la cadena
				last = null;
				continue;
			}
			IFailure fail = failList.get(0);
			if (last != null && canJoin(last, fail)) {
				// Extending last and emptying this segment keeps the total impact hours. Last
				// stays the head of the chain, so a third contiguous piece can join it too.
				last.setTo(fail.getTo());
				failList.clear();
			} else {
				last = fail;
			}
		}
	}

	private static boolean canJoin(IFailure prev, IFailure next) {
		if (prev.isComposite() || next.isComposite()) {
			return false;
		}
		// Scaled impacts are compared as exact ints, so 500000 and 499999 do not join.
		return prev.getTo() == next.getFrom()
				&& prev.getType() == next.getType()
				&& prev.getImpactInt() == next.getImpactInt()
				&& prev.getOrDate() == next.getOrDate()
				&& Objects.equals(prev.getFailureMode(), next.getFailureMode());
	}
}
