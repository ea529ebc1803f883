/*
 * Scans equipment nodes that have a TBF list and are not blocked, tracking the smallest getFrom()
 * across all of their TBFs. It keeps every (TBF, node) pair that ties at that minimum. After the
 * traversal, getEventos() returns those pairs sorted and getDate() converts the minimum to a Date.
 * minimo and eventos are never reset, so each search needs a new instance.
 */
package cl.cgs.opm.core.elements.estocastico.visitor;

import cl.cgs.opm.core.elements.estocastico.evento.EventoCausante;
import cl.cgs.opm.core.elements.estocastico.logger.EstocasticoLogger;
import cl.cgs.opm.core.elements.estocastico.systems.RedundantBlocked;
import cl.cgs.opm.core.elements.estocastico.tbf.TBF;
import cl.cgs.opm.core.elements.systems.nodes.OPMSystem;
import cl.cgs.opm.core.elements.systems.visitor.IOPMVisitor;
import cl.cgs.rmes.common.manager.RmesDateManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * Busca el próximo evento en el sistema, regresa el que ocurre primero en el
 * tiempo.
 * 
 * 
 */
public class EstocasticoVisitor implements IOPMVisitor<OPMSystem> {

	private final Date start;
	private final HashMap<String, List<TBF>> tbfs;
	/**
	 * Starts at Integer.MAX_VALUE so that any TBF with a smaller from becomes the first minimum.
	 */
	private int minimo = Integer.MAX_VALUE;
	private List<EventoCausante> eventos = new ArrayList<EventoCausante>();
	private final RedundantBlocked blocked;

	public EstocasticoVisitor(Date start,
			HashMap<String, List<TBF>> tbfs, RedundantBlocked blocked) {
		this.start = start;
		this.tbfs = tbfs;
		this.blocked = blocked;

		EstocasticoLogger.log("Buscando siguiente: " + start, this.getClass()
				.getName());
	}

	@Override
	public void visit(final OPMSystem node) {

		if (node.getMesNodeType().isEquipment()
				// Si posee un tbf
				&& tbfs.containsKey(node.getNickName())
				// Si no ha sido bloqueado
				&& !blocked.isBlocked(node)) {
			List<TBF> list = tbfs.get(node.getNickName());
			for (final TBF t : list) {
				// Example: from values 50, 30, 30 in visit order set minimo to 50, then to 30 with
				// the list cleared, then append the second 30, ending with two events.
				if (t.getFrom() < minimo) {
					minimo = t.getFrom();

					eventos.clear();
					EventoCausante causante = new EventoCausante(t, node);
					eventos.add(causante);
				} else if (t.getFrom() == minimo) {
					EventoCausante causante = new EventoCausante(t, node);
					eventos.add(causante);
				}
			}
		}
	}

	public HashMap<String, List<TBF>> getTbfs() {
		return tbfs;
	}

	public List<EventoCausante> getEventos() {
		// Sorts the field in place using EventoCausante's natural order, so the stored list itself
		// is reordered.
		Collections.sort(eventos);
		return eventos;
	}

	public Date getDate() {
		// If no node qualified, minimo is still Integer.MAX_VALUE, and that value is converted.
		return RmesDateManager.toDate(minimo);
	}
}
