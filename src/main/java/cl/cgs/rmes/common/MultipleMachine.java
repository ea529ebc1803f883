/*
 * Base for every grouping node. It keeps its children in the inherited list and keeps their parent
 * links in step with that list. It also holds the minimum number of working children and the
 * repairable flag, and adds both to the persisted element.
 */
package cl.cgs.rmes.common;

import cl.cgs.rmes.historicCore.interfacesRf.MesReparaibleType;
import cl.cgs.rmes.historicCore.interfacesRf.Reparaible;
import cl.garvonix.odb.core.ODBContext;
import cl.garvonix.odb.core.ODBElement;
import cl.garvonix.odb.core.ODBException;

/**
 * Subsistema que agrupa a otros (lineal, redundante, paralelo, standby, fraccionamiento,
 * stockpile); el equipo es la unica hoja del modelo. Indica ademas si se repara cuando falla.
 */
public abstract class MultipleMachine extends Subsystem implements Reparaible {

	static final long serialVersionUID = 1L;

	/** Numero minimo de hijos que deben funcionar para que la maquina funcione. */
	protected int minToWork = 1;

	private MesReparaibleType reparaible = MesReparaibleType.REPARAIBLE;

	@Deprecated
	public MultipleMachine() {
	}

	public MultipleMachine(String name, String nick) {
		super(name, nick);
	}

	@Override
	public void addSubsystem(Subsystem subsystem) {
		// The parent link is set before the child is added. No check is made for an existing
		// parent or a duplicate, so adding the same child twice lists it twice.
		subsystem.setParent(this);
		this.subsystems.add(subsystem);
	}

	@Override
	public void deleteSubsystem(Subsystem subsystem) {
		// The parent link is cleared only when the child was actually in the list, so a subsystem
		// that is not a child keeps its own parent.
		if (this.subsystems.remove(subsystem)) {
			subsystem.setParent(null);
		}
	}

	@Override
	public boolean isRoot() {
		return this.parent == null;
	}

	@Override
	public boolean isLeaf() {
		return false;
	}

	@Override
	public int getMinToWork() {
		return minToWork;
	}

	public void setMinToWork(int minToWork) {
		this.minToWork = minToWork;
	}

	@Override
	public MesReparaibleType getReparaible() {
		return reparaible;
	}

	@Override
	public void setReparaible(MesReparaibleType reparaible) {
		this.reparaible = reparaible;
	}

	@Override
	public ODBElement persist(ODBContext ctx) throws ODBException {
		ODBElement element = super.persist(ctx);
		element.setAttribute("minToWork", this.minToWork);
		element.setAttribute("reparaible", this.reparaible.name());
		return element;
	}

	@Override
	public void restore(ODBElement e, ODBContext ctx) throws ODBException {
		super.restore(e, ctx);
		// Absent attributes restore the defaults of a new machine: minToWork 1 and REPARAIBLE.
		this.minToWork = e.getAttributeAsInt("minToWork", 1);
		this.reparaible = MesReparaibleType.valueOf(e.getAttribute("reparaible", MesReparaibleType.REPARAIBLE.name()));
	}
}
