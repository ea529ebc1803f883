/*
 * Delay on a stockpile node carrying an up/down flag, fixed by each subclass constructor and read
 * through isUpSystem.
 */
package cl.cgs.pos.core.estocastico.evento;

import cl.cgs.pos.core.main.POSTreeNode;

public abstract class StockPileDelay extends Delay{

	private final boolean up;
	
	public StockPileDelay(POSTreeNode sys, int from, int to,boolean up) {
		super(sys, from, to);
		this.up = up;
	}
	
	public boolean isUpSystem() {
		return up;
	}

}
