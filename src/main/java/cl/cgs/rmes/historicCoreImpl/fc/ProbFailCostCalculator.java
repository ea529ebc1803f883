package cl.cgs.rmes.historicCoreImpl.fc;

import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCoreImpl.propagation.ISubsystemVisitor;
import cl.cgs.rmes.properties.Configuration;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Costo de falla probabilistico anual: el costo de la cadena sale de la disponibilidad
 * probabilistica de su raiz en las horas de operacion anuales, y cada padre lo reparte entre sus
 * hijos segun su indisponibilidad por su impacto.
 */
public class ProbFailCostCalculator {

	/**
	 * Lazy singleton without synchronization; concurrent first calls can create more than one
	 * instance.
	 */
	private static ProbFailCostCalculator instance;

	private ProbFailCostCalculator() {
	}

	public static ProbFailCostCalculator getInstance() {
		if (instance == null) {
			instance = new ProbFailCostCalculator();
		}
		return instance;
	}

	/**
	 * @param ssToAvail disponibilidad probabilistica de cada subsistema
	 * @return costo de falla de cada subsistema
	 */
	public Map<Subsystem, Double> getAllProbFailCost(Chain chain, final Map<Subsystem, Double> ssToAvail) {
		final Map<Subsystem, Double> ssToFailCost = new HashMap<Subsystem, Double>();
		Subsystem ssRoot = chain.getRootSubsystem();
		double hours = Configuration.getInstance().getAnnualOpHours();
		// The root receives the whole chain cost. A root missing from ssToAvail counts as fully
		// available.
		double chainFc = chain.getChainFailureCost(avail(ssToAvail, ssRoot), hours);
		ssToFailCost.put(ssRoot, chainFc);
		// Pre-order stores each parent's cost before its children are visited, so the lookup of
		// parentCost below finds it.
		ssRoot.preOrden(new ISubsystemVisitor() {
			@Override
			public void visit(Subsystem parent) {
				if (parent.getMesNodeType().isEquipment()) {
					return;
				}
				List<Subsystem> childs = parent.getChilds();
				double sum = 0;
				for (Subsystem child : childs) {
					sum += (1.0 - avail(ssToAvail, child)) * child.getImpact();
				}
				double parentCost = ssToFailCost.get(parent);
				for (Subsystem child : childs) {
					// For example, a parent cost of 90 with children at unavailability 0.1 and
					// 0.2, both at impact 1, gives them 30 and 60.
					double weight = (1.0 - avail(ssToAvail, child)) * child.getImpact();
					// If every child is fully available or has zero impact, sum is 0 and each
					// child gets 0 instead of a division by zero.
					ssToFailCost.put(child, sum != 0 ? parentCost * weight / sum : 0.0);
				}
			}
		});
		return ssToFailCost;
	}

	private static double avail(Map<Subsystem, Double> ssToAvail, Subsystem ss) {
		Double avail = ssToAvail.get(ss);
		// A missing availability counts as 1.0, so that subsystem draws no share of its parent's
		// cost.
		return avail != null ? avail : 1.0;
	}
}
