/*
 * Keeps named groups of periods as two parallel lists, where position i of the name list names the
 * period list at position i. Every change goes through a method that validates first and only then
 * touches both lists at the same index, so a rejected call leaves the manager as it was. addGroup
 * and editGroupPeriods store a copy sorted by start, while getPeriods hands out the stored list
 * itself. persist writes the names plus three numbered groups per period list, and restore reads
 * that layout back, rebuilding each period through IntervalFactory.
 */
package cl.cgs.rmes.common.manager;

import cl.cgs.rmes.historicCore.IntervalFactory;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.ide.periods.models.PeriodsManagerException;
import cl.cgs.rmes.utilities.Keys;
import cl.garvonix.odb.core.ODBContext;
import cl.garvonix.odb.core.ODBElement;
import cl.garvonix.odb.core.ODBException;
import cl.garvonix.odb.core.ODBPersistent;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Named groups of periods of a chain, e.g. the shifts or months reports are split into. Each
 * group keeps its periods sorted by start.
 */
public class PeriodsManager implements ODBPersistent {

    /**
     * Only written and read by persist and restore in this class.
     */
    private String name;
    /**
     * Must stay the same length and order as groups; every add, remove and set below touches both
     * lists at one index.
     */
    private final List<String> groupNames = new ArrayList<String>();
    private final List<List<IInterval>> groups = new ArrayList<List<IInterval>>();

    public PeriodsManager() {
        this("");
    }

    public PeriodsManager(String name) {
        this.name = name;
    }

    /**
     * The names of the groups, in order; the list is the manager's own.
     */
    public List<String> getGroupList() {
        return groupNames;
    }

    /**
     * Matches exactly and case-sensitively through equals; returns -1 when no group has the name.
     */
    public int indexOfGroup(String groupName) {
        return groupNames.indexOf(groupName);
    }

    public String getGroupName(int index) throws PeriodsManagerException {
        // A bad index surfaces as PeriodsManagerException, not IndexOutOfBoundsException.
        checkIndex(index);
        return groupNames.get(index);
    }

    /**
     * The group's own list of periods, so changes to it stay in the group.
     */
    public List<IInterval> getPeriods(int index) throws PeriodsManagerException {
        checkIndex(index);
        return groups.get(index);
    }

    public List<IInterval> getPeriods(String groupName) throws PeriodsManagerException {
        // An unknown name throws here instead of passing -1 on to the list.
        return getPeriods(indexOfGroupOrFail(groupName));
    }

    public void addGroup(String groupName) throws PeriodsManagerException {
        addGroup(groupName, new ArrayList<IInterval>());
    }

    public void addGroup(String groupName, List<IInterval> periods) throws PeriodsManagerException {
        // Index -1 matches no group, so any existing group with this name counts as a clash.
        checkName(groupName, -1);
        // All periods are checked before anything is added, so one bad period leaves both lists
        // unchanged.
        for (IInterval intv : periods) {
            checkInterval(intv);
        }
        groupNames.add(groupName);
        // sorted builds a new list, so later changes to the caller's list do not reach the group.
        groups.add(sorted(periods));
    }

    public void removeGroup(int index) throws PeriodsManagerException {
        checkIndex(index);
        // Both lists drop the same index, so every later group shifts down by one together with
        // its name.
        groupNames.remove(index);
        groups.remove(index);
    }

    public void editGroupName(int index, String groupName) throws PeriodsManagerException {
        checkIndex(index);
        // Passing the group's own index lets it be renamed to its current name without a clash.
        checkName(groupName, index);
        groupNames.set(index, groupName);
    }

    public void editGroupPeriods(int index, List<IInterval> periods) throws PeriodsManagerException {
        checkIndex(index);
        for (IInterval intv : periods) {
            checkInterval(intv);
        }
        // Replaces the whole list with a sorted copy; the old list object no longer belongs to the
        // group.
        groups.set(index, sorted(periods));
    }

    /**
     * A period must have both ends and end after it starts.
     */
    public void checkInterval(IInterval intv) throws PeriodsManagerException {
        // The null checks come first so the comparison below never meets a missing end.
        if (intv == null || intv.getFromAsDate() == null || intv.getToAsDate() == null) {
            throw new PeriodsManagerException(Keys.get("Periodo_invalido"));
        }
        // Equal ends are rejected too: from 100 to 100 fails, from 100 to 101 passes.
        if (intv.getFrom() >= intv.getTo()) {
            throw new PeriodsManagerException(Keys.get("Periodo_invalido") + ": " + intv.getFromAsDate() + " - " + intv.getToAsDate());
        }
    }

