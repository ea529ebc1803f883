package cl.cgs.rmes.ide.utilities.configurator.reliability.visitor;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCoreImpl.propagation.ISubsystemVisitor;

import java.util.ArrayList;
import java.util.List;

/**
 * Junta, en el orden de la visita, todos los subsistemas bajo root (root no se incluye).
 */
public class PConfigGetAllChildrenVisitor implements ISubsystemVisitor {

	private final Subsystem root;
	private final List<Subsystem> listSubsystems = new ArrayList<>();

	public PConfigGetAllChildrenVisitor(Subsystem root) {
		this.root = root;
	}

	@Override
	public void visit(Subsystem ss) {
		// The comparison is by identity: only that same root object is skipped. An equal but
		// distinct object is collected.
		if (ss != root) {
			listSubsystems.add(ss);
		}
	}

	public List<Subsystem> getListSubsystems() {
		return listSubsystems;
	}
}
