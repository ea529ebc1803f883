package cl.cgs.opm.core.elements.estocastico.tbf;

import cl.cgs.opm.core.elements.systems.data.OPMTuplaFija;
import cl.cgs.opm.core.elements.systems.nodes.OPMSystem;
import cl.cgs.rmes.common.manager.RmesDateManager;
import cl.cgs.rmes.imported.tupleManagment.TupleType;

import java.util.Date;

/**
 * Detencion operacional planificada: a fixed tuple of the plan. tbf is the seconds from the given date to the start of the
 * tuple and ttr its duration; running it gives the tuple itself.
 */
public class DoTBF extends TBF {

	private final OPMTuplaFija fija;

	public DoTBF(OPMTuplaFija fija, Date date) {
		// tbf is negative for a tuple starting before date. getFrom still gives back the tuple's
		// own start, since date is added to tbf again.
		super(fija.getFrom() - RmesDateManager.toDateInt(date), fija.getDurInSecs(), date);
		this.fija = fija;
	}

	/**
	 * causante is ignored. The stored tuple object itself is returned, not a new one.
	 */
	@Override
	public OPMTuplaFija ejecutar(OPMSystem causante) {
		return fija;
	}

	@Override
	public TupleType getTupleType() {
		return TupleType.DO;
	}
}
