package cl.cgs.rmesdata.utilities.calculator;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.imported.Tuple;
import cl.cgs.rmesdata.transform.core.data.ISortingCase;

import java.util.Date;

/**
 * Un caso del top de detenciones: la tupla, el equipo donde ocurrio y su duracion equivalente en
 * la planta.
 */
public class RMDCalculatorCase implements ISortingCase {

	private final Subsystem owner;
	/**
	 * Stored as given; may be null.
	 */
	private final Double durEq;
	private final Tuple tuple;

	public RMDCalculatorCase(Subsystem owner, Double durEq, Tuple tuple) {
		this.owner = owner;
		this.durEq = durEq;
		this.tuple = tuple;
	}

	public Subsystem getOwner() {
		return owner;
	}

	public Double getDurEq() {
		return durEq;
	}

	public Tuple getTuple() {
		return tuple;
	}

	@Override
	public Date getStart() {
		// The case's start is its tuple's start date, so a null tuple throws here.
		return tuple.getFromAsDate();
	}
}
