package cl.cgs.rmes.common;

import cl.cgs.rmes.ide.main.WorkspaceFormInterface;
import cl.cgs.rmes.properties.Configuration;
import cl.cgs.rmes.storage.RmesProject;
import cl.garvonix.odb.core.ODBContext;
import cl.garvonix.odb.core.ODBElement;
import cl.garvonix.odb.core.ODBException;
import cl.garvonix.odb.core.ODBPersistent;

import java.util.List;

import org.apache.log4j.Logger;

/**
 * Espacio de trabajo de un proyecto: la cadena, la ventana que la muestra y el proyecto en disco
 * donde se guarda. Los cambios al arbol de la cadena pasan por aqui y levantan la marca de
 * modificado que decide si hay que guardar.
 */
public class Workspace implements ODBPersistent {

	private static final Logger logger = Logger.getLogger(Workspace.class);

	private String name;
	private Chain chain;
	private transient WorkspaceFormInterface form;
	private transient RmesProject project;
	/**
	 * These flags are never persisted; modified starts false and restore() clears it again after
	 * loading or saving.
	 */
	private transient boolean modified = false;
	private transient boolean active = false;

	/**
	 * Requerido para restore.
	 */
	public Workspace() {
	}

	/**
	 * Nuevo espacio con una cadena vacia cuya raiz lleva el mismo nombre.
	 */
	public Workspace(String name) {
		this.name = name;
		this.chain = new Chain(name);
		// persist writes only name and chain, so the restore methods set this back-link again
		// after reading.
		this.chain.setWorkspace(this);
	}

	public Chain getChain() {
		return chain;
	}

	public WorkspaceFormInterface getForm() {
		return form;
	}

	public void setForm(WorkspaceFormInterface form) {
		this.form = form;
	}

	public RmesProject getProject() {
		return project;
	}

	public void setProject(RmesProject project) {
		this.project = project;
	}

	public void setActive(boolean active) {
		this.active = active;
	}

	/**
	 * Marca el espacio como modificado: al cerrarlo se preguntara si guardar.
	 */
	public void raiseModifiedFlag() {
		this.modified = true;
	}

	/**
	 * Indica si hay cambios sin guardar.
	 */
	public boolean needStorage() {
		return modified;
	}

	/**
	 * Se llama una vez leida (o guardada) la cadena y sus repositorios: une la cadena a este
	 * espacio y deja el espacio sin cambios pendientes.
	 */
	public void restore() {
		if (chain != null) {
			chain.setWorkspace(this);
		}
		// Clearing here keeps a load or save from counting as an unsaved change.
		modified = false;
	}

	/**
	 * Agrega un equipo como ultimo hijo de parent.
	 */
	public void addEquipment(Subsystem parent, Equipment eq) {
		parent.addSubsystem(eq);
		raiseModifiedFlag();
	}

	/**
	 * Agrupa ssList (hijos de parent) bajo la maquina mm, que ocupa en parent el lugar del primero de
	 * ellos.
	 */
	public void addMultipleMachine(Subsystem parent, MultipleMachine mm, List<Subsystem> ssList) {
		List<Subsystem> childs = parent.getChilds();
		// Starts past the last child, so members not found in parent leave the machine at the end;
		// e.g. members at 4 and 2 give index 2.
		int index = childs.size();
		for (Subsystem ss : ssList) {
			int i = childs.indexOf(ss);
			if (i >= 0 && i < index) {
				index = i;
			}
		}
		for (Subsystem ss : ssList) {
			parent.deleteSubsystem(ss);
			mm.addSubsystem(ss);
		}
		parent.addSubsystem(mm);
		// addSubsystem deja la maquina al final; se mueve al lugar del primer hijo agrupado
		childs.remove(mm);
		// min keeps the slot within the list; with members at 1 and 3 of five children, mm lands
		// at 1.
		childs.add(Math.min(index, childs.size()), mm);
		raiseModifiedFlag();
	}

	/**
	 * Quita ss (y todo lo que contiene) de parent.
	 */
	public void deleteMachine(Subsystem parent, Subsystem ss) {
		parent.deleteSubsystem(ss);
		raiseModifiedFlag();
	}

	/**
	 * Tiempo de operacion que corresponde a cada miembro de la maquina: en un standby los hijos se
	 * reparten las horas de operacion anuales; en cualquier otra maquina es 0 (no aplica).
	 */
	public double getOperationTimeForStandby(MultipleMachine mm) {
		// The child-count check avoids dividing by zero; e.g. 8760 annual hours over 3 members
		// gives 2920 each.
		if (!(mm instanceof StandbyMachine) || mm.getChildCount() == 0) {
			return 0;
		}
		return Configuration.getInstance().getAnnualOpHours() / mm.getChildCount();
	}

	/**
	 * Da el tiempo de operacion ot a los equipos de ss (ss mismo si es equipo); un ot de 0 no cambia
	 * nada.
	 */
	public void updateOperationTimeForStandby(Subsystem ss, double ot) {
		// Negative values are ignored too, and the modified flag is left as it was.
		if (ot <= 0) {
			return;
		}
		if (ss instanceof Equipment) {
			((Equipment) ss).setUserOperationTime(ot);
			raiseModifiedFlag();
			return;
		}
		// Only Equipment entries get ot and other subsystems are passed over, but the flag is
		// raised even if none matched.
		for (Subsystem child : ss.getChildrenAll()) {
			if (child instanceof Equipment) {
				((Equipment) child).setUserOperationTime(ot);
			}
		}
		raiseModifiedFlag();
	}

	@Override
	public ODBElement persist(ODBContext ctx) throws ODBException {
		ODBElement e = ctx.createElement(getDescriptorName());
		e.setAttribute("name", name);
		e.setReference("chain", chain, ctx);
		return e;
	}

	@Override
	public String getDescriptorName() {
		return "Workspace";
	}

	@Override
	public void restore(ODBElement e, ODBContext ctx) throws ODBException {
		// A missing name is read as an empty string, not null.
		name = e.getAttribute("name", "");
		chain = (Chain) e.getReference("chain", ctx);
		if (chain != null) {
			chain.setWorkspace(this);
		} else {
			// The workspace still loads without a chain, and getChain() then returns null.
			logger.warn("Espacio de trabajo sin cadena: " + name);
		}
	}
}
