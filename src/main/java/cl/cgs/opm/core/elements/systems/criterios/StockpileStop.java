/*
 * Climbs from t1's subsystem through linear and stockpile parents, letting StockPileVisitor
 * inspect each level. It stops at the first parent of any other type. It returns the tuple from
 * the last level where t2's subsystem was on the opposite branch, or null.
 */
package cl.cgs.opm.core.elements.systems.criterios;

import cl.cgs.opm.core.elements.systems.data.OPMStockPileTuple;
import cl.cgs.opm.core.elements.systems.data.OPMTuplaFija;
import cl.cgs.rmes.common.Subsystem;

public class StockpileStop {

	public static OPMStockPileTuple stopStockPile(OPMTuplaFija t1, OPMTuplaFija t2) {

		StockPileVisitor visitor = new StockPileVisitor(t2.getSys(), t1, t2);

		bottomUpOrden(t1.getSys(), visitor, t1, t2, false);

		return visitor.getSpTuple();

	}

	private static void bottomUpOrden(Subsystem ss, StockPileVisitor visitor, OPMTuplaFija t1, OPMTuplaFija t2, boolean founded) {

		Subsystem parent = ss.getParent();
		if (parent != null && !founded) {
			if (!parent.getMesNodeType().isStockpile() && !parent.getMesNodeType().isLinear()) {
				founded = true;
			} else {
				// Each node is visited before climbing, so StockPileVisitor sees it together with
				// its direct parent.
				visitor.visit(ss);
				bottomUpOrden(parent, visitor, t1, t2, founded);
			}
		}
	}

}
