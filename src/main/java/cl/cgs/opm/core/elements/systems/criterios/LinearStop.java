/*
 * Tests whether s2 sits in the same linear chain as s1. It climbs from s1 while parents are
 * linear, then searches the subtree of the last node reached for s2's nickname. That node is the
 * child of the first non-linear parent, or the root.
 */
package cl.cgs.opm.core.elements.systems.criterios;

import cl.cgs.opm.core.elements.systems.nodes.OPMSystem;
import cl.cgs.rmes.common.Subsystem;

public class LinearStop {

	public static boolean isLinear(Subsystem s1, Subsystem s2) {

		LinearStopVisitor visitor = new LinearStopVisitor(s2);

		bottomUpOrden(s1, false, visitor);

		return visitor.isLinear();
	}

	private static void bottomUpOrden(Subsystem base, boolean founded, LinearStopVisitor visitor) {
		Subsystem parent = base.getParent();
		if (parent != null && !founded) {
			if (!parent.getMesNodeType().isLinear()) {
				base.preOrden(visitor);
				founded = true;
			} else {
				bottomUpOrden(parent, founded, visitor);
			}
		} else if (parent == null && !founded) {
			base.preOrden(visitor);
			founded = true;
		}
	}

	/**
	 * Overload for OPMSystem that compares the two subsystem views.
	 */
	public static boolean isLinear(OPMSystem s1, OPMSystem s2) {
		return isLinear(s1.getAsSubsystem(), s2.getAsSubsystem());
	}

}
