package cl.cgs.rmes.probabilistic;

import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Equipment;
import cl.cgs.rmes.common.Subsystem;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Calculo probabilistico de una cadena: arma un arbol de PSubsystem espejo del arbol de
 * subsistemas, calcula sus cifras una vez y las entrega por subsistema.
 */
public class PCalculator {

	private final Chain chain;
	private final Map<Subsystem, PSubsystem> ssToPss = new LinkedHashMap<>();

	/**
	 * Everything is built and calculated once here. Later changes to the chain are not reflected
	 * in the stored figures.
	 */
	public PCalculator(Chain chain) throws ProbabilisticException {
		this.chain = chain;
		Subsystem root = chain.getRootSubsystem();
		if (root == null) {
			throw new ProbabilisticException("Cadena sin raiz");
		}
		try {
			PSubsystem proot = build(root);
			proot.calculate();
		} catch (RuntimeException ex) {
			throw new ProbabilisticException("Error en el calculo probabilistico: " + ex.getMessage(), ex);
		}
	}

	private PSubsystem build(Subsystem ss) {
		// Equipment become leaves. Every other subsystem becomes a machine whose children are
		// built recursively.
		PSubsystem pss = ss instanceof Equipment ? new PEquipment((Equipment) ss) : new PMachine(ss);
		pss.setImpact(ss.getImpact());
		pss.setSimpleMachine(ss.isSimpleMachine());
		// Registered before its children, so the map lists each parent ahead of its children.
		ssToPss.put(ss, pss);
		if (!(ss instanceof Equipment)) {
			for (Subsystem child : ss.getChilds()) {
				pss.addChild(build(child));
			}
		}
		return pss;
	}

	/**
	 * Nodo calculado del subsistema; null si no es de esta cadena.
	 */
	public PSubsystem getPSubsystem(Subsystem ss) {
		return ssToPss.get(ss);
	}

	/**
	 * Confiabilidad en el tiempo de operacion del subsistema.
	 */
	public double getReliability(Subsystem ss) {
		// A subsystem outside this chain throws NullPointerException, since getPSubsystem returns
		// null for it.
		return getPSubsystem(ss).getReliability();
	}

	public double getReliability(Subsystem ss, double t) {
		return getPSubsystem(ss).getReliability(t);
	}

	/**
	 * Tiempo en que la confiabilidad del subsistema cae a 0.001.
	 */
	public double getReliabilityUpperBound(Subsystem ss) {
		return getPSubsystem(ss).getTf();
	}

	public double getLambda(Subsystem ss) {
		return getPSubsystem(ss).getLambda();
	}

	public double getAvailability(Subsystem ss) {
		return getPSubsystem(ss).getAvailability();
	}

	public double getAvailabilityMtti(Subsystem ss) {
		return getPSubsystem(ss).getMttiAvailability();
	}

	public double getMtbf(Subsystem ss) {
		return getPSubsystem(ss).getMtbf();
	}

	public double getMttr(Subsystem ss) {
		return getPSubsystem(ss).getMttr();
	}

	public double getMtti(Subsystem ss) {
		return getPSubsystem(ss).getMtti();
	}

	public double getMaintenanceCost(Subsystem ss) {
		return getPSubsystem(ss).getMaintenanceCost();
	}

	/**
	 * Produccion anual esperada con la productividad de la cadena.
	 */
	public double getAnnualProduction(Subsystem ss) {
		return getPSubsystem(ss).getAnnualProduction(chain.getProductivity());
	}

	/**
	 * Disponibilidad de cada subsistema de la cadena.
	 */
	public Map<Subsystem, Double> createAllAvailMap() {
		// A HashMap, so unlike ssToPss the result has no defined order.
		Map<Subsystem, Double> map = new HashMap<>();
		for (Map.Entry<Subsystem, PSubsystem> entry : ssToPss.entrySet()) {
			map.put(entry.getKey(), entry.getValue().getAvailability());
		}
		return map;
	}
}
