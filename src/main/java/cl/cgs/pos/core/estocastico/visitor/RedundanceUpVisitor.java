/*
 * Called from RedundanceVisitor through bottomUpOrden, it checks that every parent met before
 * destino is linear. A non-linear parent clears propaga, and once destino is found, later visits
 * change nothing. If destino is never reached and all parents are linear, propaga stays true.
 */
package cl.cgs.pos.core.estocastico.visitor;

import cl.cgs.pos.core.main.POSTreeNode;
import cl.cgs.rmes.historicCore.IMesNodeVisitor;

public class RedundanceUpVisitor implements IMesNodeVisitor<POSTreeNode> {

	private final POSTreeNode destino;
	private boolean propaga = true;
	private boolean founded = false;

	public RedundanceUpVisitor(POSTreeNode destino) {
		super();
		this.destino = destino;
	}

	@Override
	public void visit(POSTreeNode node) {
		if (propaga) {
			if (node.getPOSParent() != null) {
				if (!founded) {
					if (node.getPOSParent().equals(destino)) {
						founded = true;
					}else if (!node.getPOSParent().getMesNodeType().isLinear()) {
						propaga = false;
					}
				}
			}
		}

	}

	public boolean isPropaga() {
		return propaga;
	}

}
