package cl.cgs.rmes.common;

import cl.cgs.rmes.historicCore.interfacesRf.MesNodeType;

/**
 * Maquina paralela (hasta 3 hijos): funciona mientras funcione al menos uno de sus hijos.
 */
public class ParallelMachine extends MultipleMachine {

	static final long serialVersionUID = 1L;

	@Deprecated
	public ParallelMachine() {
	}

	public ParallelMachine(String name) {
		this(name, name);
	}

	public ParallelMachine(String name, String nick) {
		super(name, nick);
	}

	@Override
	public MesNodeType getMesNodeType() {
		return MesNodeType.PARALLEL;
	}

	@Override
	public String getDescriptorName() {
		// Used as the element name when the machine is persisted.
		return "ParallelMachine";
	}
}
