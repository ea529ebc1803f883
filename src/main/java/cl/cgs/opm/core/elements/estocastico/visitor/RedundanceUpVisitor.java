/*
 * Over the nodes it is given, decides whether the walk reaches destino as a parent through linear
 * parents only. propaga turns false at the first non-linear parent met before destino, and finding
 * destino stops further checks.
 */
package cl.cgs.opm.core.elements.estocastico.visitor;

import cl.cgs.opm.core.elements.systems.nodes.OPMSystem;
import cl.cgs.opm.core.elements.systems.visitor.IOPMVisitor;

/**
 * Busca si hay redundancia antes del hijo, en el padre.
 * 
 * 
 */
public class RedundanceUpVisitor implements IOPMVisitor<OPMSystem> {

	private final OPMSystem destino;
	private boolean propaga = true;
	private boolean founded = false;

	public RedundanceUpVisitor(OPMSystem destino) {
		this.destino = destino;
	}

	@Override
	public void visit(OPMSystem node) {
		// A node with no parent changes nothing, so a walk that never meets destino and sees only
		// linear parents leaves propaga true.
		if (propaga && node.getOPMParent()!=null && !founded) {
			if (node.getOPMParent().equals(destino)) {
				founded = true;
			} else if (!node.getOPMParent().getMesNodeType().isLinear()) {
				propaga = false;
			}
		}
	}

	public boolean isPropaga() {
		return propaga;
	}
}
