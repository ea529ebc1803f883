package cl.cgs.rmes.common;

import cl.cgs.rmes.historicCore.interfacesRf.MesNodeType;

/**
 * Standby: un hijo principal y uno de respaldo que entra al fallar el principal.
 */
public class StandbyMachine extends MultipleMachine {

	static final long serialVersionUID = 1L;

	@Deprecated
	public StandbyMachine() {
	}

	public StandbyMachine(String name) {
		this(name, name);
	}

	public StandbyMachine(String name, String nick) {
		super(name, nick);
	}

	@Override
	public MesNodeType getMesNodeType() {
		return MesNodeType.STANDBY;
	}

	@Override
	public String getDescriptorName() {
		return "StandbyMachine";
	}

	/**
	 * Hijo principal (el primero); los demas estan en espera.
	 */
	public Subsystem getMain() {
		// Returns null for an empty machine instead of throwing.
		return subsystems.isEmpty() ? null : subsystems.get(0);
	}
}
