package cl.cgs.opm.core.elements.estocastico.tbf;

import cl.cgs.rmes.imported.tupleManagment.TupleType;

import java.util.Date;

/**
 * TBF cuyo tipo de tupla es DONP.
 * 
 * 
 */
public class DonpTbf extends TBF {

	/**
	 * @param tbf
	 *            Time between failure
	 * @param ttr
	 *            Time to repair
	 */
	public DonpTbf(int tbf, int ttr, Date date) {
		super(tbf, ttr, date);
	}

	@Override
	public TupleType getTupleType() {
		// Always reports DONP; the constructor arguments have no effect on the type.
		return TupleType.DONP;
	}
}
