/*
 * Builds one AliasSystem for the given main system and adds to it each visited node whose nickname
 * appears in main's alias list; callers traverse the tree with it and then read getAlias().
 */
package cl.cgs.opm.core.elements.estocastico.visitor;

import cl.cgs.opm.core.elements.estocastico.systems.AliasSystem;
import cl.cgs.opm.core.elements.systems.nodes.OPMSystem;
import cl.cgs.opm.core.elements.systems.visitor.IOPMVisitor;

/**
 * Encuentra un conjunto específico de 'Alias'
 * 
 * 
 */
public class AliasSystemVisitor implements IOPMVisitor<OPMSystem> {

	private final OPMSystem main;
	private final AliasSystem alias;

	public AliasSystemVisitor(OPMSystem main) {
		this.main = main;
		alias = new AliasSystem(main);
	}

	@Override
	public void visit(OPMSystem node) {
		// Matching is by nickname only, so main itself is added if its own nickname is in its
		// alias list.
		if (main.getAlias().contains(node.getNickName()))
			alias.addAlias(node);
	}

	public AliasSystem getAlias() {
		return alias;
	}
}
