/*
 * Adds and removes goals directly in the chain's goal list, and after each change raises the
 * workspace modified flag when the chain has a workspace.
 */
package cl.cgs.rmes.ide.goals;

import cl.cgs.rmes.common.Chain;

import java.util.List;

/**
 * The goals list kept in the chain itself (older goals screens).
 */
public class GoalManager {

    private final Chain chain;

    public GoalManager(Chain chain) {
        this.chain = chain;
    }

    public Chain getChain() {
        return chain;
    }

    public List<Goal> getGoalList() {
        return chain.getGoalsList();
    }

    public Goal addGoal(String name, GoalType type, List<GoalRow> rows) {
        Goal goal = new Goal(name, type);
        // The given list is stored as it is, not copied.
        goal.setGoalRowList(rows);
        chain.getGoalsList().add(goal);
        markModified();
        return goal;
    }

    public void deleteGoal(int index) {
        // Out-of-range indices are ignored with no error and without marking the workspace
        // modified.
        if (index >= 0 && index < chain.getGoalsList().size()) {
            chain.getGoalsList().remove(index);
            markModified();
        }
    }

    private void markModified() {
        if (chain.getWorkspace() != null) {
            chain.getWorkspace().raiseModifiedFlag();
        }
    }
}
