/*
 * Checks whether two fixed tuples fall under the same standby or parallel group. Starting from
 * t1's subsystem, it climbs linear parents to the first non-linear ancestor. If that ancestor is
 * standby or parallel, it searches the ancestor's subtree for t2's subsystem by nickname. It
 * returns an OPMStandByParTuple on a match, otherwise null.
 */
package cl.cgs.opm.core.elements.systems.criterios;

import cl.cgs.opm.core.elements.systems.data.OPMStandByParTuple;
import cl.cgs.opm.core.elements.systems.data.OPMTuplaFija;
import cl.cgs.rmes.common.Subsystem;

public class StandByParStop {

	public static OPMStandByParTuple stopStandByPar(OPMTuplaFija t1, OPMTuplaFija t2) {

		StandByParVisitor visitor = new StandByParVisitor(t2.getSys(), t1, t2);

		bottomUpOrden(t1.getSys(), visitor, t1, t2, false);

		return visitor.getStanByTuple();
	}

	private static void bottomUpOrden(Subsystem ss, StandByParVisitor visitor, OPMTuplaFija t1, OPMTuplaFija t2, boolean founded) {

		Subsystem parent = ss.getParent();
		if (parent != null && !founded) {
			if (parent.getMesNodeType().isLinear()) {
				bottomUpOrden(parent, visitor, t1, t2, founded);
			} else if (parent.getMesNodeType().isStandby() || parent.getMesNodeType().isParallel()) {
				founded = true;
				parent.preOrden(visitor);
			}
		}
	}

}
