/*
 * Base for an outage window of a tree node over integer times; subclasses choose the effective
 * start through getFrom, and getDelay measures getTo minus getFrom rather than the stored ttr.
 */
package cl.cgs.pos.core.estocastico.evento;

import cl.cgs.pos.core.main.POSTreeNode;

public abstract class Delay {

	private POSTreeNode sys;
	protected int ttr;
	protected int from;
	protected int to;

	public POSTreeNode getSys() {
		return sys;
	}

	public int getDelay() {
		return getTo() - getFrom();
	}

	public Delay(POSTreeNode sys, int from, int to) {
		super();
		this.to = to;
		this.from = from;
		this.sys = sys;
		this.ttr = to - from;
	}

	public abstract int getFrom();

	public int getTo() {
		return to;
	}

}
