/*
 * Failure event that tags its tuples MCM; all timing behaviour comes from TBF.
 */
package cl.cgs.pos.core.estocastico.tbf;

import cl.cgs.rmes.imported.tupleManagment.TupleType;

import java.util.Date;

public class McTBF extends TBF {

	public McTBF(int tbf, int ttr, Date date) {
		super(tbf, ttr, date);
	}

	@Override
	public TupleType getTupleType() {
		return TupleType.MCM;
	}

}
