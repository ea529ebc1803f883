package cl.cgs.rmes.ide.goals;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.indicator.IIndicator;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.garvonix.odb.core.ODBContext;
import cl.garvonix.odb.core.ODBElement;
import cl.garvonix.odb.core.ODBException;
import cl.garvonix.odb.core.ODBPersistent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * A named goal set: for each indicator (by key) and subsystem (by nickname), the goal that
 * applies.
 */
public class RmesGoalContainer implements ODBPersistent {

    private static final String SEPARATOR = "\u0001";

    private String name;
    /**
     * indicator key + SEPARATOR + subsystem nickname -> goal
     */
    private Map<String, Goal> goals = new HashMap<String, Goal>();

    public RmesGoalContainer() {
    }

    public RmesGoalContainer(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    private static String key(IIndicator kpi, Subsystem ss) {
        return kpi.getKey() + SEPARATOR + ss.getNickname();
    }

    public Goal getGoal(IIndicator kpi, Subsystem ss) {
        return goals.get(key(kpi, ss));
    }

    public void setGoal(IIndicator kpi, Subsystem ss, Goal goal) {
        if (goal == null) {
            clearGoal(kpi, ss);
        } else {
            goals.put(key(kpi, ss), goal);
        }
    }

    public void clearGoal(IIndicator kpi, Subsystem ss) {
        goals.remove(key(kpi, ss));
    }

    /**
     * Removes every assignment of the goal.
     */
    public void removeGoal(Goal goal) {
        goals.values().removeIf(g -> g == goal);
    }

    /**
     * Drops the assignments of subsystems whose nickname is no longer under ssRoot.
     */
    public void clearDeleted(Subsystem ssRoot) {
        Set<String> nicks = new HashSet<String>();
        collectNicks(ssRoot, nicks);
        for (Iterator<String> it = goals.keySet().iterator(); it.hasNext();) {
            String k = it.next();
            String nick = k.substring(k.indexOf(SEPARATOR) + 1);
            if (!nicks.contains(nick)) {
                it.remove();
            }
        }
    }

    private static void collectNicks(Subsystem ss, Set<String> nicks) {
        nicks.add(ss.getNickname());
        for (Subsystem child : ss.getChilds()) {
            collectNicks(child, nicks);
        }
    }

    /**
     * The goal value for the subsystem and indicator over the interval; null when no goal is set.
     */
    public Double getGoalValue(Subsystem ss, IIndicator kpi, IInterval interval) {
        Goal goal = getGoal(kpi, ss);
        if (goal == null) {
            return null;
        }
        double value = goal.getGoalValue(interval);
        return Double.isNaN(value) ? null : value;
    }

    @Override
    public ODBElement persist(ODBContext ctx) throws ODBException {
        ODBElement e = ctx.createElement(getDescriptorName());
        e.setAttribute("name", name);
        List<String> keys = new ArrayList<String>(goals.keySet());
        List<Goal> values = new ArrayList<Goal>();
        for (String k : keys) {
            values.add(goals.get(k));
        }
        e.addGroup("keys", "key", keys, ctx);
        e.addReferencesGroup("goals", "goal", values, ctx);
        return e;
    }

    @Override
    public String getDescriptorName() {
        return getClass().getName();
    }

    @Override
    public void restore(ODBElement e, ODBContext ctx) throws ODBException {
        name = e.getAttribute("name", "");
        List<String> keys = new ArrayList<String>();
        e.getGroup("keys", keys, String.class);
        List<Goal> values = new ArrayList<Goal>();
        e.getReferencesGroup("goals", values, ctx);
        goals = new HashMap<String, Goal>();
        for (int i = 0; i < keys.size() && i < values.size(); i++) {
            goals.put(keys.get(i), values.get(i));
        }
    }

    @Override
    public String toString() {
        return name;
    }
}
