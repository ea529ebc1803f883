package cl.cgs.opm.core.elements.estocastico.tbf;

import cl.cgs.opm.core.elements.systems.data.OPMTuplaFija;
import cl.cgs.opm.core.elements.systems.nodes.OPMSystem;
import cl.cgs.rmes.common.manager.RmesDateManager;
import cl.cgs.rmes.imported.Tuple;
import cl.cgs.rmes.imported.tupleManagment.TupleType;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Proxima detencion de un equipo en la simulacion: tbf segundos desde la fecha de origen hasta que
 * ocurre, y ttr segundos de duracion. Times are RMES date integers (seconds), so from is date plus
 * tbf and to is from plus ttr.
 */
public abstract class TBF {

	protected int tbf;
	protected int ttr;
	/**
	 * The origin never changes. generarReserva moves the stop by growing tbf instead.
	 */
	protected final int date;

	public TBF(int tbf, int ttr, Date date) {
		this.tbf = tbf;
		this.ttr = ttr;
		this.date = RmesDateManager.toDateInt(date);
	}

	public abstract TupleType getTupleType();

	public Date getOriginalDate() {
		return RmesDateManager.toDate(date);
	}

	public Date getFromAsDate() {
		return RmesDateManager.toDate(getFrom());
	}

	public Date getToAsDate() {
		return RmesDateManager.toDate(getTo());
	}

	public int getFrom() {
		return date + tbf;
	}

	public int getTo() {
		return date + tbf + ttr;
	}

	public int getTbf() {
		return tbf;
	}

	public int getTtr() {
		return ttr;
	}

	/** Pushes the stop later by the time the equipment stood stopped. */
	public void generarReserva(int timeStopped) {
		this.tbf += timeStopped;
	}

	/**
	 * The stop as a tuple of the given system: it starts at getFrom, lasts ttr and has this TBF's
	 * type.
	 */
	public OPMTuplaFija ejecutar(OPMSystem causante) {
		// Built from getFrom, so any reserve added by generarReserva is included.
		Tuple tuple = new Tuple(getFrom(), getTtr());
		tuple.setTupleType(getTupleType());
		tuple.setNickTuple(causante.getNickName());
		// Slack -1 makes the resulting tuple free, so canMoveTo accepts any start for it.
		return new OPMTuplaFija(tuple, causante.getOriginalSystem(), -1);
	}

	@Override
	public String toString() {
		return "From: " + new SimpleDateFormat("dd-MM-yy HH:mm:ss").format(getFromAsDate()) + " Dur: " + ttr + " "
				+ getTupleType();
	}
}
