/*
 * Failure event that tags its tuples DONP; all timing behaviour comes from TBF.
 */
package cl.cgs.pos.core.estocastico.tbf;

import cl.cgs.rmes.imported.tupleManagment.TupleType;

import java.util.Date;

public class DonpTbf extends TBF {

	public DonpTbf(int tbf, int ttr, Date date) {
		super(tbf, ttr, date);
	}

	@Override
	public TupleType getTupleType() {
		return TupleType.DONP;
	}
}
