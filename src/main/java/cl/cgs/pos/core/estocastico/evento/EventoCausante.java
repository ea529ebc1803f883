/*
 * Pairs a failure event with the node that causes it, and orders such pairs by repair duration.
 */
package cl.cgs.pos.core.estocastico.evento;

import cl.cgs.pos.core.estocastico.tbf.TBF;
import cl.cgs.pos.core.main.POSTreeNode;

public class EventoCausante implements Comparable<EventoCausante> {

	private TBF tbf;
	private POSTreeNode causante;

	public EventoCausante(TBF tbf, POSTreeNode causante) {
		super();
		this.tbf = tbf;
		this.causante = causante;
	}

	public POSTreeNode getCausante() {
		return causante;
	}

	public TBF getCausa() {
		return tbf;
	}

	@Override
	public int compareTo(EventoCausante o) {
		// Compares ttr only, so sorting puts the shortest repair first and events with equal ttr
		// tie whatever their cause.
		return Integer.compare(tbf.getTtr(), o.tbf.getTtr());
	}
}
