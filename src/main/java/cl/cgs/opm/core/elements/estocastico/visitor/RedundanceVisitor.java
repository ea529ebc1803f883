/*
 * For each equipment node whose walk up to hijo passes only linear parents (checked with
 * RedundanceUpVisitor), looks for a fixed tuple that strictly spans the time from. The last such
 * tuple found over the whole traversal is kept in selected.
 */
package cl.cgs.opm.core.elements.estocastico.visitor;

import cl.cgs.opm.core.elements.systems.data.OPMTuplaFija;
import cl.cgs.opm.core.elements.systems.nodes.OPMSystem;
import cl.cgs.opm.core.elements.systems.visitor.IOPMVisitor;

import java.util.List;

/**
 * Busca si existe una tupla de capacidad en donde se puede generar delay.
 * 
 * 
 */
public class RedundanceVisitor implements IOPMVisitor<OPMSystem> {

	private final OPMSystem hijo;
	/**
	 * Stays null when no tuple matches.
	 */
	private OPMTuplaFija selected = null;

	private final int from;
	private final int to;

	public RedundanceVisitor(OPMSystem hijo,
			final int from,
			final int to) {
		this.hijo = hijo;
		this.from = from;
		this.to = to;
	}

	@Override
	public void visit(OPMSystem node) {

		if (node.getMesNodeType().isEquipment()) {
			RedundanceUpVisitor visitor = new RedundanceUpVisitor(hijo);
			node.bottomUpOrden(visitor);
			if (visitor.isPropaga()) {
				searchCandidate(node.getOPMTuples());
			}
		}
	}

	public OPMTuplaFija getSelected() {
		return selected;
	}

	private void searchCandidate(List<OPMTuplaFija> tuples) {
		for (final OPMTuplaFija tuple : tuples) {
			// Bounds are strict: with from 100, a tuple 90–120 matches, but 100–120 and 90–100 do
			// not; later matches overwrite earlier ones.
			if (tuple.getFrom() < from
					&& tuple.getTo() > from) {
				selected = tuple;
			}
		}
	}
}
