/*
 * Keeps a registry of goals and of goal containers, each held in an ordered list and in a map
 * keyed by name, so lookups and duplicate checks go by name. A default container named "RMES" is
 * registered at construction. Goal lookups and assignments by subsystem and indicator go to that
 * default container, while value lookups use a container chosen by reference or by name. Removing
 * a goal also drops it from the default container and from every registered container. persist
 * writes the goal list, the default container and the container list to an ODB element, and
 * restore reads them back and rebuilds both name maps.
 */
package cl.cgs.rmes.ide.goals;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.indicator.IIndicator;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;
import cl.garvonix.odb.core.ODBContext;
import cl.garvonix.odb.core.ODBElement;
import cl.garvonix.odb.core.ODBException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RmesGoalManagerImpl implements RmesGoalManager {

	private static final String RMES = "RMES";

	/**
	 * goals and nameToGoal must change together, as must containers and nameToContainer; the add,
	 * remove and restore methods update each pair in step.
	 */
	private List<Goal> goals = new ArrayList<Goal>();
	private Map<String, Goal> nameToGoal = new HashMap<String, Goal>();
	private RmesGoalContainer defaultContainer;
	private List<RmesGoalContainer> containers = new ArrayList<RmesGoalContainer>();
	private Map<String, RmesGoalContainer> nameToContainer = new HashMap<String, RmesGoalContainer>();

	/**
	 * addContainer can only fail on an empty or repeated name, which a new manager cannot have, so
	 * the checked exception is turned into a RuntimeException.
	 */
	public RmesGoalManagerImpl() {
		defaultContainer = new RmesGoalContainer(RMES);
		try {
			addContainer(defaultContainer);
		} catch (RmesGoalManagerException ex) {
			throw new RuntimeException("Error inesperado, no deberian existir contenedores", ex);
		}
	}

	/**
	 * Rejects a null or empty name and any name already used by a goal; container names are not
	 * considered.
	 */
	@Override
	public Goal addGoal(Goal goal) throws RmesGoalManagerException {
		String name = goal.getName();
		if (name == null || name.isEmpty()) {
			throw new RmesGoalManagerException(Keys.get("Nombre_nulo_o_vacio"));
		}
		if (existsName(name)) {
			throw new RmesGoalManagerException(Keys.get("El_nombre_ya_existe"));
		}
		goals.add(goal);
		nameToGoal.put(name, goal);
		return goal;
	}

	@Override
	public Goal addGoal(String name, GoalType type) throws RmesGoalManagerException {
		return addGoal(new Goal(name, type));
	}

	@Override
	public List<RmesGoalContainer> getContainers() {
		return containers;
	}

	@Override
	public Goal removeGoal(Goal goal) {
		return removeGoal(goal.getName());
	}

	/**
	 * A null, empty or unknown name returns null and changes nothing.
	 */
	@Override
	public Goal removeGoal(String name) {
		if (name == null || name.isEmpty()) {
			return null;
		}
		if (nameToGoal.containsKey(name)) {
			Goal goal = nameToGoal.remove(name);
			goals.remove(goal);
			defaultContainer.removeGoal(goal);
			for (RmesGoalContainer container : containers) {
				container.removeGoal(goal);
			}
			return goal;
		}
		return null;
	}

	/**
	 * Every goal is checked against existing names before any is added, so an empty name or a
	 * clash with a goal already present leaves the manager unchanged, and the message names the
	 * clashing goal.
	 */
	@Override
	public void importGoals(List<Goal> goals) throws RmesGoalManagerException {
		for (Goal goal : goals) {
			String name = goal.getName();
			if (name == null || name.isEmpty()) {
				throw new RmesGoalManagerException(Keys.get("Nombre_nulo_o_vacio"));
			}
			if (nameToGoal.containsKey(name)) {
				throw new RmesGoalManagerException(Keys.get("El_nombre_ya_existe") + ": " + name);
			}
		}
		for (Goal g : goals) {
			addGoal(g);
		}
	}

	@Override
	public final RmesGoalContainer getDefaultContainer() {
		return defaultContainer;
	}

	@Override
	public final RmesGoalContainer addContainer(RmesGoalContainer container) throws RmesGoalManagerException {
		String name = container.getName();
		if (name == null || name.isEmpty()) {
			throw new RmesGoalManagerException(Keys.get("Nombre_nulo_o_vacio"));
		}
		if (nameToContainer.containsKey(name)) {
			throw new RmesGoalManagerException(Keys.get("El_nombre_ya_existe"));
		}
		containers.add(container);
		nameToContainer.put(name, container);
		return container;
	}

	@Override
	public final RmesGoalContainer addContainer(String name) throws RmesGoalManagerException {
		return addContainer(new RmesGoalContainer(name));
	}

	@Override
	public RmesGoalContainer getContainer(String name) {
		return nameToContainer.get(name);
	}

	@Override
	public RmesGoalContainer deleteGontainer(RmesGoalContainer goal) {
		return deleteContainer(goal.getName());
	}

	/**
	 * Only unregisters the container; the goals it held stay in the goal list.
	 */
	@Override
	public RmesGoalContainer deleteContainer(String name) {
		if (name == null || name.isEmpty()) {
			return null;
		}
		if (nameToContainer.containsKey(name)) {
			RmesGoalContainer container = nameToContainer.remove(name);
			containers.remove(container);
			return container;
		}
		return null;
	}

	/**
	 * Returns the live list, not a copy; adding to it directly would skip nameToGoal and the name
	 * checks.
	 */
	@Override
	public List<Goal> getGoals() {
		return goals;
	}

	/**
	 * A null container gives null, and so does an unknown name through the overload below, since
	 * getContainer returns null for it.
	 */
	@Override
	public Double getGoalValue(RmesGoalContainer goal, IIndicator kpi, Subsystem ss, IInterval interval) {
		Double value = null;
		if (goal != null) {
			value = goal.getGoalValue(ss, kpi, interval);
		}
		return value;
	}

	@Override
	public Double getGoalValue(String name, IIndicator kpi, Subsystem ss, IInterval interval) {
		RmesGoalContainer goal = getContainer(name);
		return getGoalValue(goal, kpi, ss, interval);
	}

	/**
	 * The group names "goals" and "containers" and the reference "defaultContainer" must match the
	 * ones read in restore.
	 */
	public ODBElement persist(ODBContext ctx) throws ODBException {
		ODBElement e = ctx.createElement(getDescriptorName());
		e.addReferencesGroup("goals", "goal", goals, ctx);
		e.setReference("defaultContainer", defaultContainer, ctx);
		e.addReferencesGroup("containers", "container", containers, ctx);
		return e;
	}

	@Override
	public String getDescriptorName() {
		return getClass().getName();
	}

	/**
	 * Replaces all state; the name maps are rebuilt from the restored lists because only the lists
	 * and the default container are persisted.
	 */
	@Override
	public void restore(ODBElement e, ODBContext ctx) throws ODBException {
		goals = new ArrayList<Goal>();
		e.getReferencesGroup("goals", goals, ctx);
		nameToGoal = new HashMap<String, Goal>();
		for (Goal goal : goals) {
			nameToGoal.put(goal.getName(), goal);
		}
		defaultContainer = (RmesGoalContainer) e.getReference("defaultContainer", ctx);
		containers = new ArrayList<RmesGoalContainer>();
		e.getReferencesGroup("containers", containers, ctx);
		nameToContainer = new HashMap<String, RmesGoalContainer>();
		for (RmesGoalContainer goal : containers) {
			nameToContainer.put(goal.getName(), goal);
		}
	}

	/**
	 * Forwards to every registered container in list order.
	 */
	@Override
	public void clearDeleted(Subsystem ssRoot) {
		for (RmesGoalContainer goal : containers) {
			goal.clearDeleted(ssRoot);
		}
	}

	/**
	 * Delegates to the default container, whose methods take the indicator before the subsystem.
	 */
	@Override
	public Goal getGoal(Subsystem ss, IIndicator kpi) {
		return defaultContainer.getGoal(kpi, ss);
	}

	@Override
	public void setGoal(Subsystem ss, IIndicator kpi, Goal goal) {
		defaultContainer.setGoal(kpi, ss, goal);
	}

	/**
	 * Collects the name of every goal and passes them, with the pattern from the
	 * "RmesGoalManagerImpl.goal.pattern" key, to Utilities.getDefaultName.
	 */
	@Override
	public String createDefaultName() {
		List<String> names = new ArrayList<String>();
		for (Goal goal : goals) {
			names.add(goal.getName());
		}
		return Utilities.getDefaultName(Keys.get("RmesGoalManagerImpl.goal.pattern"), names);
	}

	@Override
	public boolean existsName(String name) {
		return nameToGoal.containsKey(name);
	}
}
