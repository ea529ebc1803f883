package cl.cgs.rmes.common;

import cl.cgs.rmes.historicCoreImpl.propagation.ISubsystemVisitor;

import java.util.Map;

/**
 * Indexa cada subsistema visitado bajo su nick; con nicks repetidos queda el ultimo visitado.
 */
public class NickVisitor implements ISubsystemVisitor {

	/**
	 * The caller's map is filled in place and never cleared here.
	 */
	private final Map<String, Subsystem> map;

	public NickVisitor(Map<String, Subsystem> map) {
		this.map = map;
	}

	@Override
	public void visit(Subsystem ss) {
		map.put(ss.getNickname(), ss);
	}
}
