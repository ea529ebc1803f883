/*
 * Holds a named goal made of dated periods, each with a target value, typed as numerical or
 * percentual, and stores it through the ODB persistence interface. getGoalValue reduces the
 * periods to one value for a requested interval by averaging them weighted by overlap. persist and
 * restore write and read the name, the type by enum name, and the rows as a references group.
 */
package cl.cgs.rmes.ide.goals;

import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.garvonix.odb.core.ODBContext;
import cl.garvonix.odb.core.ODBElement;
import cl.garvonix.odb.core.ODBException;
import cl.garvonix.odb.core.ODBPersistent;

import java.util.ArrayList;
import java.util.List;

/**
 * A named goal: a list of periods, each with the value to reach in it. Numerical or percentual
 * (0..1).
 */
public class Goal implements ODBPersistent {

    private String name;
    /**
     * New goals default to numerical.
     */
    private GoalType goalType = GoalType.Numerical;
    private List<GoalRow> goalRowList = new ArrayList<GoalRow>();

    public Goal() {
    }

    public Goal(String name) {
        this.name = name;
    }

    public Goal(String name, GoalType goalType) {
        this.name = name;
        this.goalType = goalType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public GoalType getGoalType() {
        return goalType;
    }

    public void setGoalType(GoalType goalType) {
        this.goalType = goalType;
    }

    public boolean isPercentual() {
        return goalType == GoalType.Percentual;
    }

    public List<GoalRow> getGoalRowList() {
        // Returns the live list, so changes made through it alter the goal; getGoalRowListCopy
        // gives detached rows instead.
        return goalRowList;
    }

    public void setGoalRowList(List<GoalRow> goalRowList) {
        this.goalRowList = goalRowList;
    }

    /**
     * Independent copies of the rows, to edit without touching the goal.
     */
    public List<GoalRow> getGoalRowListCopy() {
        List<GoalRow> copy = new ArrayList<GoalRow>(goalRowList.size());
        for (GoalRow row : goalRowList) {
            copy.add(row.duplicate());
        }
        return copy;
    }

    /**
     * Value of the goal over the interval: the values of the periods that overlap it, weighted by
     * the overlap. NaN when no period overlaps it.
     */
    public double getGoalValue(IInterval interval) {
        // Both bounds are in milliseconds, the same unit as the row bounds.
        long from = interval.getFromAsDate().getTime();
        long to = interval.getToAsDate().getTime();
        double sum = 0d;
        double weight = 0d;
        for (GoalRow row : goalRowList) {
            long start = Math.max(from, row.getFechaInicio());
            long end = Math.min(to, row.getFechaTermino());
            // Example: an interval 0–100 and a row 50–150 with meta 10 overlap on 50–100, adding
            // 500 to sum and 50 to weight. A second row 0–50 with meta 20 adds 1000 and 50, giving
            // 1500 / 100 = 15.
            if (end > start) {
                sum += row.getMeta() * (end - start);
                weight += end - start;
            } else if (from == to && row.getFechaInicio() <= from && from <= row.getFechaTermino()) {
                return row.getMeta();
            }
        }
        // NaN means no period overlaps the interval; rows whose start is after their end never add
        // weight.
        return weight > 0d ? sum / weight : Double.NaN;
    }

    @Override
    public ODBElement persist(ODBContext ctx) throws ODBException {
        ODBElement e = ctx.createElement(getDescriptorName());
        e.setAttribute("name", name);
        e.setAttribute("goalType", goalType.name());
        e.addReferencesGroup("goalRowList", "row", goalRowList, ctx);
        return e;
    }

    @Override
    public String getDescriptorName() {
        return getClass().getName();
    }

    @Override
    public void restore(ODBElement e, ODBContext ctx) throws ODBException {
        name = e.getAttribute("name", "");
        // The type is read by enum name with numerical as the default; a stored name that is not a
        // GoalType constant makes valueOf throw.
        goalType = GoalType.valueOf(e.getAttribute("goalType", GoalType.Numerical.name()));
        // A fresh list replaces the old one before the group is read into it.
        goalRowList = new ArrayList<GoalRow>();
        e.getReferencesGroup("goalRowList", goalRowList, ctx);
    }

    @Override
    public String toString() {
        return name;
    }
}
