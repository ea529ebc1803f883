package cl.cgs.rmes.ide.goals.tablemodel;

import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.ide.goals.Goal;
import cl.cgs.rmes.ide.goals.RmesGoalManager;
import cl.cgs.rmes.ide.goals.dialog.GoalSelectionSingleDialog;

import java.awt.Window;

import javax.swing.JCheckBox;

/**
 * Goal helpers of the report panels.
 */
public final class UtilitiesGoals {

    /**
     * Holds static helpers only. No instance is ever made.
     */
    private UtilitiesGoals() {
    }

    /**
     * For a "use goal" check box: when it was ticked, asks for one goal; the box stays ticked
     * only if a goal was chosen. An unticked box gives no goal.
     */
    public static Goal getGoalFromSelectorSingle(Window window, JCheckBox check, Chain chain, RmesGoalManager goalManager) {
        if (!check.isSelected()) {
            return null;
        }
        GoalSelectionSingleDialog dialog = new GoalSelectionSingleDialog(window, chain, goalManager);
        dialog.showMe();
        Goal goal = dialog.getSelectedGoal();
        // Unticked when no goal came back, so the box always matches whether a goal is returned.
        check.setSelected(goal != null);
        return goal;
    }
}
