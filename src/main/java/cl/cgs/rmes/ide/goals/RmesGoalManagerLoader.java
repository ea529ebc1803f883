package cl.cgs.rmes.ide.goals;

import cl.cgs.rmes.common.Chain;
import cl.garvonix.odb.core.ODBPersistent;

import java.util.List;

import org.apache.log4j.Logger;

/**
 * Reads and stores the goal manager of a chain; it travels with the chain (as chain data) and is
 * saved with the project.
 */
public class RmesGoalManagerLoader {

    private static final Logger logger = Logger.getLogger(RmesGoalManagerLoader.class);
    private static final String KEY = "rmes.goals";

    /**
     * The stored manager; a chain without one gets a new manager holding the goals of the old
     * format, if any.
     */
    public RmesGoalManager loadGoals(Chain chain) {
        ODBPersistent data = chain.getPluginData(KEY);
        // A stored manager is reused as it is. clearDeleted runs on it with the chain's root
        // subsystem on every load, before it is handed out.
        if (data instanceof RmesGoalManager) {
            RmesGoalManager manager = (RmesGoalManager) data;
            manager.clearDeleted(chain.getRootSubsystem());
            return manager;
        }

        // The new manager is not put into the chain here, so it is kept only once saveGoals runs.
        RmesGoalManager manager = new RmesGoalManagerImpl();
        List<Goal> oldGoals = chain.getGoalsList();
        if (oldGoals != null) {
            for (Goal goal : oldGoals) {
                try {
                    manager.addGoal(goal);
                } catch (RmesGoalManagerException ex) {
                    logger.warn("Meta antigua no importada: " + goal.getName() + " - " + ex.getMessage());
                }
            }
        }
        return manager;
    }

    /**
     * Keeps the manager in the chain and marks the workspace modified, so the next save writes it.
     */
    public void saveGoals(Chain chain, RmesGoalManager manager) {
        chain.putPluginData(KEY, manager);
        // Without a workspace the manager is still stored in the chain, but nothing is flagged as
        // modified.
        if (chain.getWorkspace() != null) {
            chain.getWorkspace().raiseModifiedFlag();
        }
    }
}
