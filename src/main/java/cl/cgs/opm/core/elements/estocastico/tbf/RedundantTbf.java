/*
 * Wraps an existing TBF so it keeps that TBF's failure time and date, but its repair time runs
 * until another TBF ends; the tuple type comes from the wrapped TBF.
 */
package cl.cgs.opm.core.elements.estocastico.tbf;

import cl.cgs.rmes.imported.tupleManagment.TupleType;

public class RedundantTbf extends TBF {

	private final TBF original;
	
	@Override
	public TupleType getTupleType() {
		return original.getTupleType();
	}

	public RedundantTbf(TBF original, TBF termino) {
		// Example: original.getTbf() 100 and termino.getTo() 180 give a repair time of 80.
		super(original.getTbf(), termino.getTo() - original.getTbf(),original.getOriginalDate());
		this.original = original;
	}
}
