/*
 * Failure event pinned to a fixed tuple: tbf is the seconds from the given date to the tuple's
 * start and ttr is the tuple's duration; ejecutar returns the fixed tuple itself and ignores the
 * causing node.
 */
package cl.cgs.pos.core.estocastico.tbf;

import cl.cgs.pos.core.main.POSTreeNode;
import cl.cgs.rmes.historicCore.propagationRf.Interval;
import cl.cgs.rmes.imported.Tuple;
import cl.cgs.rmes.imported.tupleManagment.TupleType;

import java.util.Date;

public class DoTBF extends TBF {

	private Tuple fija;

	public DoTBF(Tuple fija, Date date) {
		super(new Interval(date,fija.getFromAsDate()).getDurInSecs(), fija.getDurInSecs(), date);
		 this.fija = fija;
	}
	
	@Override
	public TupleType getTupleType() {
		return TupleType.DO;
	}
	
	@Override
	public Tuple ejecutar(POSTreeNode causante) {
		return fija;
	}

}
