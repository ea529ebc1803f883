package cl.cgs.rmes.imported.filter;

import cl.cgs.rmes.imported.Tuple;

import java.util.ArrayList;
import java.util.List;

/**
 * Agrupa tuplas ordenadas por inicio en bloques de tuplas que se traslapan (en cadena): una tupla
 * que no se traslapa con lo acumulado en el bloque abre uno nuevo.
 */
public class IITBlockCreator {

	private IITBlockCreator() {
	}

	/**
	 * Expects tuples sorted by start. An empty list gives no blocks. Two tuples must overlap by
	 * more than overlap seconds to share a block, so tuples that only touch start separate blocks.
	 */
	public static List<IITBlock> process(List<Tuple> tuples, double overlap) {
		List<IITBlock> blocks = new ArrayList<>();
		IITBlock block = null;
		Tuple last = null;
		for (Tuple tuple : tuples) {
			// last holds the tuple with the latest end so far, so a chain of overlaps stays in one
			// block even if the first tuple ended long ago.
			if (block == null || !IITFilterUtilities.intersect(last.getFromAsDate(), last.getToAsDate(),
					tuple.getFromAsDate(), tuple.getToAsDate(), overlap)) {
				block = new IITBlock();
				blocks.add(block);
				last = tuple;
			} else if (tuple.getTo() > last.getTo()) {
				// el bloque se extiende hasta el mayor termino de sus tuplas
				last = tuple;
			}
			block.getTuples().add(tuple);
		}
		return blocks;
	}
}
