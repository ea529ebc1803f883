package cl.cgs.rmes.imported.filter;

import cl.cgs.rmes.imported.Tuple;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;

/**
 * Une trozos seguidos (el termino de uno es el inicio del otro) que vienen de una misma tupla:
 * mismo tipo, impacto, modo de falla, detencion de sistema y comentario.
 */
public class IITBlockJoiner {

	private IITBlockJoiner() {
	}

	public static void process(IITBlock block) {
		process(block.getTuples());
	}

	/**
	 * Une en la lista (ordenada por inicio) los trozos seguidos de una misma tupla.
	 */
	public static void process(List<Tuple> tuples) {
		Tuple previous = null;
		for (Iterator<Tuple> it = tuples.iterator(); it.hasNext();) {
			Tuple t = it.next();
			// Only exact contiguity joins pieces. previous keeps growing, so three pieces in a row
			// of the same origin become one.
			if (previous != null && previous.getTo() == t.getFrom() && sameOrigin(previous, t)) {
				// Pieces of 60 and 30 seconds become one piece of 90 seconds that keeps the first
				// piece's start.
				previous.setDurInSecs(previous.getDurInSecs() + t.getDurInSecs());
				it.remove();
			} else {
				previous = t;
			}
		}
	}

	private static boolean sameOrigin(Tuple a, Tuple b) {
		return Objects.equals(a.getTupleType(), b.getTupleType()) && a.getImpact() == b.getImpact()
				&& Objects.equals(a.getFailureModeId(), b.getFailureModeId())
				&& a.getSystemDetention() == b.getSystemDetention() && Objects.equals(a.getComment(), b.getComment());
	}
}
