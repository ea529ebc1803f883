/*
 * Spreads a failure's delays down to equipment, recording in afectados how long each piece of
 * equipment is held up. A visit to a node with a Delay entry sets the current ttr, from and to.
 * These carry over to later visits until another entry replaces them, so traversal order decides
 * which delay reaches which equipment. A stockpile adds delays for its two subsystems to the
 * shared map, which affects only nodes visited after it.
 */
package cl.cgs.pos.core.estocastico.visitor;

import cl.cgs.pos.core.estocastico.evento.Delay;
import cl.cgs.pos.core.estocastico.evento.EventoCausante;
import cl.cgs.pos.core.estocastico.evento.LinearDelay;
import cl.cgs.pos.core.estocastico.evento.StockPileUpDelay;
import cl.cgs.pos.core.main.POSStockpile;
import cl.cgs.pos.core.main.POSTreeNode;
import cl.cgs.rmes.historicCore.IMesNodeVisitor;

import java.util.HashMap;
import java.util.List;

public class LinearVisitor implements IMesNodeVisitor<POSTreeNode> {

	private int ttr;
	private int from;
	private int to;
	private final POSTreeNode causante;
	private final HashMap<String, Integer> afectados;
	private final List<EventoCausante> causantes;
	private final HashMap<String, Delay> delays;

	public LinearVisitor(HashMap<String, Delay> delays, POSTreeNode causante, HashMap<String, Integer> afectados,
			List<EventoCausante> causantes) {
		super();
		this.causante = causante;
		this.delays = delays;
		this.afectados = afectados;
		this.causantes = causantes;
	}

	@Override
	public void visit(POSTreeNode node) {
		if (delays.containsKey(node.getNickname())) {
			ttr = delays.get(node.getNickname()).getDelay();
			to = delays.get(node.getNickname()).getTo();
			from = delays.get(node.getNickname()).getFrom();
		}
		
		if (node.getMesNodeType().isEquipment()) {
			// Other causing equipment get the delay minus their own event's ttr; the causing node
			// passed in gets no entry at all.
			if (isCausante(node) && !node.equals(causante)) {
				setDelay(node);
			}
			if(!isCausante(node)){
				if (afectados.get(node.getNickname()) == null) {
					afectados.put(node.getNickname(), ttr);
				} else {
					// Repeated hits keep the larger value: a stored 5 with ttr 8 becomes 8.
					int delay = afectados.get(node.getNickname());
					afectados.remove(node.getNickname());
					afectados.put(node.getNickname(), Math.max(delay, ttr));
				}
			}
		}else if (node.getMesNodeType().isStockpile()) {
			POSStockpile sp = (POSStockpile) node;
			Delay downDelay = new LinearDelay(node, from, to);
			Delay upDelay = new StockPileUpDelay(node, from, to);
			delays.put(sp.getUpSubsystem().getNickname(), upDelay);
			delays.put(sp.getDownSubsystem().getNickname(), downDelay);
		}
	}

	private boolean isCausante(POSTreeNode node) {
		for (EventoCausante eventoCausante : causantes) {
			if (eventoCausante.getCausante().equals(node)) {
				return true;
			}
		}
		return false;
	}

	private void setDelay(POSTreeNode node) {
		int delay = 0;
		if (afectados.get(node.getNickname()) == null) {
			// Example: ttr 10 and own ttr 4 give 6; own ttr 12 gives max(-2, 0) = 0.
			delay = Math.max(ttr - getRetrasoPorEvento(node), 0);
			afectados.put(node.getNickname(), delay);
		} else {
			delay = Math.max(ttr - getRetrasoPorEvento(node), afectados.get(node.getNickname()));
			afectados.remove(node.getNickname());
			afectados.put(node.getNickname(), delay);
		}
	}

	/**
	 * Returns the ttr of the first matching causing event, or 0 when none matches.
	 */
	private int getRetrasoPorEvento(POSTreeNode node) {
		int delay = 0;
		for (EventoCausante eventoCausante : causantes) {
			if (eventoCausante.getCausante().equals(node)) {
				return eventoCausante.getCausa().getTtr();
			}
		}
		return delay;
	}
}
