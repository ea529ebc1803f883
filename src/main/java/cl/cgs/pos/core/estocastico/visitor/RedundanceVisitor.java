/*
 * For each equipment node whose path up to hijo passes only linear parents, searches the node's
 * tuples for one spanning from. The last match over all visits stays in selected, which is null if
 * none matches.
 */
package cl.cgs.pos.core.estocastico.visitor;

import cl.cgs.pos.core.main.POSTreeNode;
import cl.cgs.rmes.historicCore.IMesNodeVisitor;
import cl.cgs.rmes.imported.Tuple;

import java.util.List;

public class RedundanceVisitor implements IMesNodeVisitor<POSTreeNode> {

	private final POSTreeNode hijo;
	private Tuple selected = null;
	private final int from;
	private final int to;

	public RedundanceVisitor(POSTreeNode hijo, int from, int to) {
		super();
		this.hijo = hijo;
		this.from = from;
		this.to = to;
	}

	@Override
	public void visit(POSTreeNode node) {
		if (node.getMesNodeType().isEquipment()) {
			RedundanceUpVisitor visitor = new RedundanceUpVisitor(hijo);
			node.bottomUpOrden(visitor);
			if (visitor.isPropaga()) {
				searchCandidate(node.getTuples());
			}
		}
	}

	private void searchCandidate(List<Tuple> tuples) {
		for (Tuple tuple : tuples) {
			// Strict bounds: with from 100, a 90–110 tuple qualifies but a 100–110 tuple does not.
			if (tuple.getFrom() < from && tuple.getTo() > from) {
				selected = tuple;
			}
		}
	}

	public Tuple getSelected() {
		return selected;
	}
}
