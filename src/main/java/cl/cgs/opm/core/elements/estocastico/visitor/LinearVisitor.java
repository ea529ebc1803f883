/*
 * Walks the tree after a failure and turns the delays already placed in the shared delays map into
 * delay values per equipment, stored in afectados by nickname. The last delay entry seen in visit
 * order sets ttr, from and to. Those values then apply to every later node until another entry is
 * found, so traversal order decides which delay each equipment gets. Stockpile nodes add new
 * entries for their up and down neighbours, which later visits pick up.
 */
package cl.cgs.opm.core.elements.estocastico.visitor;

import cl.cgs.opm.core.elements.estocastico.evento.Delay;
import cl.cgs.opm.core.elements.estocastico.evento.EventoCausante;
import cl.cgs.opm.core.elements.estocastico.evento.LinearDelay;
import cl.cgs.opm.core.elements.estocastico.evento.StockPileUpDelay;
import cl.cgs.opm.core.elements.estocastico.logger.EstocasticoLogger;
import cl.cgs.opm.core.elements.systems.nodes.OPMSystem;
import cl.cgs.opm.core.elements.systems.visitor.IOPMVisitor;
import cl.cgs.rmes.common.StockpileMachine;

import java.util.HashMap;
import java.util.List;

/**
 * Calcula el delay lineal partiendo desde EL FALSA CAUSA FALLA. 1.-Filtra
 * nodos afectados. 2.-Añade Delay a mapa de retrasos.
 * 
 * 
 */
public class LinearVisitor implements IOPMVisitor<OPMSystem> {

	/**
	 * ttr, from and to carry over between visits; until a delay entry is found they are 0.
	 */
	private int ttr;
	private int from;
	private int to;

	private final OPMSystem causante;
	private final HashMap<String, Integer> afectados;
	private final List<EventoCausante> causantes;
	private final HashMap<String, Delay> delays;

	public LinearVisitor(HashMap<String, Delay> delays,
			OPMSystem causante, HashMap<String, Integer> afectados,
			List<EventoCausante> causantes) {

		this.causante = causante;
		this.delays = delays;
		this.afectados = afectados;
		this.causantes = causantes;

		EstocasticoLogger.log("Calculando reserva: " + causante.getName(), this
				.getClass().getName());
	}

	@Override
	public void visit(OPMSystem node) {

		if (delays.containsKey(node.getNickName())) {
			ttr = delays.get(node.getNickName()).getDelay();
			to = delays.get(node.getNickName()).getTo();
			from = delays.get(node.getNickName()).getFrom();

			EstocasticoLogger.log(
					"Encontro " + node.getName() + " ttr: " + ttr + " to: "
							+ to, this.getClass().getName());
		}

		// Si el equipo es un Equipment node.
		if (node.getMesNodeType().isEquipment()) {
			// Si es causa.
			if (isCausante(node)) {
				// The triggering system itself is skipped; other systems whose own events tie with
				// it are charged only the delay beyond their own repair time.
				if (!node.equals(causante))
					setDelay(node);
			}
			// Si no es causa
			if (!isCausante(node)) {
				// Non-causing equipment keeps the largest delay seen over all visits; e.g. 20
				// stored, then ttr 35 gives 35, then ttr 10 keeps 35.
				if (afectados.get(node.getNickName()) == null)
					afectados.put(node.getNickName(), ttr);
				else {
					int delay = afectados.get(node.getNickName());
					afectados.remove(node.getNickName());
					afectados.put(node.getNickName(), Math.max(delay, ttr));
				}
			}
		} else if (node.getMesNodeType().isStockpile()) {

			StockpileMachine sp = (StockpileMachine) node;

			// Both delays use the from and to current at this point, that is, from the last delay
			// entry visited before the stockpile.
			Delay downDelay = new LinearDelay(node, from, to);
			Delay upDelay = new StockPileUpDelay(node, from, to);

			delays.put(sp.getUp().getNickname(), upDelay);
			delays.put(sp.getDown().getNickname(), downDelay);
		}

	}

	/**
	 * Compares by equals against every event in the list, including the main causante.
	 */
	private boolean isCausante(OPMSystem node) {
		for (final EventoCausante eventoCausante : causantes) {
			if (eventoCausante.getCausante().equals(node))
				return true;
		}
		return false;
	}

	private void setDelay(OPMSystem node) {
		int delay = 0;
		if (afectados.get(node.getNickName()) == null) {
			// Example: ttr 40 and the node's own event ttr 15 give 25; an own ttr of 50 gives a
			// result floored at 0.
			delay = Math.max(ttr - getRetrasoPorEvento(node), 0);
			afectados.put(node.getNickName(), delay);
		} else {
			// An existing value is only ever raised: stored 30 against 40 - 15 = 25 keeps 30.
			delay = Math.max(ttr - getRetrasoPorEvento(node), afectados.get(node
					.getNickName()));
			afectados.remove(node.getNickName());
			afectados.put(node.getNickName(), delay);
		}
	}

	private int getRetrasoPorEvento(OPMSystem node) {
		int delay = 0;
		for (final EventoCausante eventoCausante : causantes) {
			if (eventoCausante.getCausante().equals(node)) {
				// Returns the TTR of the first matching event, or 0 if none matches.
				return eventoCausante.getCausa().getTtr();
			}
		}
		return delay;
	}
}
