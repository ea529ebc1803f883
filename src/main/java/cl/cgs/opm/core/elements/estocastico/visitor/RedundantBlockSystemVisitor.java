/*
 * Marks every visited node as blocked in the shared RedundantBlocked and attributes each block to
 * the same causing TBF, so running it over a subtree blocks that whole subtree.
 */
package cl.cgs.opm.core.elements.estocastico.visitor;

import cl.cgs.opm.core.elements.estocastico.systems.RedundantBlocked;
import cl.cgs.opm.core.elements.estocastico.tbf.TBF;
import cl.cgs.opm.core.elements.systems.nodes.OPMSystem;
import cl.cgs.opm.core.elements.systems.visitor.IOPMVisitor;

/**
 * Bloquea todos los sistemas visitados con el tbf causante.
 * 
 * 
 */
public class RedundantBlockSystemVisitor implements IOPMVisitor<OPMSystem> {

	private final RedundantBlocked blocked;
	/**
	 * The TBF recorded as the reason for every block this visitor makes.
	 */
	private final TBF causante;

	public RedundantBlockSystemVisitor(RedundantBlocked blocked, TBF causante) {
		this.blocked = blocked;
		this.causante = causante;
	}

	@Override
	public void visit(OPMSystem node) {
		blocked.blockSystem(node, causante);
	}
}
