/*
 * Finds nodes whose original system is a Reparaible reporting itself as not repairable, and
 * registers a RedundantNoReparaibleSystem for each in the caller's map, keyed by the node.
 * LinearRootVisitor later looks these entries up by parent to record failures.
 */
package cl.cgs.opm.core.elements.estocastico.visitor;

import cl.cgs.opm.core.elements.estocastico.logger.EstocasticoLogger;
import cl.cgs.opm.core.elements.estocastico.systems.RedundantNoReparaibleSystem;
import cl.cgs.opm.core.elements.systems.nodes.OPMSystem;
import cl.cgs.opm.core.elements.systems.visitor.IOPMVisitor;
import cl.cgs.rmes.historicCore.interfacesRf.Reparaible;

import java.util.HashMap;

/**
 * Obtiene los sistemas no reparables al ser afectados por un evento.
 * 
 * 
 * 
 */
public class RedundantSystemVisitor implements IOPMVisitor<OPMSystem> {

	private HashMap<OPMSystem, RedundantNoReparaibleSystem> noReparaiblesMap;

	public RedundantSystemVisitor(
			HashMap<OPMSystem, RedundantNoReparaibleSystem> noReparaiblesMap) {
		this.noReparaiblesMap = noReparaiblesMap;
	}

	@Override
	public void visit(OPMSystem node) {

		if (node.getOriginalSystem() instanceof Reparaible) {

			Reparaible original = (Reparaible) node.getOriginalSystem();

			if (!original.getReparaible().isReparaible()) {
				EstocasticoLogger.log(node + " No reparable", this.getClass()
						.getName());
				// The first argument is the child count minus the minimum needed to work, plus
				// one; e.g. 3 children needing 2 give 2.
				RedundantNoReparaibleSystem noReparaibleSystem = new RedundantNoReparaibleSystem(
						node.getOriginalSystem().getChildCount()
								- node.getOriginalSystem().getMinToWork() + 1,
						node);
				// Keyed by the OPMSystem object, so lookups depend on its equals and hashCode;
				// revisiting a node replaces its earlier entry and any failures already recorded
				// in it.
				noReparaiblesMap.put(node, noReparaibleSystem);
			}
		}
	}
}
