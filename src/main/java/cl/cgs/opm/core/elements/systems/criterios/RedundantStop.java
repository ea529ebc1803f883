/*
 * Checks whether two fixed tuples together stop a redundant group. Starting from t1's subsystem,
 * it climbs linear parents to the first non-linear ancestor. Only if that ancestor is redundant
 * does it walk the subtree with RedundantVisitor, which receives the equipment list so it can
 * count other children's tuples. Otherwise it returns null.
 */
package cl.cgs.opm.core.elements.systems.criterios;

import cl.cgs.opm.core.elements.systems.data.OPMRedundantTuple;
import cl.cgs.opm.core.elements.systems.data.OPMTuplaFija;
import cl.cgs.opm.core.elements.systems.nodes.OPMSystem;
import cl.cgs.rmes.common.Subsystem;

import java.util.List;

public class RedundantStop {

	public static OPMRedundantTuple stopRedundant(OPMTuplaFija t1, OPMTuplaFija t2, List<OPMSystem> equipos) {

		RedundantVisitor visitor = new RedundantVisitor(t2.getSys(), t1, t2, equipos);

		bottomUpOrden(t1.getSys(), visitor, t1, t2, false);

		return visitor.getRedundantTuple();
	}

	private static void bottomUpOrden(Subsystem ss, RedundantVisitor visitor, OPMTuplaFija t1, OPMTuplaFija t2, boolean founded) {

		Subsystem parent = ss.getParent();
		if (parent != null && !founded) {
			if (parent.getMesNodeType().isLinear()) {
				bottomUpOrden(parent, visitor, t1, t2, founded);
			} else if (parent.getMesNodeType().isRedundant()) {
				// Parents that are neither linear nor redundant end the climb with no visit.
				founded = true;
				parent.preOrden(visitor);
			}
		}
	}

}
