/*
 * Builds a Delay per nickname for a TBF's outage and finds the node where the outage stops
 * spreading, looking at the visited node's parent on each visit. A linear parent becomes the
 * candidate root. A stockpile parent splits the delay into an up side and a down side and moves
 * the from/to window to the down side's. A redundant or other parent records a final delay and
 * sets founded. Results are read through getLinearRoot and getDelays.
 */
package cl.cgs.pos.core.estocastico.visitor;

import cl.cgs.pos.core.estocastico.evento.Delay;
import cl.cgs.pos.core.estocastico.evento.LinearDelay;
import cl.cgs.pos.core.estocastico.evento.RedundanceDelay;
import cl.cgs.pos.core.estocastico.evento.StockPileDownDelay;
import cl.cgs.pos.core.estocastico.evento.StockPileUpDelay;
import cl.cgs.pos.core.estocastico.tbf.TBF;
import cl.cgs.pos.core.main.POSStockpile;
import cl.cgs.pos.core.main.POSTreeNode;
import cl.cgs.rmes.historicCore.IMesNodeVisitor;

import java.util.HashMap;

public class LinearRootVisitor implements IMesNodeVisitor<POSTreeNode> {

	private POSTreeNode linearRoot;
	/**
	 * Once true, every later visit with a parent takes the last branch and puts a plain
	 * LinearDelay for that node.
	 */
	private boolean founded = false;
	private HashMap<String, Delay> delays = new HashMap<>();
	private int to;
	private int from;

	public LinearRootVisitor(TBF tbf) {
		super();
		to = tbf.getTo();
		from = tbf.getFrom();
	}

	@Override
	public void visit(POSTreeNode node) {
		POSTreeNode parent = node.getPOSParent();
		if (parent != null) {
			// A linear parent is only remembered as root; no delay is stored here.
			if (parent.getMesNodeType().isLinear() && !founded) {
				linearRoot = parent;
			} else if (parent.getMesNodeType().isStockpile() && !founded) {
				POSStockpile sp = (POSStockpile) parent;
				// Which subsystem the node is decides which side gets the LinearDelay and which
				// gets the stockpile up or down delay.
				if (sp.getUpSubsystem().equals(node)) {
					Delay upDelay = new LinearDelay(parent, from, to);
					Delay downDelay = new StockPileDownDelay(parent, from, to);
					delays.put(node.getNickname(), upDelay);
					delays.put(sp.getDownSubsystem().getNickname(), downDelay);
					// Later delays use the down delay's window, not the TBF's original one.
					from = downDelay.getFrom();
					to = downDelay.getTo();
				} else {
					Delay downDelay = new LinearDelay(parent, from, to);
					Delay upDelay = new StockPileUpDelay(parent, from, to);
					delays.put(sp.getUpSubsystem().getNickname(), upDelay);
					delays.put(node.getNickname(), downDelay);
					from = downDelay.getFrom();
					to = downDelay.getTo();
				}
			} else if (parent.getMesNodeType().isRedundant() && !founded) {
				Delay linear = new LinearDelay(node, from, to);
				Delay redudant = new RedundanceDelay(parent, from, to);
				delays.put(parent.getNickname(), redudant);
				delays.put(node.getNickname(), linear);
				founded = true;
			} else {
				Delay linear = new LinearDelay(node, from, to);
				delays.put(node.getNickname(), linear);
				founded = true;
			}
		}
		// A node with no parent, or one visited before any linearRoot is found, becomes the root
		// itself and gets a plain linear delay unless one was already set for it above.
		if (linearRoot == null) {
			Delay linear = new LinearDelay(node, from, to);
			delays.putIfAbsent(node.getNickname(), linear);
			linearRoot = node;
		}
	}

	public POSTreeNode getLinearRoot() {
		return linearRoot;
	}

	public HashMap<String, Delay> getDelays() {
		return delays;
	}

}
