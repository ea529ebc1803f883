/*
 * Decides whether two fixed tuples meet under a fraction node. Starting from t1's subsystem, it
 * climbs through linear parents to the first non-linear ancestor. If that ancestor is a fraction
 * node, it walks the ancestor's subtree with FractionVisitor, looking for t2's subsystem. It
 * returns the visitor's tuple, or null when no fraction ancestor or no match is found.
 */
package cl.cgs.opm.core.elements.systems.criterios;

import cl.cgs.opm.core.elements.systems.data.OPMFractionTuple;
import cl.cgs.opm.core.elements.systems.data.OPMTuplaFija;
import cl.cgs.rmes.common.Subsystem;

public class FractionStop {

	public static OPMFractionTuple stopFraction(OPMTuplaFija t1, OPMTuplaFija t2) {

		FractionVisitor visitor = new FractionVisitor(t2.getSys(), t1, t2);

		bottomUpOrden(t1.getSys(), visitor, t1, t2, false);

		return visitor.getFractionTuple();
	}

	private static void bottomUpOrden(Subsystem ss, FractionVisitor visitor, OPMTuplaFija t1, OPMTuplaFija t2, boolean founded) {

		Subsystem parent = ss.getParent();
		if (parent != null && !founded) {
			if (parent.getMesNodeType().isLinear()) {
				bottomUpOrden(parent, visitor, t1, t2, founded);
			} else if (parent.getMesNodeType().isFraction()) {
				// founded is a local copy, but this branch does not recurse, so the climb ends
				// here; any other kind of parent also ends the climb with no visit.
				founded = true;
				parent.preOrden(visitor);
			}
		}
	}
}
