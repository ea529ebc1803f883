/*
 * Delay whose window is the given from and to unchanged, so getDelay is simply to minus from.
 */
package cl.cgs.pos.core.estocastico.evento;

import cl.cgs.pos.core.main.POSTreeNode;

public class LinearDelay extends Delay {

	public LinearDelay(POSTreeNode sys, int from, int to) {
		super(sys, from, to);
	}

	@Override
	public int getDelay() {
		return getTo() - getFrom();
	}

	@Override
	public int getFrom() {
		return from;
	}

}
