package cl.cgs.rmes.ide.goals;

import cl.garvonix.odb.core.ODBContext;
import cl.garvonix.odb.core.ODBElement;
import cl.garvonix.odb.core.ODBException;
import cl.garvonix.odb.core.ODBPersistent;

import java.util.ArrayList;
import java.util.List;

/**
 * Goals of one subsystem in the old project format (before goal sets). Projects still carry it,
 * so it is read back; new goals live in RmesGoalManager.
 */
public class GoalContainer implements ODBPersistent {

    private List<Goal> goals = new ArrayList<Goal>();

    public GoalContainer() {
    }

    @Override
    public ODBElement persist(ODBContext ctx) throws ODBException {
        ODBElement e = ctx.createElement(getDescriptorName());
        e.addReferencesGroup("goals", "goal", goals, ctx);
        return e;
    }

    @Override
    public String getDescriptorName() {
        // This descriptor is a fixed name, not the class name, so moving or renaming the class
        // does not change what is stored.
        return "GoalContainer";
    }

    @Override
    public void restore(ODBElement e, ODBContext ctx) throws ODBException {
        // A new list is used so a restore never appends to goals already held.
        goals = new ArrayList<Goal>();
        e.getReferencesGroup("goals", goals, ctx);
    }
}
