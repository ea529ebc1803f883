package cl.cgs.rmes.imported.filter;

import cl.cgs.rmes.imported.Tuple;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

/**
 * Corta las tuplas de un bloque en todos los inicios y terminos de las demas, de modo que dos
 * trozos se traslapan solo si cubren exactamente el mismo tramo.
 */
public class IITBlockSplitter {

	private IITBlockSplitter() {
	}

	public static void process(IITBlock block) {
		TreeSet<Integer> cuts = new TreeSet<>();
		for (Tuple t : block.getTuples()) {
			cuts.add(t.getFrom());
			cuts.add(t.getTo());
		}
		List<Tuple> pieces = new ArrayList<>();
		for (Tuple t : block.getTuples()) {
			int from = t.getFrom();
			// Cuts strictly after from, up to and including to, so each piece ends on a cut. A
			// tuple 0-100 with cuts 0, 40 and 100 gives pieces 0-40 and 40-100.
			for (Integer cut : cuts.subSet(t.getFrom(), false, t.getTo(), true)) {
				Tuple piece = t.duplicate();
				piece.setFrom(from);
				piece.setDurInSecs(cut - from);
				pieces.add(piece);
				from = cut;
			}
		}
		// Pieces stay grouped by original tuple, not sorted. IITBlockHierarchy sorts them later.
		block.getTuples().clear();
		block.getTuples().addAll(pieces);
	}
}
