/*
 * Failure event pinned to a fixed tuple, built like DoTBF and typed MP; ejecutar returns that
 * tuple itself.
 */
package cl.cgs.pos.core.estocastico.tbf;

import cl.cgs.pos.core.main.POSTreeNode;
import cl.cgs.rmes.historicCore.propagationRf.Interval;
import cl.cgs.rmes.imported.Tuple;
import cl.cgs.rmes.imported.tupleManagment.TupleType;

import java.util.Date;

public class MpTbf extends TBF {

	private final Tuple fija;

	public MpTbf(Tuple fija, Date date) {
		super(new Interval(date, fija.getFromAsDate()).getDurInSecs(), fija
				.getDurInSecs(), date);
		this.fija = fija;
	}

	@Override
	public Tuple ejecutar(POSTreeNode causante) {
		return fija;
	}

	/**
	 * Keeps a DONP event only when overlap reports no clash with this one; otherwise it returns
	 * null whichever event starts first.
	 */
	public DonpTbf adecuar(DonpTbf donp) {
		if (overlap(donp)) {
			if (getFrom() < donp.getFrom()) {
				return null;
			} else {
				return null;
			}
		} else {
			return donp;
		}
	}

	@Override
	public TupleType getTupleType() {
		return TupleType.MP;
	}

}
