package cl.cgs.rmes.common;

import cl.cgs.rmes.historicCore.interfacesRf.MesNodeType;

/**
 * Fraccionamiento: cada hijo aporta una fraccion (su impacto) de la capacidad.
 */
public class FractionMachine extends MultipleMachine {

	static final long serialVersionUID = 1L;

	@Deprecated
	public FractionMachine() {
	}

	public FractionMachine(String name) {
		this(name, name);
	}

	public FractionMachine(String name, String nick) {
		super(name, nick);
	}

	@Override
	public MesNodeType getMesNodeType() {
		return MesNodeType.FRACTION;
	}

	@Override
	public String getDescriptorName() {
		return "FractionMachine";
	}

	/**
	 * Reparte la capacidad en partes iguales: cada hijo queda con impacto 1/n.
	 */
	public void setDefaultImpacts() {
		// Example: with 4 children each impact becomes 0.25. With no children the loop never runs.
		int n = subsystems.size();
		for (Subsystem ss : subsystems) {
			ss.setImpact(1.0 / n);
		}
	}

	/**
	 * @param updateImpacts si es verdadero cada hijo queda con impacto 1/minToWork; si no, los
	 *            impactos no cambian
	 */
	public void setMinToWork(int minToWork, boolean updateImpacts) {
		setMinToWork(minToWork);
		// Example: minToWork 3 gives every child 1/3, whatever the child count. A value of 0 or
		// less is stored, but the impacts are left unchanged.
		if (updateImpacts && minToWork > 0) {
			for (Subsystem ss : subsystems) {
				ss.setImpact(1.0 / minToWork);
			}
		}
	}
}
