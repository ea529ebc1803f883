/*
 * Finds the TBF with the smallest getFrom value across all visited equipment nodes, and keeps an
 * EventoCausante for each TBF tied at that minimum. The minimum and the event list build up over
 * the visit calls, so getEventos and getDate are read after the traversal. getDate converts the
 * minimum through RmesDateManager.
 */
package cl.cgs.pos.core.estocastico.visitor;

import cl.cgs.pos.core.estocastico.evento.EventoCausante;
import cl.cgs.pos.core.estocastico.tbf.TBF;
import cl.cgs.pos.core.main.POSTreeNode;
import cl.cgs.rmes.common.manager.RmesDateManager;
import cl.cgs.rmes.historicCore.IMesNodeVisitor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class EstocasticoVisitor implements IMesNodeVisitor<POSTreeNode> {

	private final Date start;
	private final HashMap<String, List<TBF>> tbfs;
	/**
	 * Starts at Integer.MAX_VALUE so the first TBF seen always becomes the minimum.
	 */
	private int minimo = Integer.MAX_VALUE;
	private List<EventoCausante> eventos = new ArrayList<>();

	public EstocasticoVisitor(Date start, HashMap<String, List<TBF>> tbfs) {
		this.start = start;
		this.tbfs = tbfs;
	}

	@Override
	public void visit(POSTreeNode node) {
		if (node.getMesNodeType().isEquipment()) {
			if (tbfs.containsKey(node.getNickname())) {
				List<TBF> list = tbfs.get(node.getNickname());
				for (TBF t : list) {
					// Example: from values 30, 20, 20 first hold one event at 30, then clear it at
					// 20, and end with two events at 20.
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
	}

	public HashMap<String, List<TBF>> getTbfs() {
		return tbfs;
	}

	public List<EventoCausante> getEventos() {
		// Sorts the field in place and returns it directly.
		Collections.sort(eventos);
		return eventos;
	}

	public Date getDate() {
		return RmesDateManager.toDate(minimo);
	}

}
