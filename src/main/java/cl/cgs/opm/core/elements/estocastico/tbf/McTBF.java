package cl.cgs.opm.core.elements.estocastico.tbf;

import cl.cgs.rmes.imported.tupleManagment.TupleType;

import java.util.Date;

/**
 * Falla (mantencion correctiva) con tiempos sorteados de las distribuciones del equipo; its tuples
 * are MCM.
 */
public class McTBF extends TBF {

	/**
	 * tbf and ttr are in seconds, counted from date.
	 */
	public McTBF(int tbf, int ttr, Date date) {
		super(tbf, ttr, date);
	}

	@Override
	public TupleType getTupleType() {
		return TupleType.MCM;
	}
}
