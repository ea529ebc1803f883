/*
 * Stockpile outage that starts only once the pile would be drained by its output flow.
 */
package cl.cgs.pos.core.estocastico.evento;

import cl.cgs.pos.core.main.POSStockpile;
import cl.cgs.pos.core.main.POSTreeNode;

public class StockPileDownDelay extends StockPileDelay {

	private final int realFrom;

	public StockPileDownDelay(POSTreeNode sys, int from, int to) {
		super(sys, from, to, false);
		POSStockpile sp = (POSStockpile) getSys();
		sp.getQInst();
		double qini = 3600.0 * sp.getQInst();
		double qout = sp.getOutStream();
		int tvaciado = (int) (qini / qout);

		// For example, QInst 2 and outStream 1800 give 3600*2/1800 = 4, so the start is from+4,
		// never later than to.
		realFrom = Math.min(from + tvaciado, to);
	}

	@Override
	public int getFrom() {
		return realFrom;
	}

}
