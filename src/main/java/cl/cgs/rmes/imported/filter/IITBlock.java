package cl.cgs.rmes.imported.filter;

import cl.cgs.rmes.imported.Tuple;

import java.util.ArrayList;
import java.util.List;

/**
 * Bloque de tuplas que se traslapan entre si; el filtro de intersecciones procesa cada bloque por
 * separado.
 */
public class IITBlock {

	/**
	 * Returned as is, without a copy. The filter steps clear and refill this list in place.
	 */
	private final List<Tuple> tuples = new ArrayList<>();

	public List<Tuple> getTuples() {
		return tuples;
	}
}
