/*
 * Stockpile outage that starts only once the remaining capacity would be filled by the input flow.
 */
package cl.cgs.pos.core.estocastico.evento;

import cl.cgs.pos.core.main.POSStockpile;
import cl.cgs.pos.core.main.POSTreeNode;

public class StockPileUpDelay extends StockPileDelay {

	private final int realFrom;

	public StockPileUpDelay(POSTreeNode sys, int from, int to) {
		super(sys, from, to, true);
		POSStockpile sp = (POSStockpile) getSys();
		double capacidad = 3600.0 * (sp.getQMax() - sp.getQInst());
		double encorreo = sp.getInStream();
		int tllenado = (int) (capacidad / encorreo);

		// For example, QMax 5, QInst 3 and inStream 3600 give 3600*2/3600 = 2, so the start is
		// from+2, capped at to.
		realFrom = Math.min(from + tllenado, to);
	}

	@Override
	public int getFrom() {
		return realFrom;
	}

}