    private void checkIndex(int index) throws PeriodsManagerException {
        // With three groups only 0, 1 and 2 pass; -1 and 3 throw.
        if (index < 0 || index >= groupNames.size()) {
            throw new PeriodsManagerException(Keys.get("Grupo_de_periodos_no_encontrado") + ": " + index);
        }
    }

    private int indexOfGroupOrFail(String groupName) throws PeriodsManagerException {
        int index = indexOfGroup(groupName);
        if (index < 0) {
            throw new PeriodsManagerException(Keys.get("Grupo_de_periodos_no_encontrado") + ": " + groupName);
        }
        return index;
    }

    private void checkName(String groupName, int index) throws PeriodsManagerException {
        // A name made only of spaces fails after trim, but an accepted name is stored untrimmed,
        // so "A " and "A" count as different groups.
        if (groupName == null || groupName.trim().isEmpty()) {
            throw new PeriodsManagerException(Keys.get("Nombre_invalido"));
        }
        int existing = indexOfGroup(groupName);
        if (existing >= 0 && existing != index) {
            throw new PeriodsManagerException(Keys.get("El_nombre_ya_existe") + ": " + groupName);
        }
    }

    private static List<IInterval> sorted(List<IInterval> periods) {
        List<IInterval> list = new ArrayList<IInterval>(periods);
        // List.sort is stable, so periods with the same start keep the order they were given in.
        list.sort(Comparator.comparingInt(IInterval::getFrom));
        return list;
    }

    @Override
    public ODBElement persist(ODBContext ctx) throws ODBException {
        ODBElement e = ctx.createElement(getDescriptorName());
        e.setAttribute("name", name);
        // Group names go first; restore reads them first to know how many period groups to look
        // for.
        e.addGroup("groupNames", "groupName", groupNames, ctx, String.class);
        // Group i is written as three lists whose position j describes one period; for example,
        // group 2 uses from2, to2 and names2.
        for (int i = 0; i < groups.size(); i++) {
            List<Integer> from = new ArrayList<Integer>();
            List<Integer> to = new ArrayList<Integer>();
            List<String> names = new ArrayList<String>();
            for (IInterval intv : groups.get(i)) {
                from.add(intv.getFrom());
                to.add(intv.getTo());
                // A missing name is written as an empty string, which restore treats as no name.
                names.add(intv.getName() != null ? intv.getName() : "");
            }
            e.addGroup("from" + i, "f", from, ctx, Integer.class);
            e.addGroup("to" + i, "t", to, ctx, Integer.class);
            e.addGroup("names" + i, "n", names, ctx, String.class);
        }
        return e;
    }

    @Override
    public String getDescriptorName() {
        return "PeriodsManager";
    }

    @Override
    public void restore(ODBElement e, ODBContext ctx) throws ODBException {
        name = e.getAttribute("name", "");
        // Cleared so restore replaces the contents rather than appending to them.
        groupNames.clear();
        groups.clear();
        e.getGroup("groupNames", groupNames, String.class);
        for (int i = 0; i < groupNames.size(); i++) {
            List<Integer> from = e.getGroup("from" + i, new ArrayList<Integer>(), Integer.class);
            List<Integer> to = e.getGroup("to" + i, new ArrayList<Integer>(), Integer.class);
            List<String> names = e.getGroup("names" + i, new ArrayList<String>(), String.class);
            List<IInterval> periods = new ArrayList<IInterval>();
            // If the from and to lists differ in length, only as many periods as the shorter list
            // holds are rebuilt.
            for (int j = 0; j < from.size() && j < to.size(); j++) {
                IInterval intv = IntervalFactory.create(from.get(j), to.get(j));
                // An empty or missing name entry leaves the rebuilt period unnamed.
                if (j < names.size() && !names.get(j).isEmpty()) {
                    intv.setName(names.get(j));
                }
                periods.add(intv);
            }
            // Restored periods are neither sorted nor checked; they keep the stored order.
            groups.add(periods);
        }
    }
}
