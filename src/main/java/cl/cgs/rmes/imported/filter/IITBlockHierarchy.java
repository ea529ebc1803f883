package cl.cgs.rmes.imported.filter;

import cl.cgs.rmes.imported.Tuple;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * En cada tramo cubierto por varias tuplas queda una sola: la de mayor impacto; a igual impacto la
 * que detiene el sistema y, si persiste el empate, la primera.
 */
public class IITBlockHierarchy {

	private IITBlockHierarchy() {
	}

	/**
	 * Deja en el bloque (ya cortado por IITBlockSplitter) una tupla por tramo.
	 */
	public static void process(IITBlock block) {
		// Pieces are grouped by exact start and end. LinkedHashMap keeps first-seen order, so on a
		// full tie the earliest piece in the block wins.
		Map<String, List<Tuple>> segments = new LinkedHashMap<>();
		for (Tuple t : block.getTuples()) {
			segments.computeIfAbsent(t.getFrom() + "-" + t.getTo(), k -> new ArrayList<>()).add(t);
		}
		List<Tuple> kept = new ArrayList<>();
		for (List<Tuple> segment : segments.values()) {
			kept.add(publicGetTupleFor(segment));
		}
		// The map follows input order, so the kept pieces are sorted again by start and then by
		// end.
		kept.sort(IITComparator.getInstance());
		block.getTuples().clear();
		block.getTuples().addAll(kept);
	}

	/**
	 * La tupla que prevalece entre las que cubren un mismo tramo.
	 */
	public static Tuple publicGetTupleFor(List<Tuple> tuples) {
		// An empty list throws here. process never passes one, because every group holds at least
		// one piece.
		Tuple best = tuples.get(0);
		for (Tuple t : tuples) {
			// Only a strictly better tuple replaces best, so among equal ones the first in the
			// list stays.
			if (t.getImpact() > best.getImpact()
					|| (t.getImpact() == best.getImpact() && t.getSystemDetention() && !best.getSystemDetention())) {
				best = t;
			}
		}
		return best;
	}
}
