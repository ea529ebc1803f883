package cl.cgs.opm.core.elements.estocastico.visitor;

import cl.cgs.opm.core.elements.estocastico.evento.Delay;
import cl.cgs.opm.core.elements.estocastico.evento.LinearDelay;
import cl.cgs.opm.core.elements.estocastico.evento.RedundanceDelay;
import cl.cgs.opm.core.elements.estocastico.evento.StockPileDownDelay;
import cl.cgs.opm.core.elements.estocastico.evento.StockPileUpDelay;
import cl.cgs.opm.core.elements.estocastico.logger.EstocasticoLogger;
import cl.cgs.opm.core.elements.estocastico.systems.RedundantBlocked;
import cl.cgs.opm.core.elements.estocastico.systems.RedundantNoReparaibleFails;
import cl.cgs.opm.core.elements.estocastico.systems.RedundantNoReparaibleSystem;
import cl.cgs.opm.core.elements.estocastico.tbf.TBF;
import cl.cgs.opm.core.elements.systems.nodes.OPMSystem;
import cl.cgs.opm.core.elements.systems.visitor.IOPMVisitor;
import cl.cgs.rmes.common.StockpileMachine;
import cl.cgs.rmes.historicCore.interfacesRf.Reparaible;

import java.util.HashMap;
import java.util.List;

/**
 * Envuelve todas los nodos lineales encima del falsa causa falla.
 * 
 * 
 */
public class LinearRootVisitor implements IOPMVisitor<OPMSystem> {

	private OPMSystem linearRoot;
	/**
	 * Once true, later parents no longer change linearRoot or add delays.
	 */
	private boolean founded = false;
	private HashMap<String, Delay> delays = new HashMap<String, Delay>();
	private int to;
	private int from;
	private final HashMap<OPMSystem, RedundantNoReparaibleSystem> noReparaibleMap;
	private final TBF tbf;
	private final RedundantBlocked bloqueados;
	private final HashMap<String, List<TBF>> tbfs;

	/**
	 * @param tbf
	 *            Tbf actual.
	 * @param blocked
	 */
	public LinearRootVisitor(TBF tbf,
			HashMap<OPMSystem, RedundantNoReparaibleSystem> noReparaiblesMap,
			RedundantBlocked blocked, HashMap<String, List<TBF>> tbfs) {
		this.to = tbf.getTo();
		this.noReparaibleMap = noReparaiblesMap;
		this.tbf = tbf;
		this.from = tbf.getFrom();
		this.bloqueados = blocked;
		this.tbfs = tbfs;
	}

	@Override
	public void visit(OPMSystem node) {

		// Each visit looks at the node's parent to decide how the delay carries upward.
		OPMSystem parent = node.getOPMParent();

		// Tiene parent & parent no es la raíz del árbol.
		if (parent != null) {

			// Si es linear y no se ha encontrado causa.
			if (parent.getMesNodeType().isLinear() && !founded) {
				// A linear parent only moves the root up; no delay is added for it here.
				this.linearRoot = parent;
			}
			// Si es Stockpile y no se ha encontrado causa.
			else if (parent.getMesNodeType().isStockpile() && !founded) {
				StockpileMachine sp = (StockpileMachine) parent;

				// Si es aguas arriba
				if (((Object) sp.getUp()).equals(node)) {
					EstocasticoLogger.log("Aguas Arriba: " + sp.getQInst(),
							this.getClass().getName());
					Delay upDelay = new LinearDelay(parent, from, to);
					Delay downDelay = new StockPileDownDelay(parent, from, to);

					delays.put(node.getNickName(), upDelay);
					delays.put(sp.getDown().getNickname(), downDelay);

					// Parents further up are measured from the stockpile-adjusted window of the
					// down side.
					from = downDelay.getFrom();
					to = downDelay.getTo();

				}
				// Si es aguas abajo.
				else {
					EstocasticoLogger.log("Aguas Abajo: " + sp.getQInst(),
							this.getClass().getName());
					Delay downDelay = new LinearDelay(parent, from, to);
					Delay upDelay = new StockPileUpDelay(parent, from, to);

					delays.put(sp.getUp().getNickname(), upDelay);
					delays.put(node.getNickName(), downDelay);

					from = downDelay.getFrom();
					to = downDelay.getTo();
				}

			}
			// Si el sistema original es Reparaible y no se ha encontrado causa.
			else if (parent.getOriginalSystem() instanceof Reparaible
					&& !founded) {
				// Si no es reparable, verificamos que hay una alternativa.
				if (!((Reparaible) parent.getOriginalSystem()).getReparaible()
						.isReparaible()) {
					// Every non-reparable parent must already be registered, for example by
					// RedundantSystemVisitor; a missing entry throws NullPointerException on
					// addFail.
					RedundantNoReparaibleSystem noReparaibleSystem = noReparaibleMap
							.get(parent);

					RedundantNoReparaibleFails fails = noReparaibleSystem
							.addFail(node, tbf);

					// Si hay alternativa.
					if (fails != null) {

						// Cascadeamos cortando aguas abajo.
						parent.preOrden(new RedundantUnblockSystemVisitor(
								fails, tbfs, delays, this.tbf, bloqueados,parent));

						EstocasticoLogger.log(
								"Detuvo el equipo: " + parent.getName(),
								this.getClass().getName());
					} else {
						// No hay alternativa, se bloquea.
						EstocasticoLogger.log(
								"Blockeado el equipo: " + node.getName(),
								getClass().getName());
						node.preOrden(new RedundantBlockSystemVisitor(
								bloqueados, tbf));
						// With no alternative, the node's subtree is blocked under this tbf and
						// the upward search stops.
						founded = true;
					}
				} else if (parent.getMesNodeType().isRedundant()) {
					// Creamos el retraso para el reparable.
					Delay linear = new LinearDelay(node, from, to);
					Delay redudant = new RedundanceDelay(parent, from, to);

					delays.put(parent.getNickName(), redudant);
					delays.put(node.getNickName(), linear);

					// Se detiene si la redundancia no genera retraso.
					founded = redudant.getDelay() <= 0;
					

					// Parents further up use the window as shifted by the redundancy.
					to = redudant.getTo();
					from = redudant.getFrom();
				}

			}
			// En otro caso, se agrega el delay lineal y se detiene la busqueda.
			else {
				Delay linear = new LinearDelay(node, from, to);
				delays.put(node.getNickName(), linear);
				
				founded = true;
			}

		}

		/** Si aun no hay raíz lineal. */
		if (linearRoot == null) {
			Delay linear = new LinearDelay(node, from, to);
			delays.put(node.getNickName(), linear);
			linearRoot = node;
		}
	}

	public OPMSystem getLinearRoot() {
		return linearRoot;
	}

	public HashMap<String, Delay> getDelays() {
		return delays;
	}
}
